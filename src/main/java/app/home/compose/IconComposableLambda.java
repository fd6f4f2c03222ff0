/*
 * Stateless composable lambda that, unless the changed check calls Y(), draws a painter loaded
 * from a fixed resource together with the current label string.
 */
package app.home.compose;

import androidx.compose.material3.G0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.strings.AppStrings;
import kotlin.Unit;

/**
 * Composable content that draws an icon with its content description.
 */
public final class IconComposableLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Shared single instance; the lambda holds no fields, so one object serves every caller.
     */
    public static final IconComposableLambda instance = new IconComposableLambda();

    @Override
    public final Object invoke(Object composer, Object runChanged) {
        Composer c = (Composer) composer;
        int changed = ((Number) runChanged).intValue();

        if ((changed & 0x3) == 0x2 && ((ComposerImpl) c).H()) {
            ((ComposerImpl) c).Y();
        } else {
            G0_2.a(PainterResources_androidKt.painterResource(2131230877, c, 0), AppStrings.current(c).getLabel(), null, c, 48);
        }

        return Unit.INSTANCE;
    }
}
