/*
 * Stateless composable content, shared as one INSTANCE, that shows the error text from the current
 * AppStrings through FormFields.ErrorText.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import app.strings.AppStrings;
import app.support.FormFields;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewPageContent implements Function2 {
    public static final PreviewPageContent INSTANCE = new PreviewPageContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // It draws unless the low two changed bits equal 2 and the composer is skipping; in that
        // case the whole group is skipped.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            FormFields.ErrorText(AppStrings.current(composer).errorText(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
