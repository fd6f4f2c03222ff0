/*
 * Packs the arguments of one of four composable calls into a single Function2, so the call can be
 * re-run later with a Composer and an Integer. Each constructor records its target in changed (0
 * search bar, 1 layout call, 2 image carousel, 3 label row) and stores its arguments in the shared
 * primary, secondary and extra slots. invoke switches on changed, casts the slots back to the
 * types that constructor stored, and forwards them with the saved flags and defaults.
 */
package app.ui.compose3;

import kotlin.Unit;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.gesture.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.support.ShopScreens;
import app.ui.button.ShortcutButtons;

import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables;

import java.util.List;

public final class ComposableWrapper implements Function2 {
    /**
     * changed selects the call in invoke. The Object slots mean different things per constructor,
     * so each branch must cast them exactly as its constructor filled them.
     */
    public final int changed;
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final int flags;
    public final Object extra;
    public final int defaults;

    public ComposableWrapper(Function0 onPrimary, Function0 onSecondary, String text, boolean enabled, int flags, int defaults) {
        this.changed = 0;
        this.primary = onPrimary;
        this.secondary = onSecondary;
        this.extra = text;
        this.enabled = enabled;
        this.flags = flags;
        this.defaults = defaults;
    }

    public ComposableWrapper(String text, boolean enabled, androidx.compose.ui.Modifier modifier, Function0 onClick, int flags, int defaults) {
        this.changed = 3;
        this.extra = text;
        this.enabled = enabled;
        this.secondary = modifier;
        this.primary = onClick;
        this.flags = flags;
        this.defaults = defaults;
    }

    public ComposableWrapper(androidx.compose.ui.Modifier modifier, androidx.compose.ui.g_2 alignment, boolean enabled, ComposableLambda content, int flags, int defaults) {
        this.changed = 1;
        this.primary = modifier;
        this.secondary = alignment;
        this.enabled = enabled;
        this.extra = content;
        this.flags = flags;
        this.defaults = defaults;
    }

    /**
     * The list goes in secondary and the per-item Function1 in extra; case 2 reads them back from
     * those same slots.
     */
    public ComposableWrapper(List items, boolean enabled, Function0 onClick, Function1 onItem, int flags, int defaults) {
        this.changed = 2;
        this.secondary = items;
        this.enabled = enabled;
        this.primary = onClick;
        this.extra = onItem;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.changed) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Setting bit 0 with flags | 1 comes before ComposeHelpers.updateChangedFlags. For
                // example, flags 6 becomes 7, while 7 stays 7. The Integer argument is only cast,
                // not used.
                ShopScreens.searchBar((Function0) this.primary, (Function0) this.secondary, (String) this.extra, this.enabled, composer, ComposeHelpers.updateChangedFlags(this.flags | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                androidx.compose.foundation.layout.c_2.a((androidx.compose.ui.Modifier) this.primary, (androidx.compose.ui.g_2) this.secondary, this.enabled, (ComposableLambda) this.extra, composer2, ComposeHelpers.updateChangedFlags(this.flags | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                CommerceComposables.ImageCarousel((List) this.secondary, this.enabled, (Function0) this.primary, (Function1) this.extra, composer3, ComposeHelpers.updateChangedFlags(this.flags | 1), this.defaults);
                return Unit.INSTANCE;
            // Only the label-row constructor sets changed to 3, and it reaches this default
            // branch.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                ShortcutButtons.labelRow((String) this.extra, this.enabled, (androidx.compose.ui.Modifier) this.secondary, (Function0) this.primary, composer4, ComposeHelpers.updateChangedFlags(this.flags | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
