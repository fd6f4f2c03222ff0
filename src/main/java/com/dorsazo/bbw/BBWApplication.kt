package com.dorsazo.bbw

import analytics.AnalyticsManager
import android.app.Application
import android.net.ConnectivityManager
import android.util.Log
import paypal.checkout.CheckoutHandler
import api.LoyaltyApi
import app.analytics3.AnalyticsStart
import app.async.ProductSearchClient
import app.auth.TokenClient
import app.auth4.AuthSession
import app.auth4.AuthenticatedSession
import app.auth4.ClientSettings
import app.auth4.SlasAuthManager
import app.bridge.ItemRequestConfig
import app.cards2.HomeContentRepository
import app.home.HomeModulesFetcher
import app.home.nav.BottomNavRepository
import app.coroutines2.StoryTellingRepository
import app.cart2.CartMerger
import app.catalog2.ItemRepository
import app.color.ThemeHolder
import app.checkout.Platform
import app.checkout3.LylAnalyticsEventBus
import app.checkout4.CheckoutRepository
import app.component2.ComponentContext
import app.plp.PlpRepository
import app.build.BuildFlavor
import app.component.base.NoOpFeatureFlags
import app.component.base.RemoteFeatureFlags
import app.config.AppConfig
import app.config.data.ScentScriptionConfigData
import app.config.sitecfg.SiteConfigRepository
import app.config.ConfigRepository
import app.config2.AppConfigRepository
import app.error.ErrorStateRepository
import app.loyalty.LoyaltyRepository
import app.payment.PaymentRepository
import app.sync.SyncStateRepository
import app.menu.MenuDestinationResolver
import app.region.CountryRegionProvider
import app.auth.SlasAccessModeProvider
import app.coroutine.BottomNavigation
import app.navigation.destination.DestinationResolver
import app.navigation.destination.menuConfigOf
import app.constructor.ProductReviewsLoader
import app.constructor.RendavoEventTracker
import app.constructor.ConsentBroadcastReceiver
import app.constructor.OneTrustManager
import app.constructor.PerimeterXManager
import app.privacy.ConsentProvider
import app.coroutines.StoreLocatorRepository
import app.coroutines3.PointHistoryRepository
import app.coroutine3.EmailCaptureRepository
import app.flow2.EventFlow
import app.flow2.FlowBus
import org.koin.core.context.GlobalContext
import app.flow4.NetworkAdapter
import app.lifecycle2.LifecycleTracker
import app.analytics.AnalyticsService
import app.logging.Logger
import app.ui3.BiometricAvailability
import app.loading.OfferOptInService
import app.loyalty2.EnrollmentMessenger
import app.members.MemberSearchRepository
import app.model.ModelHolder
import app.network.RewardsRepository
import app.giftcard.GiftCardRepository
import service.GiftCardService
import app.network2.NetworkConnectivityMonitor
import app.network.ApiConfig
import app.pelrinix.ImageLoader
import app.product.CarouselRepository
import app.product.ProductRepository
import app.prefs.PreferenceStore
import app.ratings2.SocialProofRepository
import app.reviews.ProfileService
import app.scent.config.ConfigWrapper
import app.session.SessionManager
import app.session.SessionRepository
import app.session3.AuthSessionStore
import app.state.SessionState
import app.featureflag.FeatureFlags
import app.guesthome.GuestHomeComponent
import app.settings.GlobalSettingsLoader
import app.shop.HomeTab
import app.shop.AccountTab
import app.shop.WalletTab
import app.shop.LoveItListTab
import app.dalnetro.DalneTroComponent
import app.startup.WalletComponent
import app.account2.AccountLandingComponent
import app.shop.NativeCommerceTab
import app.constructor.ConstructorTracker
import app.search.SearchRepository
import pricing.PriceRangeProvider
import storeoptions.UserStoreOptions
import app.navigation2.AppRootComponent
import app.navigation2.LinkDataHandler
import app.navigation2.RootCallbackAdapter
import shop.ShopRootComponent as NativeShopRoot
import app.shop.WebTab
import app.store2.MemberLoyaltyStore
import app.sync.flow.ShopTabLoader
import app.store.fetch.StoreLocator
import app.store.StoreRepository
import app.store.StoreSelectionRepository
import app.ui3.FileStorage
import app.update3.AppUpdateChecker
import app.util.AnalyticsTracker
import app.util.RuleParser
import com.valdelio.bvandroidsdk.BVConversationsClient
import com.valdelio.bvandroidsdk.BVSDK
import network.ApiClient
import reporting.ErrorReporter
import network.GraphQlExecutor
import network.NetworkMonitor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import store.search.StoreSearchClient
import org.koin.dsl.binds
import org.koin.dsl.module
import apiclient.ApiClient as RestClient
import home.MainComponent
import app.checkout.network.CheckoutRepository as BasketService
import datastore.MockWebServerRegistry
import app.cache.SessionCache
import app.session2.SessionFetcher

