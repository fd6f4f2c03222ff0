/*
 * Stateless composable content, reused through one shared instance, that draws the copy-link
 * drawable with the copy-link description through G0_2.b.
 */
package app.ui.compose4;

import androidx.compose.material3.G0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.strings.AppStrings;
import com.dorsazo.bbw.R;

import kotlin.Unit;

public final class ThemedIconContent implements kotlin.jvm.functions.Function2 {
    public static final ThemedIconContent instance = new ThemedIconContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        // Skip drawing when nothing changed and the composer can skip this group
        if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl) composer1).H()) {
            ((ComposerImpl) composer1).Y();
        } else {
            // The description is read from AppStrings.current for this composer on every call
            // rather than stored.
            G0_2.b(PainterResources_androidKt.painterResource(R.drawable.copy_link_to_clipboard, composer1, 0), AppStrings.current(composer1).copyLinkDescription(), null, 0L, composer1, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
