/*
 * Keeps a modifier, a text, five booleans, an action and two masks, so that invoke can call
 * ButtonComponentsKt.OptionButton again with the same arguments and the Composer it receives. All
 * fields are final and set only by the constructor, so every call of invoke forwards identical
 * values.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.RecompositionHandlerKt;

public final class FlagsContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final Function0 action;
    public final int changed;
    public final int defaults;

    public FlagsContentLambda(androidx.compose.ui.Modifier modifier, String text, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, Function0 action,
            int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer obj throws ClassCastException; obj2 is only checked to be a non-null
        // Integer, and its value is discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit before updateChangedFlags: changed = 2 becomes 3, while changed = 3
        // stays 3.
        int updateChangedFlags = RecompositionHandlerKt.updateChangedFlags(this.changed | 1);
        Function0 action = this.action;
        int defaults = this.defaults;
        // The five flags reach OptionButton in constructor order, firstFlag through fifthFlag,
        // after modifier and text.
        ButtonComponentsKt.OptionButton(this.modifier, this.text, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.fifthFlag, action, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
