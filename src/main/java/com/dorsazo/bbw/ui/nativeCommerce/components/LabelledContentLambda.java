/*
 * Keeps a label, four booleans, a modifier, an action and two masks, so that invoke can call
 * ButtonComponentsKt.LabelledButton again with those values and the Composer it is handed. Because
 * every field is final, repeated invokes forward the same arguments.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.RecompositionHandlerKt;

public final class LabelledContentLambda implements Function2 {
    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 action;
    public final int changed;
    public final int defaults;

    public LabelledContentLambda(String text, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, androidx.compose.ui.Modifier modifier, Function0 action, int changed, int defaults) {
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.modifier = modifier;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer; obj2 is only checked to be a non-null Integer and is otherwise
        // unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For changed = 6 the call receives updateChangedFlags(7); an odd mask passes the OR
        // unchanged.
        int updateChangedFlags = RecompositionHandlerKt.updateChangedFlags(this.changed | 1);
        Function0 action = this.action;
        int defaults = this.defaults;
        // modifier comes after the four flags and before action, in the same order the constructor
        // takes them.
        ButtonComponentsKt.LabelledButton(this.text, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.modifier, action, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
