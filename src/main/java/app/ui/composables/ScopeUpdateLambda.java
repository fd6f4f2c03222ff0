/*
 * Function2 that calls one of thirty composables again, chosen by variant. The captured object is
 * cast to that composable's parameter type, and the caller's flags go through updateChangedFlags
 * after bit 1 is set. Variants 0 to 28 each have a case, and every other value falls to the
 * default branch.
 */
package app.ui.composables;

import app.checkout2.ScreenComponentDelegate;

import app.dispatch4.ValueHolder;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.giftcard.AccountLoadComponent;

import app.modal.ModeComponentDelegate;
import app.modal.ModalDialogComponent;
import app.modal.ModeSwitchedComponent;
import app.product.ProductDetails;
import app.modal.ScentNote;
import app.modal.SocialContent;
import app.modal.TextTag;
import app.modal.UpgradeAlertComponent;
import app.modal.GiftCardModalComponent;

import app.ratings.RatingsDetailsData;
import app.ratings.ReviewLabel;

import app.offers.OfferDetailsComponent;

import app.torrebex.TorreBexComponent;

import app.account2.AccountLandingComponent;
import app.account2.WebViewComponent;

import app.points.PointsHistoryRecord;

import app.rewards2.RewardsScreens;

import app.startup.WalletComponent;

import app.util.AccountLoadComposables;
import app.util.CommerceComposables2;
import app.util.ComposeUiHelpers;
import app.util.ProductComponents;
import app.util.WalletComposablesKt;

import app.support.ContentItemComposables;
import app.support.FormScreens;
import app.support.MediaComposables;
import app.support.MediaTypeAdapter;
import app.support.ScreenBuilders;

import app.cards.BOPISState;

import app.birthday.AppBarActionItem;
import app.birthday.BirthdayComposables;

import app.confirmation.ConfirmationState;
import app.confirmation.EmailZipComponentWrapper;

import app.bridge.BridgeComposables;

import app.image.ImageComponentBase;

import app.delegating.DelegatingComposables;

import app.modes.ModeSwitchedComposables;

import app.ui.widgets.UiComponentsKt;

import app.shop.ui.ShopBarcodeSection;

import app.avatar.AvatarView;

import account.onboarding.OnboardingContentItem;

import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables;
import com.dorsazo.bbw.ui.nativeCommerce.components.ProductDetailsComposableKt;
import com.dorsazo.bbw.ui.nativeCommerce.components.ProductHeaderComposables;

import signin.SignInState;

import shop.DelegatingComponent;

import ui.header.HeaderComponents;

import kotlin.Unit;

import m4.MessageParser;

import kotlin.jvm.functions.Function2;

public final class ScopeUpdateLambda implements Function2 {
    /**
     * Despite its name, it holds whatever object the chosen variant expects, such as a
     * WalletComponent, a PointsHistoryRecord or a ScentNote.
     */
    public final Object $viewModel;
    public final int $changed;
    public final int variant;

    /**
     * Argument order is the captured object, the flags, then the variant. The object is kept as
     * Object so one class can serve every target type.
     */
    public ScopeUpdateLambda(Object obj, int i, int i2) {
        this.variant = i2;
        this.$viewModel = obj;
        this.$changed = i;
    }

