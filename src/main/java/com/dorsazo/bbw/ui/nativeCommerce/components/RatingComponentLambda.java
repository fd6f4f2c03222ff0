/*
 * Lambda taking a Composer that calls RatingComponent.renderButton again with the nine captured
 * arguments and the saved flag words. The arguments are the modifier, label, enabled and selected
 * flags, size, text style, colors, LinkButtonSize and click callback.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.color.Color2;
import app.color.TypographyStyle;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class RatingComponentLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final float size;
    public final TypographyStyle textStyle;
    public final Color2 colors;
    /**
     * Typed as LinkButtonSize and passed as renderButton's eighth argument.
     */
    public final LinkButtonSize state;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Changed mask from the original call, reused on each invocation.
     */
    public final int changed;
    public final int changedFlags;

    public RatingComponentLambda(
            androidx.compose.ui.Modifier modifier,
            String label,
            boolean enabled,
            boolean selected,
            float size,
            TypographyStyle textStyle,
            Color2 colors,
            LinkButtonSize state,
            kotlin.jvm.functions.Function0 onClick,
            int changed,
            int changedFlags) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.size = size;
        this.textStyle = textStyle;
        this.colors = colors;
        this.state = state;
        this.onClick = onClick;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the saved mask is set before updateChangedFlags, so the call is treated as
        // forced; changedFlags goes through as the last argument unchanged.
        int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        int i = this.changedFlags;
        RatingComponent.renderButton(this.modifier, this.label, this.enabled, this.selected, this.size, this.textStyle, this.colors, this.state, onClick, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
