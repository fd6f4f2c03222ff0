/*
 * Serves as one Compose callback for 30 branches, each calling a different composable. Each
 * instance stores a selector code, two untyped captured values and a changed mask. invoke casts
 * the captured values to the types the selected composable expects and calls it with the composer
 * it receives. Because primary and secondary are plain Objects, the caller must pair each code
 * with values of the right types, and a mismatch only shows up as a ClassCastException when invoke
 * runs. Every branch returns Unit.INSTANCE.
 */
package app.contact.ui;

import app.checkout2.AddressesLoaded;
import app.checkout2.ScreenComponentDelegate;
import app.checkout2.ShippingAddressComponent;
import app.components.ShopProduct;
import app.catalog.DisclaimerDetails;
import app.dispatch4.LayoutNodeRef;
import app.gesture.ComposableLambda;
import app.giftcard.GiftCardDetailsComponent;
import app.home.state.HomeComponent;
import app.home.state.LoyaltyInfo;
import app.loyalty.InfoCardData;
import app.locale.LocaleProvider;
import app.model2.SearchLandingComponent;
import app.product.ProductDetails;
import app.rendavo.StorytellingLandingComponent;
import bj.ProductComposablesKt;
import app.rating.BazaarRating;
import app.rating.BazaarRating2;
import app.root.RootComponent;
import app.startup.InitialLoadSucceeded;
import app.startup.WalletComponent;
import app.strings.AppStrings;
import app.support.CartItemViews;
import app.support.DataUtils;
import app.support.HomeComposables;
import app.support.PickerScreens;
import app.support.ProductSection;
import app.support.SearchLandingScreens;
import app.support.ShopScreens;
import app.textstyle.TextStyleSpec;
import app.ui.compose3.CardView2;
import app.ui.compose3.CartItemCard;
import app.ui.root.ComposeContentRenderer;
import app.util.ComponentRenderers;
import app.util.LoyaltyComposablesKt;
import app.util.ModuleRenderer;
import app.util.ShopComposables;
import app.util.TargetOfferComposables;
import app.util.TealiumComposables;
import app.util.WalletComposablesKt;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import address.form.AddressFormComposables;
import shop.DelegatingStoreLocatorComponent;
import shop.ShopComponent;
import shop.ShopRootComponent;
import shop.TitledDelegatingComponent;
import storelocator2.StoreLocatorNode;
import storelocator2.StoreLocatorRootWrapper;
import wallet.model.GiftCard;

import androidx.compose.foundation.v_2;
import androidx.compose.material.e_2;
import androidx.compose.material.n1_2;
import androidx.compose.ui.Modifier;

