/*
 * Maps a kind number to one of nineteen parameterless composable screens or showcases. Each one is
 * invoked with the Composer and the captured changed mask with bit 0 set. No model data is
 * captured, so an instance only records which screen to draw and which mask to forward, and one
 * class serves as the restart lambda for all of them.
 */
package app.ui6;

import kotlin.Unit;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.util.AvailabilityFragment;
import app.util.BagScreen;
import app.util.ButtonShowcase;
import app.util.CartFooterScreens;
import app.util.CheckoutScreens;
import app.util.ComposeHelperScreens;
import app.util.ConsentUiHelpers;
import app.util.ContentComponentAdapter;
import app.util.FormScreens;
import app.util.HomeScreenComposables;
import app.util.HyperlinkUtils;
import app.util.ListingScreens;
import app.util.MiscUiHelpers;
import app.util.PagerSheetScreens;
import app.util.ProfileScreens;
import app.util.PromoSections;
import app.util.ScreenUtilsKt;
import app.util.SettingsScreens;

public final class ComposeBindingE implements Function2 {
    public final int kind;
    public final int changed;

    /**
     * The first argument is the changed mask and the second is the kind. Swapping them would
     * silently render a different screen, because the switch accepts any int and sends unknown
     * values to the default branch.
     */
    public ComposeBindingE(int i, int i2) {
        this.kind = i2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException if the first argument is not a Composer. The Integer
        // that follows is unboxed only for its null and type check, and its value is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kind values above 17 currently fall through to renderTitleSubtitle. Giving a new screen
        // the number 18 would therefore change what existing callers passing 18 see.
        switch (this.kind) {
            case 0: {
                CartFooterScreens.render((Composer) composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 1: {
                AvailabilityFragment.render((Composer) composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 2: {
                ContentComponentAdapter.render(composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 3: {
                MiscUiHelpers.TypographyShowcase(composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 4: {
                PagerSheetScreens.BottomSheetStatesPreview((Composer) composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 5: {
                HyperlinkUtils.HyperlinkText((Composer) composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 6: {
                CheckoutScreens.render((Composer) composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 7: {
                ComposeHelperScreens.render(composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 8: {
                PromoSections.SpecialOffersContent(composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 9: {
                ButtonShowcase.ShowButtons(composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 10: {
                FormScreens.CheckboxRadioSamples(composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 11: {
                SettingsScreens.render((Composer) composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 12: {
                ProfileScreens.render((Composer) composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 13: {
                ListingScreens.render((Composer) composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 14: {
                BagScreen.BagContent(composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 15: {
                ConsentUiHelpers.ToggleScreen(composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 16: {
                ScreenUtilsKt.SingleImageScreen(composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 17: {
                HomeScreenComposables.renderDefaultLinks(composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            // This branch handles kind 18 and any other value outside 0 to 17. For example, kind
            // 25 and kind -1 both render the title and subtitle.
            default: {
                HomeScreenComposables.renderTitleSubtitle(composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
