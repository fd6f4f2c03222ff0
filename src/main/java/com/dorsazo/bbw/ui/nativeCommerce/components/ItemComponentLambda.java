/*
 * Lambda taking a Composer that calls one of two composables chosen by kind. Kind 0 calls
 * CommerceComposables.ProductDetailsSection for a RatingsDetailsData, and any other kind calls
 * HyperlinkTextUtils.renderHyperlinkText for a string. The value, textStyle and state fields are
 * untyped and are cast back according to kind, which only the constructors set.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import brush.ButtonModifier;
import app.color.TypographyStyle;
import app.ratings.RatingsDetailsData;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.support.HyperlinkTextUtils;
import kotlin.Unit;

public final class ItemComponentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * RatingsDetailsData for kind 0; the hyperlink text String for kind 1.
     */
    public final Object value;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onSelect;
    /**
     * A Function1 callback for kind 0; a TypographyStyle for kind 1.
     */
    public final Object textStyle;
    /**
     * A Function1 callback for kind 0; a ButtonModifier for kind 1.
     */
    public final Object state;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int changedFlags;

    /**
     * Details section variant (kind 0): onSelect, textStyle and state are the three callbacks
     * passed to ProductDetailsSection in that order, followed by modifier.
     */
    public ItemComponentLambda(
            RatingsDetailsData value,
            boolean enabled,
            kotlin.jvm.functions.Function1 onSelect,
            kotlin.jvm.functions.Function1 textStyle,
            kotlin.jvm.functions.Function1 state,
            androidx.compose.ui.Modifier modifier,
            int changed,
            int changedFlags) {
        this.kind = 0;
        this.value = value;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.textStyle = textStyle;
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Hyperlink text variant (kind 1): the typography style goes into textStyle and the button
     * modifier into state.
     */
    public ItemComponentLambda(
            String value,
            androidx.compose.ui.Modifier modifier,
            TypographyStyle typographyStyle,
            ButtonModifier buttonModifier,
            boolean enabled,
            kotlin.jvm.functions.Function1 onSelect,
            int changed,
            int changedFlags) {
        this.kind = 1;
        this.value = value;
        this.modifier = modifier;
        this.textStyle = typographyStyle;
        this.state = buttonModifier;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Forced once before the switch, so both branches get the same mask.
        int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.Modifier modifier = this.modifier;
                int i = this.changedFlags;
                RatingsDetailsData ratingsDetailsData = (RatingsDetailsData) this.value;
                boolean enabled = this.enabled;
                kotlin.jvm.functions.Function1 onSelect = this.onSelect;
                kotlin.jvm.functions.Function1 onSecondary = (kotlin.jvm.functions.Function1) this.textStyle;
                CommerceComposables.ProductDetailsSection(ratingsDetailsData, enabled, onSelect, onSecondary, (kotlin.jvm.functions.Function1) this.state, modifier, composer, updateChangedFlags, i);
                return Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function1 onSelect = this.onSelect;
                int i = this.changedFlags;
                String text = (String) this.value;
                androidx.compose.ui.Modifier modifier = this.modifier;
                boolean enabled = this.enabled;
                HyperlinkTextUtils.renderHyperlinkText(text, modifier, (TypographyStyle) this.textStyle, (ButtonModifier) this.state, enabled, onSelect, composer, updateChangedFlags, i);
                return Unit.INSTANCE;
            }
        }
    }
}
