/*
 * Runs one checkout navigation action, chosen by the index given at construction: 25 numbered
 * cases plus a default, each acting on the presenter's navigation store or callbacks. Most cases
 * call transformStack with a stack transform and a diff callback or listener. The others push a
 * config, clear the stack, or call the presenter's onBack or onDismiss. Index 22 branches on the
 * device platform, and any index outside 0 to 24 branches on hasGiftCard. Every path returns Unit,
 * so the runner fits anywhere a no-argument Kotlin function is expected.
 */
package app.checkout2;

import app.navigation.FunctionReference;
import app.pickup.Contact;
import app.pickup.PickupInfoType;
import app.pickup.PickupLocationType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import serialization.lazy.AddressFormType;
import serialization.lazy.CheckoutPageType;

public final class CheckoutActionRunner implements Function0 {
    /**
     * Supplies the navStore, deviceInfo, hasGiftCard and the onBack and onDismiss callbacks that
     * the cases read.
     */
    public final CheckoutPresenter presenter;
    /**
     * Selects the case in invoke. Any value outside 0 to 24, negatives included, falls through to
     * the pickup-information default.
     */
    public final int index;

    public CheckoutActionRunner(CheckoutPresenter checkoutPresenter, int i) {
        this.index = i;
        this.presenter = checkoutPresenter;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            // Index 0 reshapes the stack with the shared SHIPPING_ADDRESS transform.
            case 0:
                nu.news.NavigationStore navigationStore = this.presenter.navStore;
                navigationStore.transformStack(CheckoutStackTransforms.SHIPPING_ADDRESS, new StackDiffCallback(19));
                return unit;
            // Indices 1 to 5 wrap one step singleton in a FunctionReference, each with its own
            // selector number and its own diff callback.
            case 1:
                nu.news.NavigationStore navigationStore2 = this.presenter.navStore;
                GiftCardNotSupportedStep giftCardNotSupportedStep = GiftCardNotSupportedStep.INSTANCE;
                navigationStore2.transformStack(new FunctionReference(giftCardNotSupportedStep, 13), new StackDiffCallback(16));
                return unit;
            case 2:
                nu.news.NavigationStore navigationStore3 = this.presenter.navStore;
                PaymentSummary paymentSummary = PaymentSummary.INSTANCE;
                navigationStore3.transformStack(new FunctionReference(paymentSummary, 14), new StackDiffCallback(17));
                return unit;
            case 3:
                nu.news.NavigationStore navigationStore4 = this.presenter.navStore;
                PaymentMethod paymentMethod = PaymentMethod.INSTANCE;
                navigationStore4.transformStack(new FunctionReference(paymentMethod, 15), new StackDiffCallback(18));
                return unit;
            case 4:
                nu.news.NavigationStore navigationStore5 = this.presenter.navStore;
                ContactInformationStep contactInformationStep = ContactInformationStep.INSTANCE;
                navigationStore5.transformStack(new FunctionReference(contactInformationStep, 17), new StackDiffCallback(21));
                return unit;
            case 5:
                nu.news.NavigationStore navigationStore6 = this.presenter.navStore;
                PickupContactInformation pickupContactInformation = PickupContactInformation.INSTANCE;
                navigationStore6.transformStack(new FunctionReference(pickupContactInformation, 18), new StackDiffCallback(22));
                return unit;
            // Index 6 leaves the stack untouched and hands back navigation to the presenter.
            case 6:
                this.presenter.onBack.invoke();
                return unit;
            // Indices 7 to 12 each apply a predefined CheckoutStackTransforms constant; only the
            // transform and the callback number differ between them.
            case 7:
                nu.news.NavigationStore navigationStore7 = this.presenter.navStore;
                navigationStore7.transformStack(CheckoutStackTransforms.SHIPPING_PAYMENT, new StackDiffCallback(24));
                return unit;
            case 8:
                nu.news.NavigationStore navigationStore8 = this.presenter.navStore;
                navigationStore8.transformStack(CheckoutStackTransforms.SHIPPING_REVIEW, new StackDiffCallback(25));
                return unit;
            case 9:
                nu.news.NavigationStore navigationStore9 = this.presenter.navStore;
                navigationStore9.transformStack(CheckoutStackTransforms.PICKUP_INFORMATION, new StackDiffCallback(26));
                return unit;
            case 10:
                nu.news.NavigationStore navigationStore10 = this.presenter.navStore;
                navigationStore10.transformStack(CheckoutStackTransforms.PICKUP_PAYMENT, new StackDiffCallback(27));
                return unit;
            case 11:
                nu.news.NavigationStore navigationStore11 = this.presenter.navStore;
                navigationStore11.transformStack(CheckoutStackTransforms.PICKUP_REVIEW, new StackDiffCallback(28));
                return unit;
            case 12:
                nu.news.NavigationStore navigationStore12 = this.presenter.navStore;
                navigationStore12.transformStack(CheckoutStackTransforms.ELIGIBILITY, new StackDiffCallback(29));
                return unit;
            // Index 13 is the first to pair a transform with a StackDiffListener instead of a
            // StackDiffCallback.
            case 13:
                this.presenter.navStore.transformStack(CheckoutStackTransforms.PICKUP_PAYMENT_NAVIGATION, new StackDiffListener(0));
                return unit;
            case 14:
                // Index 14 applies the AUTH transform.
                this.presenter.navStore.transformStack(CheckoutStackTransforms.AUTH, new StackDiffCallback(4));
                return unit;
            // Index 15 builds a ShippingMethod in Add mode and wraps it in StackFilter2 with mode
            // 1; index 24 uses Review mode with mode 0.
            case 15: {
                nu.news.NavigationStore navigationStore13 = this.presenter.navStore;
                Object companion = ShippingMethod.Companion;
                CheckoutPageType checkoutPageType = CheckoutPageType.Add;
                navigationStore13.transformStack(new StackFilter2(new ShippingMethod(checkoutPageType), 1), new StackDiffListener(2));
                return unit;
            }
            case 16:
                // Index 16 applies the composable eligibility transform with listener kind 3.
                this.presenter.navStore.transformStack(CheckoutStackTransforms.ELIGIBILITY_COMPOSABLE, new StackDiffListener(3));
                return unit;
            // Index 17 wraps a fresh LoyaltyShippingAddressForm in StackFilter with mode 1;
            // CheckoutComposable wraps the same form with mode 0.
            case 17: {
                nu.news.NavigationStore navigationStore14 = this.presenter.navStore;
                Object companion = LoyaltyShippingAddressForm.Companion;
                AddressFormType addressFormType = AddressFormType.Default;
                navigationStore14.transformStack(new StackFilter(new LoyaltyShippingAddressForm(), 1), new StackDiffListener(4));
                return unit;
            }
            // Index 18 applies the REVIEW_STEP transform.
            case 18:
                nu.news.NavigationStore navigationStore15 = this.presenter.navStore;
                navigationStore15.transformStack(CheckoutStackTransforms.REVIEW_STEP, new StackDiffCallback(3));
                return unit;
            // Index 19 is the only case that pushes a new config instead of transforming the
            // stack, passing null as the first argument and the Default location type.
            case 19: {
                nu.news.NavigationStore navigationStore16 = this.presenter.navStore;
                Object companion = PickupInfoEvent.Companion;
                PickupLocationType pickupLocationType = PickupLocationType.Default;
                navigationStore16.pushConfig(new PickupInfoEvent(null, pickupLocationType));
                return unit;
            }
            // Index 20 empties the whole navigation stack.
            case 20:
                this.presenter.navStore.clearStack();
                return unit;
            // Index 21 applies the SHIPPING transform.
            case 21:
                nu.news.NavigationStore navigationStore17 = this.presenter.navStore;
                navigationStore17.transformStack(CheckoutStackTransforms.SHIPPING, new StackDiffCallback(5));
                return unit;
            case 22:
                // When the check on the device platform and "Android" returns true, the stack is
                // rebuilt from a one-element array holding CheckoutPage through ArrayListMapper.
                // Otherwise CheckoutPage goes through a FunctionReference with a different diff
                // callback.
                if (Nn.q_2.C(this.presenter.deviceInfo.platform, "Android", false)) {
                    nu.news.NavigationStore navigationStore18 = this.presenter.navStore;
                    final CheckoutStep[] checkoutStepArr = {CheckoutPage.INSTANCE};
                    navigationStore18.transformStack(new ArrayListMapper(0, checkoutStepArr), new StackDiffCallback(7));
                } else {
                    nu.news.NavigationStore navigationStore19 = this.presenter.navStore;
                    navigationStore19.transformStack(new FunctionReference(CheckoutPage.INSTANCE, 7), new StackDiffCallback(6));
                }
                return unit;
            // Index 23 hands dismissal to the presenter's onDismiss callback.
            case 23:
                this.presenter.onDismiss.invoke();
                return unit;
            case 24: {
                nu.news.NavigationStore navigationStore20 = this.presenter.navStore;
                Object companion = ShippingMethod.Companion;
                CheckoutPageType checkoutPageType2 = CheckoutPageType.Review;
                navigationStore20.transformStack(new StackFilter2(new ShippingMethod(checkoutPageType2), 0), new StackDiffCallback(10));
                return unit;
            }
            default:
                // The default picks the pickup step from the gift-card state. With hasGiftCard
                // true it uses LoyaltyPickupInformation. Otherwise it uses a
                // GuestPickupInformation seeded with the fixture default contact and the Default
                // info type.
                if (this.presenter.hasGiftCard) {
                    nu.news.NavigationStore navigationStore21 = this.presenter.navStore;
                    LoyaltyPickupInformation loyaltyPickupInformation = LoyaltyPickupInformation.INSTANCE;
                    navigationStore21.transformStack(new FunctionReference(loyaltyPickupInformation, 10), new StackDiffCallback(11));
                } else {
                    nu.news.NavigationStore navigationStore22 = this.presenter.navStore;
                    Object companion = GuestPickupInformation.Companion;
                    Contact contact = ContactFixtures.defaultContact;
                    PickupInfoType pickupInfoType = PickupInfoType.Default;
                    GuestPickupInformation guestPickupInformation = new GuestPickupInformation(contact, pickupInfoType);
                    // The guest step goes through StackTopFilter with mode 0.
                    navigationStore22.transformStack(new StackTopFilter(guestPickupInformation, 0), new StackDiffCallback(12));
                }
                return unit;
        }
    }
}
