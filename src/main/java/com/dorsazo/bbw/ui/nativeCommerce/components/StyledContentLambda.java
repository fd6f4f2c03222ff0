/*
 * Keeps a text, five booleans, a modifier, a color, an action and two masks, so that invoke can
 * call ButtonComponentsKt.StyledButton again with those values and the Composer it is given. All
 * fields are final and set once, so each invoke forwards the same arguments in constructor order.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.color.Color2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.RecompositionHandlerKt;

public final class StyledContentLambda implements Function2 {
    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Passed sixth, between modifier and fourthFlag, matching the constructor's parameter order.
     */
    public final Color2 color;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final Function0 action;
    public final int changed;
    public final int defaults;

    public StyledContentLambda(String text, boolean firstFlag, boolean secondFlag, boolean thirdFlag, androidx.compose.ui.Modifier modifier, Color2 color, boolean fourthFlag, boolean fifthFlag,
            Function0 action, int changed, int defaults) {
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.modifier = modifier;
        this.color = color;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer; obj2 is only checked to be a non-null Integer, and its value is
        // discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed = 12 becomes 13 before updateChangedFlags; defaults is forwarded without
        // adjustment.
        int updateChangedFlags = RecompositionHandlerKt.updateChangedFlags(this.changed | 1);
        Function0 action = this.action;
        int defaults = this.defaults;
        // The flags are split: three come before modifier and color, and the other two after them,
        // just before action.
        ButtonComponentsKt.StyledButton(this.text, this.firstFlag, this.secondFlag, this.thirdFlag, this.modifier, this.color, this.fourthFlag, this.fifthFlag, action, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
