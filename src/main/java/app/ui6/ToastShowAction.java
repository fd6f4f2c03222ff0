/*
 * Click callback that calls show() on the Toast captured at construction and returns Unit. The
 * kind field selects a switch branch, but kinds 0 to 3 and every other value run the same single
 * call. The kind only tells apart the instances that ToastContent creates.
 */
package app.ui6;

import android.widget.Toast;

public final class ToastShowAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Toast $toast;

    public ToastShowAction(Toast toast, int kind) {
        this.kind = kind;
        this.$toast = toast;
    }

    @Override
    public final Object invoke() {
        Object result;
        final Toast toast;
        switch (this.kind) {
            case 0:
                toast = this.$toast;
                // show() runs on every invocation; repeated taps show the same Toast instance
                // again rather than creating a new one.
                toast.show();
                result = kotlin.Unit.INSTANCE;
                break;
            case 1:
                toast = this.$toast;
                toast.show();
                result = kotlin.Unit.INSTANCE;
                break;
            case 2:
                toast = this.$toast;
                toast.show();
                result = kotlin.Unit.INSTANCE;
                break;
            case 3:
                toast = this.$toast;
                toast.show();
                result = kotlin.Unit.INSTANCE;
                break;
            default:
                toast = this.$toast;
                toast.show();
                result = kotlin.Unit.INSTANCE;
        }

        return result;
    }

}
