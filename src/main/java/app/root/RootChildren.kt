package app.root

import account.onboarding.EmailRestrictedRootWrapper
import account.onboarding.LoyaltyAccountDeletedGracePeriod
import account.onboarding.LoyaltyAccountDisabled
import account.onboarding.LoyaltyAccountSuspended
import account.onboarding.LoyaltyAccountTerminatedGracePeriod
import account.onboarding.LoyaltyAccountUnknown
import account.onboarding.POSAccount
import app.account2.AccountDetailsComponent
import app.account2.PointsHistoryComponent
import app.account2.PrivacyPortalComponent
import app.account2.WebViewComponent
import app.analytics2.AnalyticsDetail
import app.auth.SlasAccessModeProvider
import app.auth.AuthOrigin
import app.checkout2.CheckoutRootComponent
import app.checkout2.ScreenComponentDelegate
import app.checkout3.OnboardingComponent
import app.confirmation.IneligibleZipRootComponent
import app.coroutine.BottomNavigation
import app.dalnetro.DalneTroComponent
import app.deals.DealDetailsDelegate
import app.featureflags.SiteComponent
import app.melrivo.DelegatingRootComponent
import app.giftcard.AccountLoadComponent
import app.giftcard.GiftCardDetailsComponent
import app.component2.ComponentContext
import app.guesthome.LoyaltyOverlayComponent
import app.menu.NavigationTabType
import app.modal.GiftCardComponent
import app.onboarding.OnboardingFlowType
import app.offers.OfferDetailsComponent
import app.rewards.RewardDetailsComponent
import app.shop.ShopRootComponent
import app.signin.SignInReason
import app.torrebex.NavigationType
import app.torrebex.TorreBexComponent
import app.webview.BrowserComponent
import auth.Origin
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.router.stack.replaceAll
import auth.SignInUserType
import menu.ChannelType
import org.koin.core.component.get
import rewards.RewardsComponent
import shop.BagStateMapper
import shop.DelegatingStoreLocatorComponent
import shop.ShopRootState
import signin.SignInRootComponent2
import storelocator2.StoreLocatorRootWrapper

/**
 * The child of the root's stack for [config]. The screens of the other configurations join here
 * as their parts come into the build.
 */