    // Restarts the composable selected by variant with the captured argument
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        // The flags argument is never read. Each branch calls getClass() or intValue() only so
        // that a null throws.
        Integer num = (Integer) obj2;
        switch (i) {
            // The variant must match the captured object's type. For example, variant 12 with a
            // WalletComponent fails at the cast with ClassCastException.
            case 0:
                num.getClass();
                // With $changed 0x30, the call receives updateChangedFlags(0x31). Every other
                // branch builds its flags the same way.
                WalletComposablesKt.BrandLogo((WalletComponent) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                ((ValueHolder) this.$viewModel).render(composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                // Variant 2 expects an AccountLoadComponent, and variants 3 and 4 expect a
                // ProductDetails and a SocialContent for the product images and header.
                AccountLoadComposables.renderAccountLoad((AccountLoadComponent) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                ProductDetailsComposableKt.ProductImages((ProductDetails) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                ProductHeaderComposables.ProductHeader((SocialContent) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                // Variants 5 through 8 all route to CommerceComposables, each with its own small
                // model: a TextTag, ScentNote, RatingsDetailsData and ReviewLabel.
                CommerceComposables.TagChip((TextTag) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                CommerceComposables.ChipItem((ScentNote) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                CommerceComposables.ReviewCountLabel((RatingsDetailsData) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                CommerceComposables.IconLabel((ReviewLabel) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 9:
                num.intValue();
                // Variant 9 needs an OfferDetailsComponent, variant 10 a ModalDialogComponent
                // passed to f_2.c, and variant 11 a WebViewComponent.
                ProductComponents.showPagerTabs((OfferDetailsComponent) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 10:
                num.intValue();
                com.bumptech.glide.f_2.c((ModalDialogComponent) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 11:
                num.intValue();
                MessageParser.renderWebView((WebViewComponent) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 12:
                num.intValue();
                RewardsScreens.TransactionRow((PointsHistoryRecord) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 13:
                num.intValue();
                // Variants 13 and 14 take the same ScreenComponentDelegate type but call different
                // composables, so the variant number decides which runs, not the object's type.
                CommerceComposables2.ComposeSection((ScreenComponentDelegate) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 14:
                num.intValue();
                ComposeUiHelpers.CommerceSection((ScreenComponentDelegate) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 15:
                num.intValue();
                // Variants 15 to 20 cover sign-in state, a TorreBexComponent, an onboarding item,
                // an email and zip wrapper, a confirmation state and a BOPISState, in that order.
                FormScreens.showState((SignInState) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 16:
                num.getClass();
                MediaComposables.SettingsContent((TorreBexComponent) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 17:
                num.intValue();
                ContentItemComposables.RenderContentItem((OnboardingContentItem) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 18:
                num.intValue();
                ScreenBuilders.actionButton((EmailZipComponentWrapper) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 19:
                num.intValue();
                MediaTypeAdapter.renderConfirmationState((ConfirmationState) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 20:
                num.intValue();
                BirthdayComposables.renderBopis((BOPISState) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 21:
                num.getClass();
                // Variants 21 and 22 both go through HeaderComponents, one with an
                // AppBarActionItem and the other with an e_2 object.
                HeaderComponents.iconHeader((AppBarActionItem) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 22:
                num.intValue();
                HeaderComponents.headerContent((com.bumptech.glide.e_2) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 23:
                num.intValue();
                // Variants 23 to 25 expect a GiftCardModalComponent, an UpgradeAlertComponent and
                // a DelegatingComponent respectively.
                BridgeComposables.renderGiftCardModal((GiftCardModalComponent) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 24:
                num.intValue();
                ImageComponentBase.RenderComponent((UpgradeAlertComponent) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 25:
                num.intValue();
                DelegatingComposables.renderDelegating((DelegatingComponent) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 26:
                num.intValue();
                ModeSwitchedComposables.renderModeSwitched((ModeSwitchedComponent) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 27:
                num.intValue();
                // Variant 27 takes the same ModeSwitchedComponent as variant 26 but calls
                // ComponentCard instead.
                UiComponentsKt.ComponentCard((ModeSwitchedComponent) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 28:
                num.intValue();
                // Variant 28 needs an AccountLandingComponent for showBannerImage.
                ShopBarcodeSection.showBannerImage((AccountLandingComponent) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            // Every variant outside 0 to 28, negatives included, lands here. The object must then
            // be a ModeComponentDelegate, or the cast throws.
            default:
                num.intValue();
                AvatarView.renderModeDelegate((ModeComponentDelegate) this.$viewModel, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
