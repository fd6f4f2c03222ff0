/*
 * Compose content lambda that forwards a stored localized string to one of two composables. Kind 0
 * shows it as a label row, and any other kind shows it as error message content.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import app.support.CardScreens;
import app.support.ErrorViewAndCodecUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapperComposable implements Function2 {
    public final int $$changed;
    public final app.component.base.LocalizedString $content;
    public final int kind;

    public ContentWrapperComposable(app.component.base.LocalizedString localizedString, int changed, int kind) {
        this.kind = kind;
        this.$content = localizedString;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // The captured flags get bit 0 set before passing through B0.b_2.D; for example, a
                // stored 4 becomes 5. The result goes to the target composable together with the
                // same string.
                int updatedFlags = B0.b_2.D(this.$$changed | 1);
                CardScreens.showLabelRow(this.$content, composer, updatedFlags);
                break;
            default:
                int updatedFlags2 = B0.b_2.D(this.$$changed | 1);
                ErrorViewAndCodecUtils.ErrorMessageContent(this.$content, composer, updatedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
