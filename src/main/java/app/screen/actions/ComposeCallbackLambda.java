/*
 * Wraps one of four composable calls as a two-argument function that Compose invokes with a
 * composer and a change mask. kind picks the target: 0 ActionToggle, 1 LoadingOverlay, 2
 * ConfirmDialog, any other value InfoDialog. Each target gets the stored flags, composer, callback
 * and boolean in that order. The first constructor always builds kind 0; the second takes the kind
 * as its last argument.
 */
package app.screen.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import ui.DialogComposables;
import ui.ScreenComposables;

import widgets.LoadingComposables;

public final class ComposeCallbackLambda implements Function2 {

    public final int kind;
    public final int flags;
    public final boolean enabled;
    public final Function0 callback;


    public ComposeCallbackLambda(boolean enabled, Function0 callback, int flags) {
        this.kind = 0;
        this.enabled = enabled;
        this.callback = callback;
        this.flags = flags;
    }

    public ComposeCallbackLambda(Function0 onDismiss, boolean isLoading, int flags, int i) {
        this.kind = i;
        this.callback = onDismiss;
        this.enabled = isLoading;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        switch (this.kind) {
            case 0:
                // OR-ing 1 into the stored flags sets the low bit before updateChangedFlags, so
                // flags 4 becomes updateChangedFlags(5).
                ScreenComposables.ActionToggle(ChangedFlags.updateChangedFlags(this.flags | 1), composer, this.callback, this.enabled);
                return Unit.INSTANCE;
            case 1:
                LoadingComposables.LoadingOverlay(ChangedFlags.updateChangedFlags(this.flags | 1), composer, this.callback, this.enabled);
                return Unit.INSTANCE;
            case 2:
                DialogComposables.ConfirmDialog(ChangedFlags.updateChangedFlags(this.flags | 1), composer, this.callback, this.enabled);
                return Unit.INSTANCE;
            default:
                DialogComposables.InfoDialog(ChangedFlags.updateChangedFlags(this.flags | 1), composer, this.callback, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
