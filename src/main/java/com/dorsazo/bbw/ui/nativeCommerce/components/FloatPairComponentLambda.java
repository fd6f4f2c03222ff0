/*
 * Lambda taking a Composer that calls CommerceComposables.RatingBar again with the two captured
 * floats, the enabled flag and the saved flag words.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class FloatPairComponentLambda implements kotlin.jvm.functions.Function2 {
    public final float width;
    public final float height;
    public final boolean enabled;
    public final int changed;
    public final int changedFlags;

    public FloatPairComponentLambda(float width, float height, boolean enabled, int changed, int changedFlags) {
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer eingabeWithError = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the saved mask is set so the call recomposes. The width and height fields feed
        // RatingBar's first and second float parameters, in that order.
        int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
        boolean enabled = this.enabled;
        int i = this.changedFlags;
        float width = this.width;
        float height = this.height;
        CommerceComposables.RatingBar(width, height, enabled, eingabeWithError, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
