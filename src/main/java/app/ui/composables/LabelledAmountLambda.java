/*
 * Calls ItemList again with the captured labels, selected label, amount, and the increment,
 * decrement and value-change callbacks, so the composer can rerun that call with the same inputs.
 */
package app.ui.composables;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.util.WalletComposablesKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelledAmountLambda implements Function2 {
    public final double $amount;
    public final int $changed;
    public final String $label;
    public final List $labels;
    public final Function0 $onDecrement;
    public final Function0 $onIncrement;
    public final Function1 $onValueChange;

    public LabelledAmountLambda(List list, String str, double d, Function0 function0, Function0 function02, Function1 function1, int i) {
        this.$labels = list;
        this.$label = str;
        this.$amount = d;
        this.$onIncrement = function0;
        this.$onDecrement = function02;
        this.$onValueChange = function1;
        // $changed keeps the caller's flags. invoke ORs in 1 before updateChangedFlags, so
        // $changed 6 becomes updateChangedFlags(7).
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        WalletComposablesKt.ItemList(this.$labels, this.$label, this.$amount, this.$onIncrement, this.$onDecrement, this.$onValueChange, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
