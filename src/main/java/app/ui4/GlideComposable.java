/*
 * Recomposition entry that calls com.bumptech.glide.c_2.f again with the captured enabled flag and
 * the saved changed mask.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import app.functions.ComposeHelpers;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class GlideComposable implements Function2 {
    public final boolean enabled;
    public final int changed;

    public GlideComposable(boolean enabled, int changed) {
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The saved mask is ORed with 1 and passed through updateChangedFlags; for example a saved
        // 6 goes in as 7.
        com.bumptech.glide.c_2.f(this.enabled, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
