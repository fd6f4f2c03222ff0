/*
 * Turns an integer chosen at construction into one of many small operations on a single untyped
 * argument. These include copying rectangle edges into a RectFloat, reading a field from a screen
 * state or product tile, and fetching a label from a StringCatalog. Other codes return an altered
 * copy of a RewardsState or EnrollmentFormState, or register Koin definitions on a Module. Each
 * call casts the argument to the type its branch expects, so the caller must pair each code with a
 * matching argument or the cast throws. The code is the only state, so one instance can be called
 * repeatedly with the same behaviour.
 */
package app.dispatch4

import app.geometry.RectFloat
import app.modal.ProductTile
import app.strings.StringCatalog
import app.di2.ServiceDefinitions
import app.di2.ServiceDefinitions2
import app.di2.ServiceGroup
import app.di2.ServiceKind
import app.config.data.ScentScriptionConfigData
import app.scent.ScentScriptionProvider
import app.cart.CartSession
import app.cart2.CartMerger
import app.config.AppSettingsStore
import app.checkout4.CheckoutConfig
import app.paypal3.PayPalConfig
import app.home.HomeModulesFetcher
import app.config2.AppConfigRepository
import app.ratings2.SocialProofRepository
import app.loading.OfferOptInService
import app.catalog2.ItemRepository
import app.async.ProductSearchClient
import app.coroutine.BottomNavigation
import app.store.fetch.StoreLocator
import store.search.StoreSearchClient
import app.store2.MemberLoyaltyStore
import app.coroutine4.LocalizationRepository
import app.update3.AppUpdateChecker
import app.network.RewardsRepository
import app.coroutine3.EmailCaptureRepository
import app.loyalty2.EnrollmentMessenger
import app.coroutines3.PointHistoryRepository
import app.home.nav.BottomNavRepository
import app.sync.flow.ShopTabLoader
import app.plp.PlpRepository
import app.product.CarouselRepository
import app.cards2.HomeContentRepository
import app.config.sitecfg.SiteConfigRepository
import app.settings.GlobalSettingsLoader
import app.coroutines2.StoryTellingRepository
import app.session2.SessionFetcher
import app.coroutines.StoreLocatorRepository
import app.account2.EnrollmentFormState
import app.account2.RewardsState
import app.account2.StateUpdater
import app.component.base.Failure
import app.component.base.LocalizedString
import org.koin.core.module.Module
import org.koin.core.qualifier.named

