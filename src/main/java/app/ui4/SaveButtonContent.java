/*
 * Content lambda for a Save button: it remembers a click action built from the text state and
 * onSave, and shows a labeled Save button that is enabled only when disabled is false.
 */
package app.ui4;


import androidx.compose.runtime.Composer;
import app.functions.ComposerConstants;
import androidx.compose.runtime.MutableState;

import app.ui.button.ShortcutButtons;

import address.form.StateAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SaveButtonContent implements Function2 {
    public final boolean disabled;
    public final Function1 onSave;
    public final MutableState textState;

    public SaveButtonContent(boolean disabled, Function1 onSave, MutableState textState) {
        this.disabled = disabled;
        this.onSave = onSave;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Enabled is the inverse of disabled; for example disabled=false yields an enabled
            // Save button.
            boolean z = !this.disabled;
            Composer composerImpl = composer;
            // Group key brackets the remembered click action; it must match the endReplaceGroup call
            // below.
            composerImpl.startReplaceGroup(1166615185);
            Function1 function1 = this.onSave;
            // The remembered action is rebuilt only when onSave changed or nothing was stored yet;
            // a different textState alone does not rebuild it.
            boolean changed = composerImpl.changed(function1);
            Object cached = composerImpl.rememberedValue();
            if (changed || cached == ComposerConstants.EMPTY) {
                cached = new StateAction(3, this.textState, function1);
                composerImpl.updateRememberedValue(cached);
            }
            Function0 function0 = (Function0) cached;
            composerImpl.endReplaceGroup();
            ShortcutButtons.labelRow("Save", z, null, function0, composerImpl, 6, 4);
        } else {
            // When the changed mask's low bits equal 2 and the composer is skipping, the whole
            // group, the remembered action included, is left untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
