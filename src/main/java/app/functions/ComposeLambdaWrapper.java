/*
 * Packs one of thirty composable calls into a single Function2 so that a composition can invoke it
 * later with a Composer. The constructor captures two arguments, a changed-flags value and a kind.
 * invoke switches on kind, casts first and second to the types that call expects, and forwards
 * them with the composer and with flags computed from changed through
 * ComposeHelpers.updateChangedFlags. Nothing is cast at construction, so a wrong argument type or
 * order only shows up as a ClassCastException when invoke runs. Each branch returns Unit.INSTANCE.
 */
package app.functions;

import app.checkout2.CheckoutComponent2;
import app.checkout2.CheckoutPageComponent;
import app.checkout2.CheckoutPresenter;
import app.checkout2.CheckoutRootComponent;
import app.checkout2.FormComponent;
import app.checkout2.GiftMessageComponent;
import app.checkout2.PaymentsSummaryComponent;
import app.checkout2.PickUpLocationComponent;
import app.util.BridgeContentScreen;
import app.util.CheckoutPageScreen;
import app.util.CheckoutPresenterContent;
import app.util.ConsentUiHelpers;
import app.util.GiftMessageScreen;
import app.util.ImageDisplay;
import app.util.InAppMessageParser;
import app.util.InputBoxComposables;
import app.util.OrderScreens;
import app.util.ScheduleUiKt;
import app.util.ScreenComposables;
import app.util.FormScreens;
import app.util.BagScreen;
import app.util.CommerceActionBar;
import app.util.CheckoutComposables;
import app.auth.DataBridge;
import app.auth.model.AuthState;
import app.bag.BagNativeCommerceRootComponent;
import app.bag.CartComponent;
import app.bag.PromoCodeState;
import app.basket.ui.CommerceContent;
import app.basket.ui.PromoCodeComponents;
import app.basket.model.Banner;
import app.basket.model.ContactInfoData;
import app.basket.model.PaymentInstruments;
import app.basket.model.PickUpContactInfoData;
import app.basket.model.PickUpLocationData;
import app.basket.model.ShippingAddressData;
import app.commerce.ActionBarState;
import app.ui.compose.CouponComposables;
import app.ui.compose.StatusLabel;
import app.cart.DeliveryOptionsComponent;
import app.account.CheckoutScreensKt;
import app.contact.ui.ContactFormSection;
import app.component.base.LocalizedString;
import androidx.compose.ui.Modifier;
import checkout.pickupinfo.PickUpInfoState;

import java.util.ArrayList;
import kotlin.Unit;

/**
 * Every field is final, so one wrapper can be invoked any number of times and passes the same
 * captured arguments each time.
 */