// One function object per value; the value picks which function runs.
class SwitchFunction(
    val value: Int
) : (Any?) -> Any? {
    /**
     * Dispatches once per call on value. Branches that cast use a non-null cast, so a null
     * argument fails for them, while the branches returning Unit never touch the argument and
     * accept anything, null included.
     */
    override fun invoke(o: Any?): Any? {
        // Every value from 0 to 28 has its own branch, so the branches can appear in any order.
        // Only negative values or values above 28 reach else.
        return when (value) {
            0 -> {
                    // The four edges are passed positionally in left, top, right, bottom order.
                    // For example, a rect with 1, 2, 3, 4 gives RectFloat(1, 2, 3, 4), and
                    // reordering these arguments would swap edges.
                    val rect = o as RectF2
                    RectFloat(rect.left, rect.top, rect.right, rect.bottom)

            }
            1 -> {
                    // Returns the session object held by the state as it is, without copying it.
                    val screen = o as MainUiState
                    screen.session

            }
            4 -> {
                    // Codes 4, 6 through 11 and 13 through 16 all end like this. They yield Unit
                    // and ignore the argument.
                    Unit

            }
            5 -> {
                    // Returns the tile's productTitle field as it is.
                    val product = o as ProductTile
                    product.productTitle

            }
            7 -> {
                    Unit

            }
            6 -> {
                    Unit

            }
            9 -> {
                    Unit

            }
            8 -> {
                    Unit

            }
            10 -> {
                    Unit

            }
            13 -> {
                    Unit

            }
            12 -> {
                    // The cast only checks that the argument is a String. The same reference is
                    // then returned, and any other type throws ClassCastException.
                    val imageUrl = o as String
                    imageUrl

            }
            11 -> {
                    Unit

            }
            14 -> {
                    Unit

            }
            16 -> {
                    Unit

            }
            15 -> {
                    Unit

            }
            19 -> {
                    // Codes 19 and 18 form a pair. They return the result of copy with only
                    // isBiometricsOptedIn set, to true here and to false below, and leave the
                    // passed state itself unchanged.
                    val screen = o as RewardsState
                    screen.copy(isBiometricsOptedIn = true)

            }
            18 -> {
                    val screen = o as RewardsState
                    screen.copy(isBiometricsOptedIn = false)

            }
            17 -> {
                    // Registers the factories and singletons of this module.
                    val module = o as Module
                    // In Koin, factory builds a new instance on every lookup, while the single
                    // calls further down keep one shared instance per container.
                    module.factory<ScentScriptionProvider>(definition = ServiceDefinitions(10))
                    // This unqualified definition is what a plain lookup of
                    // ScentScriptionConfigData resolves to. The named variants that follow are
                    // reached only through their matching qualifier.
                    module.factory<ScentScriptionConfigData>(definition = ServiceDefinitions(2))
                    // Each qualifier from ServiceGroup appears once in this list, which keeps the
                    // ScentScriptionConfigData definitions apart from one another.
                    module.factory<ScentScriptionConfigData>(named(ServiceGroup.MGT), ServiceDefinitions(14))
                    module.factory<ScentScriptionConfigData>(named(ServiceGroup.COUPON_HUB_GATEWAY), ServiceDefinitions(26))
                    module.factory<ScentScriptionConfigData>(named(ServiceGroup.CUSTOMER_HUB_GATEWAY_WITHOUT_AUTH), ServiceDefinitions2(4))
                    module.factory<ScentScriptionConfigData>(named(ServiceGroup.MGT_WITH_AUTH), ServiceDefinitions2(5))
                    module.factory<ScentScriptionConfigData>(named(ServiceGroup.MGT_WITH_BOND_GUEST), ServiceDefinitions2(6))
                    module.factory<ScentScriptionConfigData>(named(ServiceGroup.BOND_WITH_AUTH), ServiceDefinitions2(7))
                    module.factory<ScentScriptionConfigData>(named(ServiceGroup.BOND), ServiceDefinitions2(8))
                    module.factory<ScentScriptionConfigData>(named(ServiceGroup.SFCC), ServiceDefinitions2(9))
                    module.factory<ScentScriptionConfigData>(named(ServiceGroup.SFCC_WITHOUT_AUTH), ServiceDefinitions(21))
                    module.factory<ScentScriptionConfigData>(named(ServiceGroup.SFMC), ServiceDefinitions2(2))
                    // ScentScriptionProvider gets the same treatment, with an unqualified default
                    // above and three variants keyed by ServiceKind.
                    module.factory<ScentScriptionProvider>(named(ServiceKind.APOLLO_SAMPLE), ServiceDefinitions2(10))
                    module.factory<ScentScriptionProvider>(named(ServiceKind.BFF), ServiceDefinitions2(11))
                    module.factory<ScentScriptionProvider>(named(ServiceKind.BFF_WITH_BOND), ServiceDefinitions2(12))
                    // From here on every registration is a single, so each of these types is
                    // created at most once per Koin container.
                    module.single<CartSession>(definition = ServiceDefinitions2(13))
                    module.single<AppConfigRepository>(definition = ServiceDefinitions2(14))
                    module.single<BottomNavigation>(definition = ServiceDefinitions2(15))
                    module.single<LocalizationRepository>(definition = ServiceDefinitions(0))
                    module.single<StoreSearchClient>(definition = ServiceDefinitions(1))
                    module.single<StoreLocator>(definition = ServiceDefinitions(3))
                    module.single<MemberLoyaltyStore>(definition = ServiceDefinitions(4))
                    module.single<ItemRepository>(definition = ServiceDefinitions(5))
                    module.single<HomeModulesFetcher>(definition = ServiceDefinitions(6))
                    module.single<ProductSearchClient>(definition = ServiceDefinitions(7))
                    module.single<OfferOptInService>(definition = ServiceDefinitions(8))
                    module.single<AppUpdateChecker>(definition = ServiceDefinitions(9))
                    module.single<RewardsRepository>(definition = ServiceDefinitions(11))
                    module.single<EmailCaptureRepository>(definition = ServiceDefinitions(12))
                    module.single<EnrollmentMessenger>(definition = ServiceDefinitions(13))
                    module.single<CartMerger>(definition = ServiceDefinitions(15))
                    module.single<PointHistoryRepository>(definition = ServiceDefinitions(16))
                    module.single<BottomNavRepository>(definition = ServiceDefinitions(17))
                    module.single<GlobalSettingsLoader>(definition = ServiceDefinitions(18))
                    module.single<SocialProofRepository>(definition = ServiceDefinitions(19))
                    module.single<HomeContentRepository>(definition = ServiceDefinitions(20))
                    module.single<ShopTabLoader>(definition = ServiceDefinitions(22))
                    module.single<PlpRepository>(definition = ServiceDefinitions(23))
                    module.single<AppSettingsStore>(definition = ServiceDefinitions(24))
                    module.single<CarouselRepository>(definition = ServiceDefinitions(25))
                    module.single<CheckoutConfig>(definition = ServiceDefinitions(27))
                    module.single<StoreLocatorRepository>(definition = ServiceDefinitions(28))
                    module.single<PayPalConfig>(definition = ServiceDefinitions(29))
                    module.single<SiteConfigRepository>(definition = ServiceDefinitions2(0))
                    module.single<StoryTellingRepository>(definition = ServiceDefinitions2(1))
                    module.single<SessionFetcher>(definition = ServiceDefinitions2(3))
                    // Registration happens only as a side effect on the passed module. The
                    // branch's result is just Unit.
                    Unit
        }
            20 -> {
                    // Codes 20 through 23, 25 and 26 each return whatever one StringCatalog method
                    // gives back, with no further processing.
                    val catalog = o as StringCatalog
                    catalog.couponSaved()

            }
            21 -> {
                    val catalog = o as StringCatalog
                    catalog.buttonApply()

            }
            22 -> {
                    val catalog = o as StringCatalog
                    catalog.couponTryAgain()

            }
            23 -> {
                    val catalog = o as StringCatalog
                    catalog.couponSavedMessage()

            }
            24 -> {
                    val form = o as EnrollmentFormState
                    // Builds a Failure that wraps a LocalizedString from StateUpdater(10), and
                    // returns a copy of the form with only prePopulatedErrorMessage replaced.
                    form.copy(prePopulatedErrorMessage = Failure(LocalizedString(StateUpdater(10))))

            }
            25 -> {
                    val catalog = o as StringCatalog
                    catalog.confirmLabel()

            }
            26 -> {
                    val catalog = o as StringCatalog
                    catalog.dismissLabel()

            }
            28 -> {
                    val form = o as EnrollmentFormState
                    // Codes 28 and 27 work as a pair on isBirthdayValid. This one stores a Failure
                    // built from StateUpdater(0).
                    form.copy(isBirthdayValid = Failure(LocalizedString(StateUpdater(0))))

            }
            27 -> {
                    val form = o as EnrollmentFormState
                    // Setting isBirthdayValid to null removes whatever result code 28 stored
                    // there, while leaving every other form field as it was.
                    form.copy(isBirthdayValid = null)

            }
            2 -> {
                    // Despite the variable name, the argument must be a StringCatalog. Codes 2 and
                    // 3 return its title() and description() respectively.
                    val localizedString = o as StringCatalog
                    localizedString.title()

            }
            3 -> {
                    val localizedString = o as StringCatalog
                    localizedString.description()

            }
            else -> {
                    // Out-of-range codes give the same result as code 26. For example, a value of
                    // 29 or -1 returns catalog.dismissLabel(), so these codes also need a
                    // StringCatalog argument.
                    val catalog = o as StringCatalog
                    catalog.dismissLabel()
            }
        }
    }
}