internal fun RootComponent.child(config: Any, componentContext: ComponentContext): Any = when (config) {
    TabBar.INSTANCE -> IRootComponent.Child.Shop(
        ShopRootComponent(
            componentContext, RootPairActionHandler(this, 2), RootPairActionHandler(this, 3), RootPairActionHandler(this, 4),
            RootPairActionHandler(this, 5), RootPairActionHandler(this, 6),
        ),
    )
    is RootConfig.SignIn -> IRootComponent.Child.SignIn(signIn(config, componentContext))
    is SignInRoot -> IRootComponent.Child.SignIn(signIn(config, componentContext))
    is CreateAccount -> StoreAction(createAccount(config, componentContext))
    is NCStoreLocatorRoot -> BillingAction(
        DelegatingStoreLocatorComponent(componentContext, config.productId, config.origin, null, config.runOnStoreSelected),
    )
    is EditGiftCardInBasket -> DealsAction(giftCard(config, componentContext))
    is AddGiftCardToBasket -> DealsAction(
        GiftCardComponent(componentContext, false, null, config.productId, config.isVirtual) { goBack() },
    )
    is PointsHistoryConfig -> AccountSettingsAction(PointsHistoryComponent(componentContext, { goBack() }, { goBack() }))
    is CheckoutRoot -> RewardsAction(
        CheckoutRootComponent(componentContext, config.order, { goBack() }, { showAuthGate(Origin.CHECKOUT) }, { goBack() }),
    )
    GuestLoyaltyOverlay -> OfferAction(LoyaltyOverlayComponent(componentContext) { goBack() })
    is WebViewRoot -> OrderAction(
        BrowserComponent(componentContext, config.url, config.title, config.analyticsScreenName, config.analyticsScreenType, null),
    )
    is StoreLocatorRoot -> InboxAction(StoreLocatorRootWrapper(componentContext, config.screenType, null))
    is RootConfig.Link -> EventAction(accountPage(config.link, "orders", componentContext))
    is Orders -> EventAction(accountPage(config.orderLink, "orders", componentContext))
    is AddressesConfig -> EventAction(accountPage(config.addressLink, "addresses", componentContext))
    is PaymentMethods -> EventAction(accountPage(config.addressLink, "payment methods", componentContext))
    // The guest sign-in sheet: closed, it goes back; an email submitted, it gives way to the screen that the email's account leads to.
    is GuestSignInBottomSheet -> ItemAction(TorreBexComponent(componentContext, { goBack() }, config.email) { type, email, date, end ->
        goBack()
        navigateToAccount(type, email, date, end)
    })
    is RootConfig.ProductDetail -> IRootComponent.Child.ProductDetail(productDetail(config, componentContext))
    // A wallet reward's detail page, on the reward tapped of the wallet's list; its back goes back.
    is RewardDetailPageConfig -> GiftCardAction(RewardDetailsComponent({ goBack() }, config.index, config.rewards, componentContext))
    // A wallet deal's detail page, on the deal tapped of the wallet's deals; its back goes back.
    is DealDetailPage -> DealDetailsDelegate({ goBack() }, config.index, config.deals, componentContext)
    // A wallet offer's detail page, on the offer tapped of the wallet's offers.
    is OffersDetailPage -> SearchAction2(OfferDetailsComponent(null, null, null, config.index, config.offers, componentContext))
    // A wallet gift card's page, on the card tapped of the wallet's gift cards; its back goes back.
    is GiftCardDetailPage -> GroupAction(GiftCardDetailsComponent({ goBack() }, config.index, config.giftCards, componentContext, ""))
    // The wallet's gift card form ("load gc"): a card added, the root goes back to the wallet, which shows it.
    is AddGiftCardAsPaymentMethod -> CheckoutAction(
        AccountLoadComponent(componentContext, giftCardRepository) { goBack(); config.onAddToWallet() },
    )
    is RestrictedEmailSignInRoot -> FavoritesAction(EmailRestrictedRootWrapper(componentContext, config.accountType, RootActionHandler(this, 1)))
    // The page on how the rewards work, which the member's home opens from its link.
    is HowRewardsWork -> ProductAction(RewardsComponent(componentContext, config))
    // The first start's education screens, queued by the session's start-up job: the push one goes on to
    // the location one over the tabs, which goes back.
    PushNotification.INSTANCE -> CartAction(
        ScreenComponentDelegate(componentContext) { stackNavigation.replaceAll(TabBar.INSTANCE, LocationPermission.INSTANCE) },
    )
    LocationPermission.INSTANCE -> PaymentAction(ScreenComponentDelegate(componentContext, { goBack() }, 0.toByte()))
    // The love-it list's scan button: the scan screen (the scan variant of the education screens' class); its cancel goes back.
    FullAssetCard -> AddressBookAction(ScreenComponentDelegate(componentContext, { goBack() }, ' '))
    // A member's account details, opened once the member has signed in again; its back goes back, deleting the
    // account opens that page.
    AccountDetails.INSTANCE -> BrowseAction(AccountDetailsComponent(componentContext, { goBack() }, { navigateTo(DeleteAccount.INSTANCE) }))
    // Deleting the account (the account details page's delete): the privacy portal's web form, where the member
    // signs out; its back goes back.
    DeleteAccount.INSTANCE -> ViewAction(PrivacyPortalComponent(componentContext) { goBack() })
    // The ineligible zip's flow (the root's pair callback 0 or 1, with the shopper's email and zip): its email form
    // and confirmation; closed, the root goes back.
    is InEligibleZipFlowRoot -> ReviewAction(IneligibleZipRootComponent(componentContext, config.email, config.zipCode) { goBack() })
    // The testing menu (resumeQueue): the flags and site settings, on the app's preferences and files; its back goes
    // back, its other button opens the components catalog.
    TestingMenu.INSTANCE -> MenuAction(
        SiteComponent(componentContext, get(), get(), { navigateTo(RootConfig.ComponentsCatalog) }, { goBack() }),
    )
    RootConfig.ComponentsCatalog -> ValueAction(DelegatingRootComponent(componentContext))
    // The account menu's customer care: the menu item's page on the site; back goes back.
    CustomerCare.INSTANCE -> EventAction(accountPage(accountMenuLink(ChannelType.CustomerService), "customer care", componentContext))
    // The account menu's love-it list: the member's saved products; continue shopping goes back to the shop tab.
    LoveItList.INSTANCE -> OrderAction2(
        DalneTroComponent(componentContext, { goBack(); findShopComponent()?.selectTab(NavigationTabType.SHOP, false) }, {}),
    )
    else -> error("No screen for $config in the build yet")
}

/**
 * The sign-in form for [config]: a re-authentication signs a logged-out member in again, the
 * loyalty sign-in an existing member. Signed in, the root runs the config's follow-up, opens the account details
 * that the member re-authenticated for, or goes back;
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
    onLogin = { _, _ ->
        config.onSuccess?.invoke() ?: if (config.reason == SignInReason.ReAuthenticateToAccountDetails) showAccountDetails() else goBack()
    },
)

/** Signed in again for the account details: the sign-in form gives way to the account details page (not twice on top). */
private fun RootComponent.showAccountDetails() {
    goBack()
    stackNavigation.pushNew(AccountDetails.INSTANCE)
}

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
 * The onboarding form's sign-up for a guest with no account, for the config's email (empty when none is known).
 * Signed up, put off, dismissed or left, the root goes back.
 */
