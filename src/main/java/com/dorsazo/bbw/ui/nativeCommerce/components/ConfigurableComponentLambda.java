/*
 * Lambda taking a Composer that drives three unrelated composables through one set of fields. Each
 * constructor fixes kind, and invoke casts the untyped item, content and onAction fields back to
 * the types that constructor stored. Kind 0 calls CommerceComposables.ConfiguredControl, kind 1
 * BirthdayComponents.BirthdayTextField and kind 2 GiftCardComposablesKt.GiftCardCard. The changed
 * mask is forced with bit 0 once, before the switch, and all branches share it.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.birthday.BirthdayComponents;
import app.birthday.GiftCardComposablesKt;
import app.catalog.FeaturedProductContent;
import app.color.Color2;
import app.component.base.ErrorMessage;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ConfigurableComponentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Decides both the target composable and how item, content and onAction are cast; only the
     * constructors set it, so each cast matches what was stored.
     */
    public final int kind;
    /**
     * Holds a FeaturedProductContent for kind 2 and a String for kinds 0 and 1.
     */
    public final Object item;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds a Function0 for kind 2, a Color2 for kind 0 and an ErrorMessage for kind 1.
     */
    public final Object content;
    /**
     * Holds a Function4 for kind 2, a ControlSize for kind 0 and a ClickCallback for kind 1.
     */
    public final Object onAction;
    public final boolean selected;
    public final kotlin.jvm.functions.Function1 onClick;
    public final String title;
    public final int changed;
    public final int changedFlags;

    /**
     * Gift card variant (kind 2); content and onAction get their Function0 and Function4 types
     * back only through the casts in the default branch.
     */
    public ConfigurableComponentLambda(FeaturedProductContent item, boolean enabled, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 content, kotlin.jvm.functions.Function4 onAction, boolean selected, kotlin.jvm.functions.Function1 onClick, String title, int changed, int changedFlags) {
        this.kind = 2;
        this.item = item;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.onAction = onAction;
        this.selected = selected;
        this.onClick = onClick;
        this.title = title;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Control variant (kind 0): the Color2 goes into content and the ControlSize into onAction.
     */
    public ConfigurableComponentLambda(androidx.compose.ui.Modifier modifier, boolean enabled, kotlin.jvm.functions.Function1 onClick, String title, String item, Color2 content, ControlSize controlSize, boolean selected, int changed, int changedFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.title = title;
        this.item = item;
        this.content = content;
        this.onAction = controlSize;
        this.selected = selected;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Birthday text field variant (kind 1): errorMessage is stored in content and clickCallback in
     * onAction.
     */
    public ConfigurableComponentLambda(
            androidx.compose.ui.Modifier modifier,
            String title,
            boolean enabled,
            String item,
            ErrorMessage errorMessage,
            boolean selected,
            kotlin.jvm.functions.Function1 onClick,
            functions.ClickCallback clickCallback,
            int changed,
            int changedFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.title = title;
        this.enabled = enabled;
        this.item = item;
        this.content = errorMessage;
        this.selected = selected;
        this.onClick = onClick;
        this.onAction = clickCallback;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Computed before the switch so every branch passes the same forced mask; changedFlags is
        // passed unchanged as the last argument.
        int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 0: {
                boolean selected = this.selected;
                int i = this.changedFlags;
                CommerceComposables.ConfiguredControl(this.modifier, this.enabled, this.onClick, this.title, (String) this.item, (Color2) this.content, (ControlSize) this.onAction, selected, composer, updateChangedFlags, i);
                return Unit.INSTANCE;
            }
            case 1: {
                functions.ClickCallback clickCallback = (functions.ClickCallback) this.onAction;
                int i = this.changedFlags;
                BirthdayComponents.BirthdayTextField(this.modifier, this.title, this.enabled, (String) this.item, (ErrorMessage) this.content, this.selected, this.onClick, clickCallback, composer, updateChangedFlags, i);
                return Unit.INSTANCE;
            }
            default: {
                FeaturedProductContent item = (FeaturedProductContent) this.item;
                String title = this.title;
                int i = this.changedFlags;
                GiftCardComposablesKt.GiftCardCard(item, this.enabled, this.modifier, (kotlin.jvm.functions.Function0) this.content, (kotlin.jvm.functions.Function4) this.onAction, this.selected, this.onClick, title, composer, updateChangedFlags, i);
                return Unit.INSTANCE;
            }
        }
    }
}
