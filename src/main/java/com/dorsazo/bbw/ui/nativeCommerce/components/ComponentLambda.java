/*
 * Lambda taking a Composer that calls one of three button composables: kind 0 selects
 * CommerceTextButton, kind 1 ProductComponents.IconActionButton, and any other value
 * WidgetComposables.LabeledAction. Each target receives the forced changed mask, the second flag
 * word, the composer, the modifier, the title and the click callback, in that order.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComponentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Changed mask captured from the original call; bit 0 is set again on every invoke.
     */
    public final int changed;
    /**
     * Second flag word, passed through untouched as the second argument of each target.
     */
    public final int changedFlags;

    /**
     * Always yields kind 2, so invoke goes to the default branch and renders LabeledAction; the
     * other constructor takes kind explicitly.
     */
    public ComponentLambda(androidx.compose.ui.Modifier modifier, String title, kotlin.jvm.functions.Function0 onClick, int changed, int changedFlags) {
        this.kind = 2;
        this.modifier = modifier;
        this.title = title;
        this.onClick = onClick;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Parameter order differs from the first constructor, with title before modifier; both fill
     * the same fields, so callers must match the order of the overload they use.
     */
    public ComponentLambda(String title, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, int changed, int changedFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer eingabeWithError = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                int i = this.changedFlags;
                String title = this.title;
                CommerceComposables.CommerceTextButton(updateChangedFlags, i, eingabeWithError, this.modifier, title, onClick);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer eingabeWithError = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
                String title = this.title;
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                int i = this.changedFlags;
                androidx.compose.ui.Modifier modifier = this.modifier;
                ProductComponents.IconActionButton(updateChangedFlags, i, eingabeWithError, modifier, title, onClick);
                return Unit.INSTANCE;
            }
            // Reached for kind 2 and for any value other than 0 and 1.
            default: {
                Composer eingabeWithError = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                int i = this.changedFlags;
                widgets.WidgetComposables.LabeledAction(updateChangedFlags, i, eingabeWithError, this.modifier, this.title, onClick);
                return Unit.INSTANCE;
            }
        }
    }
}