/**
 * The current app's application class (named in the manifest). It publishes itself as [instance]
 * for the start-up pieces that read it, and sets them going in [onCreate].
 */
open class BBWApplication : Application() {
    lateinit var analytics: AnalyticsManager

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The dependency container comes first: the screens and the start-up jobs take their
        // services from it.
        RuleParser.startKoinApplication(services())
        // The bot defence, before any request.
        GlobalContext.get().get<PerimeterXManager>()
        // Foreground and background state, and the current activity, for the analytics pieces.
        registerActivityLifecycleCallbacks(LifecycleTracker)
        registerComponentCallbacks(LifecycleTracker)
        analytics = AnalyticsStart.start(this)
    }

    /**
     * The app's services as its dependency modules define them (app/di, app/di2), for those whose
     * classes are in the build: the shopper session, the GraphQL and REST clients, and the stores
     * and repositories made from them, each one instance.
     */
    private fun services(): Module = module {
        single { PreferenceStore(getSharedPreferences("app_preferences", MODE_PRIVATE)) }
        single { AuthSessionStore(get()) }
        single { SlasAuthManager(get(), SHOP_URL) } binds arrayOf(AuthenticatedSession::class, AuthSession::class, ClientSettings::class)
        single { SessionManager(get()) }
        // The session as the screens read it, and whether its shopper is a loyalty member.
        single<SessionRepository> { get<SessionManager>() }
        single<LoyaltyRepository> { get<SessionManager>() }
        // QA builds read the flags from the preference store (the debug menu sets them); the others get fixed flags.
        single<FeatureFlags> { if (BuildFlavor().isQa()) RemoteFeatureFlags(get()) else NoOpFeatureFlags() }
        single { AppConfig(get(), SHOP_URL, guestSignIn = true) }
        // Whether the visit waits in the waiting room (the navigator's check).
        single { SessionState(get()) }
        // The shop's web tab, made on the tab's context with the shop's base URL.
        factory<WebTab> { (context: ComponentContext) -> MainComponent(context, get<AppConfig>().baseUrl()) }
        // The design system's themes, each holder with its own map, filled when a theme is registered.
        single { ThemeHolder().apply { themes = HashMap() } }
        single { GraphQlExecutor(GRAPHQL_URL) }
        single { ApiClient(get()) }
        single { PlpRepository(get()) }
        single { ErrorReporter { Log.e("BBWApplication", it.message, it.throwable) } }
        // The app's global settings (the search switch among them), read from the GraphQL server.
        single { GlobalSettingsLoader(get(), get()) }
        // The bottom navigation's tabs with the shop tab's content (the shop landing reads them), from the GraphQL server.
        single { BottomNavRepository(get(), get()) }
        // The shop tab's loader: a navigation page's categories and cards (its content and promotion cards), from the
        // GraphQL server.
        single { ShopTabLoader(get(), get()) }
        // The site's preferences (payment options, store pick-up, gift card amounts...), from the GraphQL server, kept in the app's files.
        single { SiteConfigRepository(get(), get(), object : MockWebServerRegistry {}, get()) }
        // The recommendation tracker (on the personalization engine) and the reviews service (on the reviews SDK,
        // set up here), with the products' social proof and ratings on them, and the home's content.
        single { RendavoEventTracker() } binds arrayOf(ImageLoader::class)
        single<ProfileService> { ProductReviewsLoader(BVConversationsClient.Builder(BVSDK.builder(this@BBWApplication, packageName).build()).build()) }
        single { SocialProofRepository(get(), get(), get()) }
        single { HomeContentRepository(get(), get(), get(), get(), get(), get()) }
        // The product page's product, content blocks and recommendation carousel, on the GraphQL client and the tracker
        // (the modules' ProductConfig); the root holds it as its ProductRepository.
        single { CarouselRepository(ApiConfig(get(), get()), get<AuthSessionStore>(), get(), get(), get()) } binds arrayOf(ProductRepository::class)
        // The storytelling landing page's content, with its blocks' recommendation carousels, on the same client and tracker.
        single { StoryTellingRepository(ApiConfig(get(), get()), get(), get<AuthSessionStore>(), get(), get(), get()) }
        single { StoreLocatorRepository(get(), get()) }
        single { FileStorage(filesDir) }
        single { NetworkMonitor(this@BBWApplication) }
        // The connectivity state that the shop reads (as the native modules make it, on the connectivity service).
        single { NetworkConnectivityMonitor(getSystemService(ConnectivityManager::class.java)) }
        // The app's logger (the connectivity state's and the image loads' failures); it writes to the log while
        // app/datadog is out.
        single { Logger { Log.e(it.tag ?: "BBWApplication", it.message, it.throwable) } }
        // Where the screens send their views (ScreenTracker): the app's analytics.
        single<EventFlow> { analytics }
        // The loyalty service (named as the dependency modules name it); its calls carry the shopper session's token.
        factory(named(BOND_WITH_AUTH)) {
            val auth = get<SlasAuthManager>()
            ScentScriptionConfigData(NetworkAdapter(TokenClient(
                REWARDS_URL,
                { mapOf("Authorization" to "Bearer ${auth.tokenStorage.slasAccessToken}") },
                { false },
                {},
            )))
        }
        // The content service, without the shopper's session (named as the dependency modules name it).
        factory(named(MGT)) { ScentScriptionConfigData(NetworkAdapter(TokenClient(COMMERCE_URL, { emptyMap() }, { false }, {}))) }
        single { AppConfigRepository(ModelHolder(get(named(MGT))), get()) }
        single<ConfigRepository> { get<AppConfigRepository>() }
        // The bottom navigation's menu (tabs, account menu, wallet tabs), from the content service, kept in the app's files.
        single { BottomNavigation(ConfigWrapper(get(named(MGT))), get()) }
        // The root's deep links resolve on that menu, as it stands when each one is opened.
        single { get<BottomNavigation>().let { navigation -> DestinationResolver { menuConfigOf(navigation) } } }
        // The web page's links to the account menu, its sign-in origin and privacy page, on the same menu and app config.
        single { MenuDestinationResolver(get(), CountryRegionProvider(), get()) }
        // The web page's cookies: the login service's access mode, as the session store keeps it.
        single { SlasAccessModeProvider(get()) }
        // The content service with the loyalty guest token that the session keeps (named as the dependency modules
        // name it), and the order confirmation's email capture on it.
        factory(named(MGT_WITH_BOND_GUEST)) {
            val session = get<AuthSessionStore>()
            ScentScriptionConfigData(NetworkAdapter(TokenClient(
                COMMERCE_URL,
                { mapOf("Authorization" to session.storage.getString("bond_guest_token", "").orEmpty()) },
                { false },
                {},
            )))
        }
        single { EmailCaptureRepository(ConfigWrapper(get(named(MGT_WITH_BOND_GUEST)))) }
        // The check for a newer version of the app, on the content service.
        single { AppUpdateChecker(Platform.ANDROID, MemberSearchRepository(get(named(MGT))), get(), get()) }
        // The home's content modules from the content service, kept in the app's files for when it can't be reached.
        single { HomeModulesFetcher(ConfigWrapper(get(named(MGT))), get(), get()) }
        // The shop root's home tab: the home of its modules, for the session's guest or member.
        factory<HomeTab> { (context: ComponentContext) -> GuestHomeComponent(context) }
        factory<AccountTab> { (context: ComponentContext) -> AccountLandingComponent(context) }
        // The wallet tab: a reward's, a deal's, an offer's or a gift card's tile opens its detail page on the root, through
        // the tab bar's callbacks (the root's pair callbacks).
        factory<WalletTab> { (context: ComponentContext, tabBar: AppRootComponent) ->
            WalletComponent(
                null,
                RootCallbackAdapter(2, tabBar),
                null,
                RootCallbackAdapter(4, tabBar),
                RootCallbackAdapter(5, tabBar),
                "",
                RootCallbackAdapter(6, tabBar),
                context,
            )
        }
        // The shop root's love-it list tab: the member's saved products, with the shop root's callbacks.
        factory<LoveItListTab> { (context: ComponentContext, onContinueShopping: () -> Unit, callback: () -> Unit) ->
            DalneTroComponent(context, onContinueShopping, callback)
        }
        // The shop root's native shop tab: the shop's own stack, with the tab bar's link handler.
        factory<NativeCommerceTab> { (context: ComponentContext, links: LinkDataHandler) -> NativeShopRoot(context, links) }
        // What its product list reads besides the search: the chosen store, the gift cards' price range (of the site's
        // configuration), and the search service's tracker (a stand-in).
        single { UserStoreOptions(get()) }
        single { PriceRangeProvider(get()) }
        single { ConstructorTracker() }
        // What the screens report their events through (the product page, the gift card form, the root).
        single { AnalyticsTracker() }
        // The product search's session (the member's home gives it the signed-in shopper's id).
        single { SearchRepository() }
        // The shop's commerce service; its calls carry the shopper session's token (named as the dependency modules name it).
        factory(named(SFCC)) {
            val auth = get<SlasAuthManager>()
            ScentScriptionConfigData(NetworkAdapter(TokenClient(
                SFCC_URL,
                { mapOf("Authorization" to "Bearer ${auth.tokenStorage.slasAccessToken}") },
                { false },
                {},
            )))
        }
        single { ProductSearchClient(ModelHolder(get(named(SFCC)))) }
        single { StoreSearchClient(MemberSearchRepository(get(named(SFCC)))) }
        // The commerce site's session hook for the app's shopper (the platform and the session's token), on the commerce service.
        single { SessionFetcher(MemberSearchRepository(get(named(SFCC))), Platform.ANDROID, object : SessionCache {}, get()) }
        // The shopper's chosen store (the root's store repository), kept in the session.
        single<StoreRepository> { StoreSelectionRepository(get(), get()) }
        single { MemberLoyaltyStore(LoyaltyApi(get(named(BOND_WITH_AUTH)), get()), get(), get<SlasAuthManager>(), get(), get(), get()) }
        // The loyalty service without the shopper's session (named as the dependency modules name it): the member
        // search carries its own client token.
        factory(named(BOND)) { ScentScriptionConfigData(NetworkAdapter(TokenClient(REWARDS_URL, { emptyMap() }, { false }, {}))) }
        // The email screen's account lookup (the member search by email).
        single { StoreLocator(MemberSearchRepository(get(named(BOND))), get()) }
        single { PointHistoryRepository(ConfigWrapper(get(named(BOND_WITH_AUTH))), get(), get(), get()) }
        single { OfferOptInService(ConfigWrapper(get(named(BOND_WITH_AUTH))), get()) }
        // The marketing cloud's messaging service (named as the dependency modules name it); its calls carry the
        // marketing cloud's token that the session fetched for the email enrollment.
        factory(named(SFMC)) {
            val auth = get<SlasAuthManager>()
            ScentScriptionConfigData(NetworkAdapter(TokenClient(
                SFMC_URL,
                { mapOf("Authorization" to "Bearer ${auth.tokenStorage.storage.getStringOrNull(SlasAuthManager.KEY_SFMC_ACCESS_TOKEN)}") },
                { false },
                {},
            )))
        }
        single { EnrollmentMessenger(ConfigWrapper(get(named(SFMC)))) }
        single {
            val config = ItemRequestConfig()
            config.scentConfig = RestClient(COMMERCE_URL)
            config.clientSettings = get()
            config.siteSuffix = "&siteId=DorsaZoWorks"
            ItemRepository(config)
        }
        single { BasketService(RestClient(COMMERCE_URL), get()) }
        single { CheckoutRepository(get(), get()) }
        // What the bag's delivery options read besides the basket: the payment ways and total, the error and sync states.
        single { PaymentRepository(get()) }
        single { ErrorStateRepository() }
        single { SyncStateRepository() }
        // The activity's checkout return handler (the payment SDK's stand-in).
        single { CheckoutHandler() }
        // The guest's basket merged into the signed-in shopper's (as the dependency modules make it).
        single { CartMerger(get<AuthSessionStore>(), get(), get()) }
        // The coupon and gift card gateway (named as the dependency modules name it); its calls carry the shopper session's token.
        factory(named(COUPON_HUB_GATEWAY)) {
            val auth = get<SlasAuthManager>()
            ScentScriptionConfigData(NetworkAdapter(TokenClient(
                GATEWAY_URL,
                { mapOf("Authorization" to "Bearer ${auth.tokenStorage.slasAccessToken}") },
                { false },
                {},
            )))
        }
        // The wallet's rewards, offers and gift cards, both services on the gateway (the root's gift card repository).
        single {
            RewardsRepository(
                ModelHolder(get(named(COUPON_HUB_GATEWAY))),
                MemberSearchRepository(get(named(COUPON_HUB_GATEWAY))),
                get(), get(), get(), get(), get(),
            )
        } binds arrayOf(GiftCardRepository::class)
        // The gift card page's service: the cards whose PIN is shown.
        single { GiftCardService() }
        // What the sign-in form takes from the container (the modules' AnalyticsService and BiometricAvailability).
        single { AnalyticsService(this@BBWApplication) }
        single { BiometricAvailability(this@BBWApplication) }
        // Where the onboarding form sends its taps and impressions: the app's analytics.
        single { LylAnalyticsEventBus() }
        // The consent SDK's manager (the root and the site settings take it), its receiver on the consent categories'
        // broadcasts; what a category's consent changes in the app is in no file.
        single { OneTrustManager(this@BBWApplication, ConsentBroadcastReceiver { _, _ -> }) } binds arrayOf(ConsentProvider::class)
        // The bot defence (its SDK a stand-in), started with the app; the testing menu shows its visitor id. The
        // challenges that it reports go on the app's event bus, to the analytics.
        single { PerimeterXManager(this@BBWApplication) }
        single<FlowBus> { FlowBus { analytics.trackEvent(it.name, it.attributes) } }
    }

    companion object {
        lateinit var instance: BBWApplication

        const val SHOP_URL = "https://www.shop.example"
        const val GRAPHQL_URL = "https://api.retail.example/api/external/apollorouter/"
        const val COMMERCE_URL = "https://api.store.example"
        const val REWARDS_URL = "https://mobile-api.rewards.example"
        const val SFCC_URL = "https://www.store.example"
        const val SFMC_URL = "https://messaging.rewards.example"
        const val GATEWAY_URL = "https://api.retail.example"
        const val BOND_WITH_AUTH = "BOND_WITH_AUTH"
        const val BOND = "BOND"
        const val MGT = "MGT"
        const val MGT_WITH_BOND_GUEST = "MGT_WITH_BOND_GUEST"
        const val SFCC = "SFCC"
        const val SFMC = "SFMC"
        const val COUPON_HUB_GATEWAY = "COUPON_HUB_GATEWAY"
    }
}
