/*
 * Click callback over a PrivacyLegalComponent that runs one of its stored callbacks and returns
 * Unit. Kind 0 invokes contextBridge, and any other kind invokes navigator.
 */
package app.ui6;

import app.demo.PrivacyLegalComponent;

public final class ToggleRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PrivacyLegalComponent $callbacks;

    public ToggleRunner(PrivacyLegalComponent plct, int kind) {
        this.kind = kind;
        this.$callbacks = plct;
    }

    @Override
    public final Object invoke() {
        Object result;
        PrivacyLegalComponent callbacks;
        // Only 0 is matched; 1, negative values and any other int all fall through to navigator.
        switch (this.kind) {
            case 0:
                callbacks = this.$callbacks;
                callbacks.contextBridge.invoke();
                result = kotlin.Unit.INSTANCE;
                break;
            default:
                callbacks = this.$callbacks;
                callbacks.navigator.invoke();
                result = kotlin.Unit.INSTANCE;
        }

        return result;
    }

}
