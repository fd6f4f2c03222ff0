/*
 * Composable lambda with two bodies chosen by kind. Kind 0 passes title and second as strings to
 * the header renderer. Any other kind reads the title from the current strings, builds or reuses a
 * dismiss action over the second argument's mutable state, and shows the dialog with title as its
 * content function. The types title and second must hold depend on kind, and a mismatch fails at
 * the casts.
 */
package app.home.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.birthday.BirthdayComponents;
import app.strings.AppStrings;
import app.util.PromoUtils;
import com.dorsazo.bbw.ui.nativeCommerce.components.StateAction;
import kotlin.Unit;

/**
 * Composable content: kind 0 shows the header text, any other kind shows the dialog.
 */
public final class ComposableContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind; // 0 = header text, otherwise dialog
    /**
     * Holds a String for kind 0 and a three-argument function for the dialog kind.
     */
    public final Object title;
    /**
     * Holds a String for kind 0 and the MutableState handed to the dismiss action for the dialog
     * kind.
     */
    public final Object second;

    public ComposableContentLambda(int kind, Object title, Object second) {
        this.kind = kind;
        this.title = title;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object runChanged) {
        switch (kind) {
            case 0: {
                Composer c = (Composer) composer;
                int changed = ((Number) runChanged).intValue();
                // Only when the low two bits of the changed value equal 2 (for example 6 & 3 = 2)
                // and H() returns true does Y() run instead of the content.
                if ((changed & 0x3) == 0x2 && ((ComposerImpl) c).H()) {
                    ((ComposerImpl) c).Y();
                } else {
                    PromoUtils.renderHeaderText((String) title, (String) second, c, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) composer;
                int changed = ((Number) runChanged).intValue();
                if ((changed & 0x3) == 0x2 && ((ComposerImpl) c).H()) {
                    ((ComposerImpl) c).Y();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) c;
                    String t = AppStrings.current(c).getTitle();
                    composerImpl.e0(1853025371);
                    Object nextSlot = composerImpl.S();

                    // the callback is created once and remembered in the slot table
                    if (nextSlot == Composer.Companion.getEmpty()) {
                        nextSlot = new StateAction(11, (androidx.compose.runtime.MutableState) second);
                        composerImpl.p0(nextSlot);
                    }

                    kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) nextSlot;
                    composerImpl.s(false);
                    BirthdayComponents.BirthdayDialog(t, (kotlin.jvm.functions.Function3) title, onDismiss, c, 384);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
