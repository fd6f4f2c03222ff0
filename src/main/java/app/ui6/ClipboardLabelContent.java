/*
 * Composable content lambda that draws a clickable helper text labelled with
 * AppStrings.linkHelperText, whose click opens a link through ClipboardCopyAction. Called with a
 * Composer and a change mask, it either skips its whole body or builds the label. It then fetches
 * a remembered click action for its RootComponent and hands both to HelperText.show. The three
 * kind branches differ only in their replace-group key and in the kind passed to
 * ClipboardCopyAction, which treats every kind alike.
 */
package app.ui6;

import androidx.compose.runtime.Composer;
import app.demo.RootComponent;
import helptext.HelperText;
import strings.AppStrings;

public final class ClipboardLabelContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final RootComponent $state;

    public ClipboardLabelContent(RootComponent rct, int kind) {
        this.kind = kind;
        this.$state = rct;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Only 0 and 1 are matched; every other value takes the default branch, which creates its
        // action with kind 2.
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    Composer composerImpl;
                    // Nothing changed and skipping is allowed: jump to the end of the group.
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // The label is looked up on every pass that is not skipped; only the click
                        // action is cached.
                        String str = AppStrings.get(composer).linkHelperText();
                        Composer it = (Composer) composer;
                        // The fixed key keeps the remembered slot read below at the same position
                        // across recompositions. The group must be closed with endReplaceGroup
                        // before HelperText.show emits its own groups.
                        it.startReplaceGroup(1110076844);
                        RootComponent state = this.$state;
                        // changed() compares state with the value recorded on the previous pass
                        // and stores the new one. It therefore runs on every pass, before
                        // rememberedValue(), to keep the slots aligned.
                        boolean invalid = it.changed(state);
                        Object cached = it.rememberedValue();
                        // A new action is built on first composition, while the slot still holds
                        // Composer.Empty, or when a different RootComponent arrives. Otherwise the
                        // same Function0 instance is reused across passes.
                        if (invalid || cached == Composer.Companion.getEmpty()) {
                            cached = new ClipboardCopyAction(state, 0);
                            it.updateRememberedValue(cached);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
                        it.endReplaceGroup();
                        // The ints 384 and 57 are passed through unchanged for HelperText.show to
                        // interpret.
                        HelperText.show(null, str, false, null, false, false, onClick, it, 384, 57);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Same steps as case 0, with its own group key and ClipboardCopyAction kind 1.
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    Composer composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        String str = AppStrings.get(composer).linkHelperText();
                        Composer it = (Composer) composer;
                        it.startReplaceGroup(1110104108);
                        RootComponent state = this.$state;
                        boolean invalid = it.changed(state);
                        Object cached = it.rememberedValue();
                        if (invalid || cached == Composer.Companion.getEmpty()) {
                            cached = new ClipboardCopyAction(state, 1);
                            it.updateRememberedValue(cached);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
                        it.endReplaceGroup();
                        HelperText.show(null, str, false, null, false, false, onClick, it, 384, 57);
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
                        String str = AppStrings.get(composer).linkHelperText();
                        Composer it = (Composer) composer;
                        it.startReplaceGroup(1110131468);
                        RootComponent state = this.$state;
                        boolean invalid = it.changed(state);
                        Object cached = it.rememberedValue();
                        if (invalid || cached == Composer.Companion.getEmpty()) {
                            cached = new ClipboardCopyAction(state, 2);
                            it.updateRememberedValue(cached);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
                        it.endReplaceGroup();
                        HelperText.show(null, str, false, null, false, false, onClick, it, 384, 57);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

}
