/*
 * Captures three flags, a Function1 callback, two strings, a PromoConfig, a modifier and two
 * masks, so that invoke can call CommerceComposables.PromoContent again with them and the Composer
 * it gets. The final fields are set once in the constructor, and invoke passes them in constructor
 * order.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.RecompositionHandlerKt;

public final class PromoContentLambda implements Function2 {
    public final boolean firstFlag;
    /**
     * A one-argument callback, passed to PromoContent second, right after firstFlag.
     */
    public final Function1 callback;
    public final String firstText;
    public final String secondText;
    public final PromoConfig config;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int defaults;

    public PromoContentLambda(boolean firstFlag, Function1 callback, String firstText, String secondText, PromoConfig config, boolean secondFlag, boolean thirdFlag, androidx.compose.ui.Modifier modifier, int changed,
            int defaults) {
        this.firstFlag = firstFlag;
        this.callback = callback;
        this.firstText = firstText;
        this.secondText = secondText;
        this.config = config;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to Composer; obj2 must be a non-null Integer, and its value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed = 10 becomes 11 before updateChangedFlags; defaults below is passed without any
        // change.
        int updateChangedFlags = RecompositionHandlerKt.updateChangedFlags(this.changed | 1);
        androidx.compose.ui.Modifier modifier = this.modifier;
        int defaults = this.defaults;
        // firstText and secondText keep their order, and config sits between them and the second
        // and third flags.
        CommerceComposables.PromoContent(this.firstFlag, this.callback, this.firstText, this.secondText, this.config, this.secondFlag, this.thirdFlag, modifier, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
