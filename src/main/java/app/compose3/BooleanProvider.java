/*
 * Supplies a captured boolean on demand. Kind 0 passes it through B0.b_2.w, and any other kind
 * returns it boxed as a Boolean.
 */
package app.compose3;

public final class BooleanProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final boolean value;

    public BooleanProvider(boolean z, int i) {
        this.kind = i;
        this.value = z;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return B0.b_2.w(this.value);
            default:
                return Boolean.valueOf(this.value);
        }
    }
}
