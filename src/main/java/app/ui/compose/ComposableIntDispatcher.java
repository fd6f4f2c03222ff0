/*
 * Re-invokes one of the no-argument composables listed in the switch, each taking only a Composer
 * and a flag word, when a Compose scope restarts. The stored variant picks the target, and the
 * same changed word, with bit 0 set, is handed to whichever one runs. Nothing else is stored, so
 * an instance needs only the two ints.
 */
package app.ui.compose;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.util.ContainerViews;
import app.util.CameraScreenUtils;
import app.util.CheckoutFormContent;
import app.util.GiftCardComposablesKt;
import app.util.LoyaltyComposablesKt;
import app.util.OrderScreens;
import app.util.PlaceholderComposables;
import app.util.StoreListCodec;

import app.checkout.form.OrderSectionsKt;

import app.support.AddressFormKt;
import app.support.InAppMessageComposables2;
import app.support.MediaComposables;
import app.support.ScreenBuilders;
import app.support.StoreLocatorScreenKt;

import com.dorsazo.bbw.ui.nativeCommerce.components.CheckoutSections;
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables;

import app.rewards2.RewardsScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Restart lambda for composables without arguments; variant selects the target. */
public final class ComposableIntDispatcher implements Function2 {
    /**
     * variant selects the switch branch: 0 through 28 each name a target, and every other value,
     * including 29 and any negative number, renders StoreListCodec.render.
     */
    public final int variant, changed;

    /**
     * Parameters come flags first, then variant, the reverse of the field declaration.
     */
    public ComposableIntDispatcher(int c, int v) { changed = c; variant = v; }

    @Override
    public final Object invoke(Object compObj, Object code) {
        Composer comp = (Composer)compObj;
        ((Integer)code).intValue();
        // A stored changed of 0 becomes 1 and 6 becomes 7 before updateChangedFlags; values that
        // already have bit 0 set are left as they are by the OR.
        int unchanged = ComposeHelpers.updateChangedFlags(changed | 1);
        switch (variant) {
            case 0:  CartScreenContent.InfoBanner(comp, unchanged); break;
            case 1:  OrderScreens.SectionDivider(comp, unchanged); break;
            case 2:  OrderSectionsKt.emptyState(comp, unchanged); break;
            case 3:  OrderSectionsKt.divider(comp, unchanged); break;
            case 4:  OrderSectionsKt.footerSection(comp, unchanged); break;
            case 5:  CheckoutFormContent.renderPlaceholder(comp, unchanged); break;
            case 6:  AddressFormKt.EmptyMessage(comp, unchanged); break;
            case 7:  StoreLocatorScreenKt.NoStoresContent(comp, unchanged); break;
            case 8:  GiftCardComposablesKt.TitleRow(comp, unchanged); break;
            case 9:  ContainerViews.ContainerPreview(comp, unchanged); break;
            case 10: CameraScreenUtils.CameraOverlayScreen(comp, unchanged); break;
            case 11: CommerceComposables.PromotionDetails(comp, unchanged); break;
            case 12: CheckoutSections.InfoPanel(comp, unchanged); break;
            case 13: CheckoutSections.Divider(comp, unchanged); break;
            case 14: CheckoutSections.Subtitle(comp, unchanged); break;
            case 15: CheckoutSections.LabelPair(comp, unchanged); break;
            case 16: CheckoutSections.StepsSection(comp, unchanged); break;
            case 17: InAppMessageComposables2.bindActivityLifecycle(comp, unchanged); break;
            case 18: InAppMessageComposables2.bindActivityLifecycle(comp, unchanged); break;
            case 19: MediaComposables.StatusBarInset(comp, unchanged); break;
            case 20: ScreenBuilders.subtitleText(comp, unchanged); break;
            case 21: ScreenBuilders.iconLabel(comp, unchanged); break;
            case 22: ScreenBuilders.captionText(comp, unchanged); break;
            case 23: RewardsScreens.ImageHeader(comp, unchanged); break;
            case 24: LoyaltyComposablesKt.VerticalSpacer(comp, unchanged); break;
            case 25: LoyaltyComposablesKt.HorizontalSpacer(comp, unchanged); break;
            case 26: LoyaltyComposablesKt.ExtraSpacer(comp, unchanged); break;
            case 27: LoyaltyComposablesKt.AccountTitle(comp, unchanged); break;
            case 28: PlaceholderComposables.render(comp, unchanged); break;
            // Reached by any variant outside 0 to 28, so a new target needs its own case number
            // rather than this branch.
            default: StoreListCodec.render(comp, unchanged); break;
        }
        return Unit.INSTANCE;
    }
}
