/*
 * Lambda taking a Composer that calls CommerceComposables.CommerceSnackBar again with the captured
 * modifier, count, VisibilityState, fraction, change callback and label.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class LabeledComponentLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int count;
    /**
     * Receives the constructor's activeStateByIndex argument and is passed as CommerceSnackBar's
     * third parameter.
     */
    public final VisibilityState config;
    public final float fraction;
    public final kotlin.jvm.functions.Function1 onChange;
    public final String label;
    public final int changed;
    public final int changedFlags;

    public LabeledComponentLambda(androidx.compose.ui.Modifier modifier, int count, VisibilityState activeStateByIndex, float fraction, kotlin.jvm.functions.Function1 onChange, String label, int changed, int changedFlags) {
        this.modifier = modifier;
        this.count = count;
        this.config = activeStateByIndex;
        this.fraction = fraction;
        this.onChange = onChange;
        this.label = label;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer eingabeWithError = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the saved mask is set so the call recomposes; changedFlags passes through
        // unchanged.
        int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
        String label = this.label;
        int i = this.changedFlags;
        CommerceComposables.CommerceSnackBar(this.modifier, this.count, this.config, this.fraction, this.onChange, label, eingabeWithError, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
