/*
 * Composable lambda carrying a label, a boolean and a Function0 action. Kind 0 calls
 * PriceAndAddressViews.drawAddressOption and every other value calls
 * OverLimitError.FullWidthButton. Both get text, enabled and action in the same order, then the
 * composer and B0.b_2.D(changed | 1).
 */
package address.form;

import androidx.compose.runtime.Composer;

import app.support.PriceAndAddressViews;
import app.util.OverLimitError;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final int kind;
    public final String text;
    public final boolean enabled;
    /**
     * The action is handed on unchanged to the callee.
     */
    public final Function0 action;
    public final int changed;

    public ToggleLambda(String str, boolean z, Function0 function0, int changed, int kind) {
        this.kind = kind;
        this.text = str;
        this.enabled = z;
        this.action = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                {
                    int flags = B0.b_2.D(this.changed | 1);
                    PriceAndAddressViews.drawAddressOption(this.text, this.enabled, this.action, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = B0.b_2.D(this.changed | 1);
                    OverLimitError.FullWidthButton(this.text, this.enabled, this.action, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
