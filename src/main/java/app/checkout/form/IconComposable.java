/*
 * Draws one fixed icon image from a drawable resource, with 32 given to both modifier calls and an
 * empty content description. The single instance carries no state.
 */
package app.checkout.form;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.J0_2;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.support.IconResources;

public final class IconComposable implements Function2 {
    public static final IconComposable instance = new IconComposable();

@Override
    public final Object invoke(Object argument1, Object argument2) {
        Composer composer = (Composer) argument1;
        int flags = ((Number) argument2).intValue();
        // Drawing is skipped only when bits 0 and 1 of flags equal 2 and the composer reports
        // skipping; for example, 6 & 3 = 2. Any other value draws.
        if ((flags & 3) != 2) {
        } else if (composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier modifier = J0_2.r(Modifier.Companion, 32);
        ImageKt.Image(IconResources.painterResource(2131230848, composer, 0), "", J0_2.g(modifier, 32), null, null, 0.0f, null, composer, 432, 120);
        return Unit.INSTANCE;
    }
}