public final class ComposeLambdaWrapper implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke: 0 to 28 pick a specific call, and any other value, negatives
     * included, falls to the default branch.
     */
    public final int kind;
    /**
     * Its required type depends on kind, for example a CartComponent for kind 3 but a Modifier for
     * kind 5; second works the same way.
     */
    public final Object first;
    public final Object second;
    /**
     * invoke never changes this value, so each call recomputes the same flags from it.
     */
    public final int changed;

    /**
     * Parameter order is first, second, changed, kind, which is not the field order; swapping
     * changed and kind compiles and silently selects another branch.
     */
    public ComposeLambdaWrapper(Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // arg1 must be a Composer and arg2 an Integer, or these casts throw before any branch
        // runs.
        Composer composer = (Composer) arg1;
        int intValue = ((Integer) arg2).intValue();
        switch (kind) {
            case 0:
                // Kind 0 passes a single ProvidedValue and kind 1 an array, each with the
                // Function2 held in second. Bit 1 is set before updateChangedFlags, as in every
                // branch but kind 11; for example, a changed value of 4 becomes 5 before the
                // update.
                ComposeHelpers.provideValue((ProvidedValue)this.first, (kotlin.jvm.functions.Function2)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                ComposeHelpers.provideValues((ProvidedValue[])this.first, (kotlin.jvm.functions.Function2)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                ScreenComposables.showValidationRules((String)this.first, (DataBridge)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                CommerceContent.CommerceScreen((CartComponent)this.first, (Modifier)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 4:
                ImageDisplay.RootContent((BagNativeCommerceRootComponent)this.first, (Modifier)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 5:
                CommerceActionBar.CommerceActions((Modifier)this.first, (ActionBarState)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 6:
                PromoCodeComponents.ApplyCodeButton((PromoCodeState)this.first, (kotlin.jvm.functions.Function0)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 7:
                CouponComposables.BannerMessage((Banner)this.first, (kotlin.jvm.functions.Function0)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 8:
                StatusLabel.StatusLabel((Modifier)this.first, (AuthState)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 9:
                InAppMessageParser.DeliveryOptions((DeliveryOptionsComponent)this.first, (Modifier)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 10:
                ScheduleUiKt.ItemCard((ArrayList)this.first, (DeliveryOptionsComponent)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 11:
                ((J0.c_2)this.first).e(this.second, composer, ComposeHelpers.updateChangedFlags(changed) | 1);
                return Unit.INSTANCE;
            case 12:
                FormScreens.FormContent((Modifier)this.first, (FormComponent)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 13:
                CheckoutPresenterContent.Content((CheckoutPresenter)this.first, (Modifier)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 14:
                // Kinds 14 to 17 each pair a data object in first with a Function0 callback in
                // second.
                OrderScreens.ErrorMessage((ShippingAddressData)this.first, (kotlin.jvm.functions.Function0)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 15:
                OrderScreens.DeliveryStatus((PickUpContactInfoData)this.first, (kotlin.jvm.functions.Function0)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 16:
                OrderScreens.AddressText((PickUpLocationData)this.first, (kotlin.jvm.functions.Function0)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 17:
                OrderScreens.MessageCard((ContactInfoData)this.first, (kotlin.jvm.functions.Function0)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 18:
                // The ArrayList's element type is not checked here; a list of the wrong elements
                // fails only inside the called composable.
                OrderScreens.TitledItemList((String)this.first, (ArrayList)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 19:
                OrderScreens.ItemRowWithAction((LocalizedString)this.first, (kotlin.jvm.functions.Function0)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 20:
                // Kinds 20 and 21 pass the flags and composer first, then the component taken from
                // second and the Modifier taken from first.
                CheckoutPageScreen.Content(ComposeHelpers.updateChangedFlags(changed | 1), composer, (CheckoutPageComponent)this.second, (Modifier)this.first);
                return Unit.INSTANCE;
            case 21:
                GiftMessageScreen.Content(ComposeHelpers.updateChangedFlags(changed | 1), composer, (GiftMessageComponent)this.second, (Modifier)this.first);
                return Unit.INSTANCE;
            case 22:
                BagScreen.renderCartHost((DataBridge)this.first, (Modifier)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 23:
                BridgeContentScreen.Content((DataBridge)this.first, (Modifier)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 24:
                InputBoxComposables.TitledContent((Modifier)this.first, (CheckoutComponent2)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 25:
                ConsentUiHelpers.VendorItem((Modifier)this.first, (PaymentsSummaryComponent)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 26:
                // The argument order matches kinds 20 and 21, but here the component comes from
                // first and the Modifier from second, so captures for these kinds cannot be
                // swapped.
                CheckoutComposables.ProductSection(ComposeHelpers.updateChangedFlags(changed | 1), composer, (CheckoutPageComponent)this.first, (Modifier)this.second);
                return Unit.INSTANCE;
            case 27:
                CheckoutScreensKt.GiftCardRow((kotlin.jvm.functions.Function0)this.first, (PaymentInstruments)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 28:
                CheckoutScreensKt.PaymentSection((Modifier)this.first, (CheckoutRootComponent)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 28 lands here, so a wrong kind renders the contact form or
                // fails on these casts instead of being rejected.
                ContactFormSection.ContactForm((PickUpLocationComponent)this.first, (PickUpInfoState)this.second, composer, ComposeHelpers.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
