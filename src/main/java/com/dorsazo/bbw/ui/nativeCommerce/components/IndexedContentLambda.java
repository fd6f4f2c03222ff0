/*
 * Stores the eleven value arguments and three int masks of ButtonComponentsKt.CustomButton, so
 * that invoke can call it again with the same values and a given Composer. CustomButton takes two
 * changed masks, so the object keeps changed and changed1 apart. invoke adjusts them differently
 * before the call. All fields are final, so each invoke forwards the same captured arguments.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import brush.ButtonModifier;

import app.color.Color2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.RecompositionHandlerKt;

public final class IndexedContentLambda implements Function2 {
    public final String text;
    public final boolean firstFlag;
    /**
     * A ButtonModifier, separate from the Compose modifier field below; both are passed, third and
     * fifth.
     */
    public final ButtonModifier buttonModifier;
    public final boolean secondFlag;
    public final androidx.compose.ui.Modifier modifier;
    public final Color2 firstColor;
    public final Color2 secondColor;
    public final Color2 thirdColor;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final Function0 action;
    public final int changed;
    /**
     * Second changed mask, passed to CustomButton after the first; unlike changed it gets no extra
     * bit in invoke.
     */
    public final int changed1;
    public final int defaults;

    public IndexedContentLambda(String text, boolean firstFlag, ButtonModifier buttonModifier, boolean secondFlag, androidx.compose.ui.Modifier modifier, Color2 firstColor, Color2 secondColor, Color2 thirdColor,
            boolean thirdFlag, boolean fourthFlag, Function0 action, int changed, int changed1, int defaults) {
        this.text = text;
        this.firstFlag = firstFlag;
        this.buttonModifier = buttonModifier;
        this.secondFlag = secondFlag;
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.action = action;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets the low bit: changed = 8 becomes 9 before updateChangedFlags.
        int updateChangedFlags = RecompositionHandlerKt.updateChangedFlags(this.changed | 1);
        // changed1 goes to updateChangedFlags as stored, so a value of 8 is passed as 8, not 9.
        int updateChangedFlags2 = RecompositionHandlerKt.updateChangedFlags(this.changed1);
        Function0 action = this.action;
        int defaults = this.defaults;
        // The arguments follow field order, then the Composer, the two adjusted masks and defaults
        // unchanged.
        ButtonComponentsKt.CustomButton(this.text, this.firstFlag, this.buttonModifier, this.secondFlag, this.modifier, this.firstColor, this.secondColor, this.thirdColor, this.thirdFlag, this.fourthFlag, action, composer, updateChangedFlags, updateChangedFlags2, defaults);
        return Unit.INSTANCE;
    }
}