private fun RootComponent.createAccount(config: CreateAccount, componentContext: ComponentContext) = OnboardingComponent(
    componentContext,
    OnboardingFlowType.SIGNUP,
    config.email,
    password = null,
    config = null,
    authOrigin = if (authOrigin == AuthOrigin.CHECKOUT) Origin.CHECKOUT else Origin.HOME,
    onContinue = { goBack() },
    onBack = { goBack() },
    onSkip = { goBack() },
    onDismiss = { goBack() },
)

/**
 * The gift card form for a gift card of the bag: prefilled from it, electronic when the card is virtual; done,
 * the root goes back.
 */
private fun RootComponent.giftCard(config: EditGiftCardInBasket, componentContext: ComponentContext) = GiftCardComponent(
    componentContext,
    isRemote = true,
    giftCard = config.giftCard,
    productId = config.giftCard.productId,
    isElectronic = config.giftCard.isVirtualGiftCard,
    runOnStoreSelected = { goBack() },
)

/**
 * The account's web page at [link] (a path of the site, as the account menu's items give it), tracked as
 * [screenName]; back goes back.
 */
private fun RootComponent.accountPage(link: String, screenName: String, componentContext: ComponentContext) =
    WebViewComponent(
        componentContext,
        { goBack() },
        appConfig.baseUrl(),
        link,
        AnalyticsDetail(screenName),
        get<SlasAccessModeProvider>().isEnabled(),
    )

/** The link of the account menu's item of [type] (none: the site's start page). */
internal fun RootComponent.accountMenuLink(type: ChannelType): String =
    get<BottomNavigation>().items.firstOrNull { it.type == type }?.link.orEmpty()

/**
 * Where the guest sign-in's email screen sends an email by its account: the sign-in form (as a loyalty member, a
 * cancelled member who may reactivate, or a web account), creating an account, or the restricted-email screen with
 * the account's restriction (a grace period's status change and end dates).
 */
internal fun RootComponent.navigateToAccount(navEvent: NavigationType, email: String, terminationDate: String, graceDate: String) {
    when (navEvent) {
        NavigationType.LOYALTY_IS_LOGGED_IN_EVENT -> enqueue(SignInRoot(email, SignInUserType.ExistingLoyalty, null))
        NavigationType.LOYALTY_DELETED_RESTRICT_WITH_GRACE_PERIOD_EVENT ->
            enqueue(RestrictedEmailSignInRoot(LoyaltyAccountDeletedGracePeriod(terminationDate, graceDate)))
        NavigationType.LOYALTY_CANCEL_IS_LOGGED_IN_EVENT -> enqueue(SignInRoot(email, SignInUserType.CancelledNewLoyalty, null))
        NavigationType.LOYALTY_TERMINATED_RESTRICT_WITH_GRACE_PERIOD_EVENT ->
            enqueue(RestrictedEmailSignInRoot(LoyaltyAccountTerminatedGracePeriod(terminationDate, graceDate)))
        NavigationType.LOYALTY_DISABLED_RESTRICT_EVENT -> enqueue(RestrictedEmailSignInRoot(LoyaltyAccountDisabled))
        NavigationType.LOYALTY_SUSPENDED_RESTRICT_EVENT -> enqueue(RestrictedEmailSignInRoot(LoyaltyAccountSuspended))
        NavigationType.CREATE_ACCOUNT_EVENT -> enqueue(CreateAccount(email))
        NavigationType.EMAIL_HAS_LOYALTY_ACCOUNT_EVENT -> enqueue(SignInRoot(email, SignInUserType.Web, null))
        NavigationType.POS_ACCOUNT_EVENT -> enqueue(RestrictedEmailSignInRoot(POSAccount(email)))
        NavigationType.LOYALTY_UNKNOWN_RESTRICT_EVENT -> enqueue(RestrictedEmailSignInRoot(LoyaltyAccountUnknown))
    }
}

/**
 * The product page of [config]'s product. Its close goes back; a product that it opens (its product callback, as
 * the shop stack's hands it a product id) opens as the root's product page; its reviews tile (a sub-menu and the
 * product) opens the product's reviews page on the native shop, brought to the front, as the shop's own page does.
 */
private fun RootComponent.productDetail(config: RootConfig.ProductDetail, componentContext: ComponentContext): ShopRootState {
    val openProduct: (Any?, Any?) -> Unit = { productId, _ -> openProduct(productId as String, config.fromSearch) }
    val openSubMenu: (Any?, Any?) -> Unit = { menuTitle, product -> findActiveShopComponent()?.openProductSubMenu(menuTitle, product) }
    val bagStateMapper = object : BagStateMapper {}
    return ShopRootState(componentContext, config.productId, { goBack() }, openSubMenu, bagStateMapper, openProduct, bagStateMapper)
}

/** The child of the root's overlays for [config]. */
internal fun RootComponent.overlayChild(config: Any, componentContext: ComponentContext): Any =
    child(config, componentContext)
