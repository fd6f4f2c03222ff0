/*
 * Calls FormattedAmount again with the captured amount and click action, using the caller's change
 * flags with bit 1 set and passed through updateChangedFlags.
 */
package app.ui.composables;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.util.WalletComposablesKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AmountComposableLambda implements Function2 {
    public final double $amount;
    public final int $changed;
    public final Function0 $onClick;

    public AmountComposableLambda(double d, Function0 function0, int i) {
        this.$amount = d;
        this.$onClick = function0;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        WalletComposablesKt.FormattedAmount(this.$amount, this.$onClick, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
