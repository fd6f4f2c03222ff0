/*
 * Composable content lambda that draws a toggle row. Its label shows whether the password in a
 * CreateAccountState is masked, and its click flips that setting through SettingsToggleAction. The
 * state holder is read during composition to choose the label. The same holder and the
 * RootComponent are captured by a remembered click action. Kind 0 and any other kind run identical
 * steps apart from group keys and the kind handed to SettingsToggleAction, which behaves the same
 * for both.
 */
package app.ui6;

import androidx.compose.runtime.Composer;
import app.demo.CreateAccountState;
import app.demo.RootComponent;
import app.ui.button.ShortcutButtons;
import strings.AppStrings;

public final class SettingsLabelContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final RootComponent $state;
    public final androidx.compose.runtime.MutableState $stateHolder;

    public SettingsLabelContent(RootComponent rct, androidx.compose.runtime.MutableState ms, int kind) {
        this.kind = kind;
        this.$state = rct;
        this.$stateHolder = ms;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    Composer composerImpl;
                    // Nothing changed and skipping is allowed: jump to the end of the group.
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Reading getValue() during composition subscribes this lambda to the
                        // MutableState, so a change to isPasswordMasked recomposes it and swaps
                        // the label.
                        androidx.compose.runtime.MutableState stateHolder = this.$stateHolder;
                        Composer impl;
                        String label;
                        // Each branch opens its own replace group with a distinct key before the
                        // string lookup. A masked state takes the first key and maskedStateLabel,
                        // an unmasked one the second key and unmaskedStateLabel. Either way, the
                        // single endReplaceGroup below closes it.
                        if (((CreateAccountState) stateHolder.getValue()).isPasswordMasked) {
                            impl = (Composer) composer;
                            impl.startReplaceGroup(1110064803);
                            label = AppStrings.get(impl).maskedStateLabel();
                        } else {
                            impl = (Composer) composer;
                            impl.startReplaceGroup(1110065635);
                            label = AppStrings.get(impl).unmaskedStateLabel();
                        }
                        impl.endReplaceGroup();
                        Composer groupImpl = (Composer) composer;
                        groupImpl.startReplaceGroup(1110067129);
                        RootComponent state = this.$state;
                        // The non-short-circuit | makes both changed() and changedInstance() run
                        // on every pass; with ||, a true first result would skip the second check
                        // and shift the slots it records. The action is rebuilt if either the
                        // RootComponent or the state holder instance differs from the last pass.
                        boolean invalid = groupImpl.changed(state) | groupImpl.changedInstance(stateHolder);
                        Object cached = groupImpl.rememberedValue();
                        if (invalid || cached == Composer.Companion.getEmpty()) {
                            cached = new SettingsToggleAction(state, stateHolder, 0);
                            groupImpl.updateRememberedValue(cached);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
                        groupImpl.endReplaceGroup();
                        // The ints 0 and 6 are passed to labelRow unchanged. The label is computed
                        // outside the remembered group, so it is never cached.
                        ShortcutButtons.labelRow(label, false, null, onClick, groupImpl, 0, 6);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    Composer composerImpl;
                    // Same layout as case 0, with different group keys and SettingsToggleAction
                    // kind 1.
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        androidx.compose.runtime.MutableState stateHolder = this.$stateHolder;
                        Composer impl;
                        String label;
                        if (((CreateAccountState) stateHolder.getValue()).isPasswordMasked) {
                            impl = (Composer) composer;
                            impl.startReplaceGroup(1110382851);
                            label = AppStrings.get(impl).maskedStateLabel();
                        } else {
                            impl = (Composer) composer;
                            impl.startReplaceGroup(1110383683);
                            label = AppStrings.get(impl).unmaskedStateLabel();
                        }
                        impl.endReplaceGroup();
                        Composer groupImpl = (Composer) composer;
                        groupImpl.startReplaceGroup(1110385177);
                        RootComponent state = this.$state;
                        boolean invalid = groupImpl.changed(state) | groupImpl.changedInstance(stateHolder);
                        Object cached = groupImpl.rememberedValue();
                        if (invalid || cached == Composer.Companion.getEmpty()) {
                            cached = new SettingsToggleAction(state, stateHolder, 1);
                            groupImpl.updateRememberedValue(cached);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
                        groupImpl.endReplaceGroup();
                        ShortcutButtons.labelRow(label, false, null, onClick, groupImpl, 0, 6);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

}
