/*
 * Composable content lambda for two debug buttons backed by a MutableIntState. Kind 0 draws a row
 * labelled with the literal "Test", and any other kind draws a row labelled with
 * AppStrings.debugButtonLabel. In both cases the click action is an IntStateAction over the same
 * state, created with kind 5 or 6. It is remembered and then passed to ShortcutButtons.labelRow.
 */
package app.ui6;

import androidx.compose.runtime.Composer;
import app.ui.button.ShortcutButtons;
import app.webview2.IntStateAction;
import androidx.compose.runtime.MutableIntState;
import strings.AppStrings;

public final class DebugButtonContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final MutableIntState $state;

    public DebugButtonContent(MutableIntState inh, int kind) {
        this.kind = kind;
        this.$state = inh;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Only 0 is matched explicitly; 1 and every other value take the default branch.
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    Composer composerImpl;
                    // Nothing changed and skipping is allowed: jump to the end of the group.
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        Composer impl = (Composer) composer;
                        impl.startReplaceGroup(1109905812);
                        Object cached = impl.rememberedValue();
                        // No changed() check guards this slot. The action is built only on the
                        // first pass and the stored one is reused afterward, including when a
                        // lambda with a different MutableIntState runs at the same position.
                        if (cached == Composer.Companion.getEmpty()) {
                            cached = new IntStateAction(this.$state, 5);
                            impl.updateRememberedValue(cached);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
                        impl.endReplaceGroup();
                        // The ints 3078 and 6 are passed to labelRow unchanged; the first differs
                        // from the default branch's 3072.
                        ShortcutButtons.labelRow("Test", false, null, onClick, impl, 3078, 6);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    Composer composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // The localized label is read before the group opens, so it is looked up
                        // on every pass that is not skipped.
                        String label = AppStrings.get(composer).debugButtonLabel();
                        Composer impl = (Composer) composer;
                        impl.startReplaceGroup(1109926452);
                        Object cached = impl.rememberedValue();
                        if (cached == Composer.Companion.getEmpty()) {
                            cached = new IntStateAction(this.$state, 6);
                            impl.updateRememberedValue(cached);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
                        impl.endReplaceGroup();
                        ShortcutButtons.labelRow(label, false, null, onClick, impl, 3072, 6);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

}
