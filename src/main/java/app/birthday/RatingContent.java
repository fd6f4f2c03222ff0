/*
 * Calls RatingComposables.render with a title, a double rating, a Color2, an enabled flag and a
 * subtitle, in constructor order. invoke casts its first argument to Composer, unboxes and ignores
 * the second, and forwards changedFlags through updateChangedFlags after setting its low bit.
 */
package app.birthday;

import app.color.Color2;
import androidx.compose.runtime.Composer;
import app.functions.ComposerConstants;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RatingContent implements Function2 {
    public final String title;
    public final double rating;
    public final Color2 source;
    public final boolean enabled;
    public final String subtitle;
    public final int changedFlags;

    public RatingContent(String str, double d, Color2 color, boolean z, String str2, int i) {
        this.title = str;
        this.rating = d;
        this.source = color;
        this.enabled = z;
        this.subtitle = str2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
        RatingComposables.render(this.title, this.rating, this.source, this.enabled, this.subtitle, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
