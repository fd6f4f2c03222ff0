/*
 * Passes an icon from IconResources.loadIcon, the theme's icon color and the stored tint to
 * G0_2.b, or calls Y() instead, depending on the flags and H().
 */
package app.birthday;

import androidx.compose.runtime.ComposerImpl;
import colors.ThemeColors;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.support.IconResources;

public final class TintedIconContent implements Function2 {

    public final long tint;

    public TintedIconContent(long j) {
        this.tint = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The flags come from the second argument: when (flags & 3) equals 2, H() decides between
        // drawing and Y(); any other value, such as 3, draws directly.
        if ((intValue & 3) != 2 || !((ComposerImpl) composer).H()) {
            androidx.compose.material3.G0_2.b(IconResources.loadIcon(2131231364, composer, 0), ThemeColors.renderDefault(composer).getIconColor(), null, this.tint, composer, 0, 4);
        } else {
            ((ComposerImpl) composer).Y();
        }
        return Unit.INSTANCE;
    }
}