import com.dorsazo.bbw.ui.nativeCommerce.components.ProductDetailsComposableKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    // Selects which composable is called with the captured values.
    public final int switching_field;
    /**
     * Its type depends on the branch: a component, loaded data, a Function0, Function1 or
     * Function2, a ComposableLambda, ProductDetails or other value.
     */
    public final Object secondary;
    /**
     * Seventeen branches cast this to Modifier. The other thirteen cast it to a state or component
     * object, a String, a List, a ComposableLambda, a TextStyleSpec or a LayoutNodeRef.
     */
    public final Object primary;
    /**
     * Every branch passes this as updateChangedFlags(changed | 1). For example, changed = 4
     * becomes 4 | 1 = 5, while changed = 5 stays 5 because bit 0 is already set.
     */
    public final int changed;

    /**
     * With this constructor primary always holds a modifier, so only branches that cast primary to
     * Modifier fit it.
     */
    public ComposableDispatcher(int i, int i2, Modifier modifier, Object obj) {
        this.switching_field = i2;
        this.secondary = obj;
        this.primary = modifier;
        this.changed = i;
    }

    /**
     * Here primary and secondary come first and the two ints last, with changed before the
     * selector. Only this constructor fits branches whose primary is not a Modifier.
     */
    public ComposableDispatcher(Object obj, Object obj2, int i, int i2) {
        this.switching_field = i2;
        this.primary = obj;
        this.secondary = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer. The second is unboxed as an Integer, so any other
        // type throws ClassCastException, but its value is not used and the stored mask is passed
        // on instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Codes 0 to 28 each select one branch. Any other value, negatives included, falls to the
        // default branch, which needs a List in primary and a ProductDetails in secondary.
        switch (this.switching_field) {
            case 0:
                // Unlike most branches, this call takes the mask and composer first and the
                // component and modifier after them.
                ModuleRenderer.ModuleSurface(ComposeHelpers.updateChangedFlags(this.changed | 1), composer, (ScreenComponentDelegate) this.secondary, (Modifier) this.primary);
                return Unit.INSTANCE;
            case 1:
                // Neither captured value is a modifier here: primary is the component and
                // secondary the loaded addresses.
                AddressFormComposables.addressForm((ShippingAddressComponent) this.primary, (AddressesLoaded) this.secondary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ProductSection.renderState((ShippingAddressComponent) this.secondary, (Modifier) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                HomeComposables.HomeScreenContent((HomeComponent) this.secondary, (Modifier) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                // primary holds the loyalty info and secondary the Function1 handed to the
                // composable.
                HomeComposables.MenuSections((LoyaltyInfo) this.primary, (Function1) this.secondary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                CartItemViews.Price((ShopProduct) this.secondary, (Modifier) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                // The rating sits in primary and its Function0 callback in secondary; code 13 uses
                // the same layout.
                CartItemViews.RatingStars((BazaarRating2) this.primary, (Function0) this.secondary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                SearchLandingScreens.SearchLandingContent((SearchLandingComponent) this.secondary, (Modifier) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                DataUtils.renderExpandable((DelegatingStoreLocatorComponent) this.secondary, (Modifier) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                // primary must be a String here, so an instance for this code has to come from the
                // Object-taking constructor.
                CartItemCard.TitleText((String) this.primary, (DisclaimerDetails) this.secondary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                PickerScreens.renderPicker((TitledDelegatingComponent) this.secondary, (Modifier) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                CardView2.renderCard((ShopRootComponent) this.secondary, (Modifier) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                ShopScreens.resultScreen((ShopComponent) this.secondary, (Modifier) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                ProductComposablesKt.RatingRow((BazaarRating) this.primary, (Function0) this.secondary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                // The ShopProduct sits in primary and a Function2 in secondary, the reverse of
                // code 5, where the product is in secondary.
                com.bumptech.glide.c_2.e((ShopProduct) this.primary, (Function2) this.secondary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                ShopComposables.ShopScreen((StorytellingLandingComponent) this.secondary, (Modifier) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                ComposeContentRenderer.renderComponentScreen((RootComponent) this.secondary, (Modifier) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                LoyaltyComposablesKt.InfoCard((InfoCardData) this.secondary, (Modifier) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                ComponentRenderers.renderBanner((StoreLocatorRootWrapper) this.secondary, (Modifier) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                ComponentRenderers.renderChild((StoreLocatorNode) this.secondary, (Modifier) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                // The modifier comes from primary and is passed first, ahead of the Function1 from
                // secondary.
                v_2.b((Modifier) this.primary, (Function1) this.secondary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                e_2.a((ComposableLambda) this.primary, (ComposableLambda) this.secondary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                n1_2.a((TextStyleSpec) this.primary, (Function2) this.secondary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                AppStrings.render((LocaleProvider) this.primary, (ComposableLambda) this.secondary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                WalletComposablesKt.ActionBar((WalletComponent) this.secondary, (Modifier) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                // Code 25 puts the WalletComponent in primary, while code 24 keeps it in secondary
                // with the modifier in primary.
                WalletComposablesKt.WalletContent((WalletComponent) this.primary, (InitialLoadSucceeded) this.secondary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                ((LayoutNodeRef) this.primary).render(this.secondary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                TargetOfferComposables.PagerContent((GiftCardDetailsComponent) this.secondary, (Modifier) this.primary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                TealiumComposables.GiftCardItem((GiftCard) this.primary, (Function0) this.secondary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // primary must be a List here, so an instance reaching this branch has to come
                // from the Object-taking constructor.
                ProductDetailsComposableKt.ImageCarousel((List) this.primary, (ProductDetails) this.secondary, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
