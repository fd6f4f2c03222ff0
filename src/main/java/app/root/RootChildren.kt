package app.root

import app.account2.PointsHistoryComponent
import app.auth.AuthOrigin
import app.checkout2.CheckoutRootComponent
import app.component2.ComponentContext
import app.guesthome.LoyaltyOverlayComponent
import app.modal.GiftCardComponent
import app.offers.OfferDetailsComponent
import app.rewards.RewardDetailsComponent
import app.shop.ShopRootComponent
import app.signin.SignInReason
import app.webview.BrowserComponent
import auth.Origin
import auth.SignInUserType
import shop.DelegatingStoreLocatorComponent
import signin.SignInRootComponent2
import storelocator2.StoreLocatorRootWrapper

/**
 * The child of the root's stack for [config]. The screens of the other configurations join here
 * as their parts come into the build.
 */
internal fun RootComponent.child(config: Any, componentContext: ComponentContext): Any = when (config) {
    TabBar.INSTANCE -> IRootComponent.Child.Shop(ShopRootComponent(componentContext))
    is RootConfig.SignIn -> IRootComponent.Child.SignIn(signIn(config, componentContext))
    is SignInRoot -> IRootComponent.Child.SignIn(signIn(config, componentContext))
    is NCStoreLocatorRoot -> IRootComponent.Child.StoreLocator(
        DelegatingStoreLocatorComponent(componentContext, config.productId, config.origin, null, config.runOnStoreSelected),
    )
    is RootConfig.GiftCard -> IRootComponent.Child.GiftCard(giftCard(config, componentContext))
    is AddGiftCardToBasket -> IRootComponent.Child.GiftCard(
        GiftCardComponent(componentContext, false, null, config.productId, config.isVirtual) { goBack() },
    )
    is RootConfig.PointsHistory -> AccountSettingsAction(PointsHistoryComponent(componentContext, { goBack() }, { goBack() }))
    is CheckoutRoot -> RewardsAction(
        CheckoutRootComponent(componentContext, config.order, { goBack() }, { showAuthGate(Origin.CHECKOUT) }, { goBack() }),
    )
    GuestLoyaltyOverlay -> OfferAction(LoyaltyOverlayComponent(componentContext) { goBack() })
    is WebViewRoot -> OrderAction(
        BrowserComponent(componentContext, config.url, config.title, config.analyticsScreenName, config.analyticsScreenType, null),
    )
    is RootConfig.Help -> InboxAction(StoreLocatorRootWrapper(componentContext, config.screenType, null))
    // A wallet reward's detail page, on the reward tapped of the wallet's list; its back goes back.
    is RewardDetailPageConfig -> GiftCardAction(RewardDetailsComponent({ goBack() }, config.index, config.rewards, componentContext))
    // A wallet offer's detail page, on the offer tapped of the wallet's offers.
    is OffersDetailPage -> SearchAction2(OfferDetailsComponent(null, null, null, config.index, config.offers, componentContext))
    else -> error("No screen for $config in the build yet")
}

/**
 * The sign-in form for [config]: a re-authentication signs a logged-out member in again, the
 * loyalty sign-in an existing member. Signed in, the root runs the config's follow-up or goes back;
 * changing the email goes back to where it was entered.
 */
private fun RootComponent.signIn(config: RootConfig.SignIn, componentContext: ComponentContext) = SignInRootComponent2(
    componentContext,
    onChangeEmail = { goBack() },
    signInUserType = if (config.reason == SignInReason.Loyalty) SignInUserType.ExistingLoyalty else SignInUserType.LoggedOutLoyalty,
    email = config.email,
    baseUrl = appConfig.baseUrl(),
    authOrigin = when {
        config.reason == SignInReason.ReAuthenticateToAccountDetails -> Origin.ACCOUNT
        config.reason == SignInReason.ReAuthenticateToShowPin -> Origin.WALLET
        authOrigin == AuthOrigin.CHECKOUT -> Origin.CHECKOUT
        authOrigin == AuthOrigin.AUTH_REQUIRED_DEEP_LINK -> Origin.INTERNAL_DEEPLINK
        else -> Origin.HOME
    },
    onLogin = { _, _ -> config.onSuccess?.invoke() ?: goBack() },
)

/**
 * The sign-in form for a sign-in request of the loyalty flows: the request's email, as its kind of user. Signed
 * in, or on changing the email, the root goes back.
 */
private fun RootComponent.signIn(config: SignInRoot, componentContext: ComponentContext) = SignInRootComponent2(
    componentContext,
    onChangeEmail = { goBack() },
    signInUserType = config.signInUserType,
    email = config.email,
    baseUrl = appConfig.baseUrl(),
    authOrigin = if (authOrigin == AuthOrigin.CHECKOUT) Origin.CHECKOUT else Origin.HOME,
    onLogin = { _, _ -> goBack() },
)

/**
 * The gift card form for a gift card of the bag: prefilled from it, electronic when the card is virtual; done,
 * the root goes back.
 */
private fun RootComponent.giftCard(config: RootConfig.GiftCard, componentContext: ComponentContext) = GiftCardComponent(
    componentContext,
    isRemote = true,
    giftCard = config.giftCard,
    productId = config.giftCard.productId,
    isElectronic = config.giftCard.isVirtualGiftCard,
    runOnStoreSelected = { goBack() },
)

/** The child of the root's overlays for [config]. */
internal fun RootComponent.overlayChild(config: Any, componentContext: ComponentContext): Any =
    child(config, componentContext)
