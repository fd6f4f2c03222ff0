/*
 * Builds the objects that a Koin container hands out, one kind of object per integer index. The
 * index is fixed at construction, and `invoke` switches on it, so one `ServiceDefinitions`
 * instance always produces the same type. Each branch pulls its dependencies from the given
 * `Scope`, usually picking a config by qualifier such as `ConfigSource.SFCC` or `UiHelpers.BFF`,
 * then wraps them and returns the result as `Any`. Several branches resolve types that other
 * branches here also build, such as `GlobalSettingsLoader` and `SocialProofRepository`. Those
 * lookups succeed only if matching definitions are registered in the container.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import com.dorsazo.bbw.ui.nativeCommerce.components.ActionLambda
import app.async.ProductSearchClient
import app.auth4.AuthenticatedSession
import app.auth4.ClientSettings
import app.bridge.ItemRequestConfig
import app.bridge.TreeData
import app.cards2.HomeContentRepository
import app.cart2.CartMerger
import app.cart2.RendererFactory
import app.catalog2.ItemRepository
import app.checkout.DeviceId
import app.checkout.PlatformInfo
import app.checkout.network.CheckoutRepository
import app.coroutine.ProfileService
import app.coroutine3.EmailCaptureRepository
import app.coroutines.StoreLocatorRepository
import app.coroutines3.PointHistoryRepository
import app.environment.ApiEnvironment
import app.flow2.ErrorReporter
import app.flow4.NetworkAdapter
import app.config.data.ScentScriptionConfigData
import app.flow4.TokenClientAdapter
import app.flow4.TokenConfigData
import app.home.BffGateway
import app.home.HomeModulesFetcher
import app.home.SessionGateway
import app.home.nav.BottomNavRepository
import app.info.AppInfo
import app.loading.OfferOptInService
import app.loyalty2.EnrollmentMessenger
import app.members.MemberSearchRepository
import app.model.ModelHolder
import app.pelrinix.ImageLoader
import app.network.RewardsRepository
import app.oauth.BffApi
import app.paypal3.PayPalApi
import app.paypal3.PayPalRepository
import app.plp.PlpRepository
import app.plp.PlpScreenConfig
import app.prefs.PreferenceStore
import app.prefs.PreferencesSource
import app.product.CarouselRepository
import app.product.ProductConfig
import app.provider.ScopeProvider
import app.ratings2.SocialProofRepository
import app.scent.config.ConfigWrapper
import app.settings.GlobalSettingsLoader
import app.state.Store
import app.state.StoreHolder
import app.store.ScanRepository
import app.store.fetch.StoreLocator
import store.search.StoreSearchClient
import app.store2.MemberLoyaltyStore
import app.sync.flow.ShopTabLoader
import app.ui3.FileStorage
import app.update3.AppUpdateChecker

// Koin definition body; the index selects which definition this instance builds.
class ServiceDefinitions(val index: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * Wrappers created inline, such as `ConfigWrapper`, `MemberSearchRepository`, `ModelHolder`
     * and `BffGateway`, are new objects on every call. Whether the returned service itself is
     * shared depends on how the definition was registered with Koin, not on this method.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Indexes 0 through 28 have their own branches. Any other value, for example 29 or -1,
        // falls to `else` and builds a `PayPalRepository`.
        return when (index) {
            0 -> StoreHolder(Store(19))
            1 -> {
                // The `SFCC` qualifier picks which `ScentScriptionConfigData` backs the member
                // repository. Branches 3 and 9 build the same repository type over the `BOND` and
                // `MGT` configs instead.
                val sfccConfig = scope.get<ScentScriptionConfigData>(named(ConfigSource.SFCC))
                val memberRepo = MemberSearchRepository(sfccConfig)
                StoreSearchClient(memberRepo)
            }
            2 -> {
                // Koin's `ParametersHolder` destructures by position, so the caller must pass
                // exactly these four values in this order and with these types. A missing or
                // wrongly typed value fails when it is read here.
                val (baseUrl: String,
                    getAuthHeaders: () -> Map<String, String>,
                    isTokenExpired: (Map<String, String>) -> Boolean,
                    saveBearerCookies: () -> Unit) = params
                // The package is written out because two `TokenClient` types with the same simple
                // name are used in this file; branch 10 uses the one from `app.oauth`.
                val tokenClient = app.auth.TokenClient(baseUrl, getAuthHeaders, isTokenExpired, saveBearerCookies)
                ScentScriptionConfigData(NetworkAdapter(tokenClient))
            }
            3 -> {
                // Unlike branch 1, this lookup uses the `BOND` config and also needs an
                // `AuthenticatedSession` to be resolvable in the scope.
                val bondConfig = scope.get<ScentScriptionConfigData>(named(ConfigSource.BOND))
                val memberRepo = MemberSearchRepository(bondConfig)
                val authSession = scope.get<AuthenticatedSession>()
                StoreLocator(memberRepo, authSession)
            }
            4 -> {
                val bondWithAuthConfig = scope.get<ScentScriptionConfigData>(named(ConfigSource.BOND_WITH_AUTH))
                // Two configs from different sources are combined: one `ScentScriptionConfigData`
                // and one `TokenConfigData`. Both feed the single `SessionGateway` passed as
                // `bondGateway`.
                val bffWithBondConfig = scope.get<TokenConfigData>(named(UiHelpers.BFF_WITH_BOND))
                val sessionGateway = SessionGateway(bondWithAuthConfig, bffWithBondConfig)
                MemberLoyaltyStore(
                    bondGateway = sessionGateway,
                    fileStorage = scope.get<FileStorage>(),
                    authenticatedSession = scope.get<AuthenticatedSession>(),
                    preferenceStore = scope.get<PreferenceStore>(),
                    clientSettings = scope.get<ClientSettings>(),
                    appInfo = scope.get<AppInfo>()
                )
            }
            5 -> {
                val sfccConfig = scope.get<ScentScriptionConfigData>(named(ConfigSource.SFCC))
                val clientSettings = scope.get<ClientSettings>()
                // The request config is filled by property assignment rather than constructor
                // arguments. All three fields are set before `ItemRepository` receives the object.
                val itemRequestConfig = ItemRequestConfig()
                itemRequestConfig.scentConfig = sfccConfig
                itemRequestConfig.clientSettings = clientSettings
                // The suffix begins with `&`, so it reads as an extra query parameter appended
                // after the others.
                itemRequestConfig.siteSuffix = "&siteId=DorsaZoWorks"
                ItemRepository(itemRequestConfig)
            }
            6 -> {
                val mgtConfig = scope.get<ScentScriptionConfigData>(named(ConfigSource.MGT))
                // The `MGT` config is wrapped, and the home modules fetcher also takes file
                // storage and client settings from the scope.
                val configWrapper = ConfigWrapper(mgtConfig)
                HomeModulesFetcher(configWrapper, scope.get<FileStorage>(), scope.get<ClientSettings>())
            }
            7 -> {
                val sfccConfig = scope.get<ScentScriptionConfigData>(named(ConfigSource.SFCC))
                val modelHolder = ModelHolder(sfccConfig)
                ProductSearchClient(modelHolder)
            }
            8 -> {
                val bondWithAuthConfig = scope.get<ScentScriptionConfigData>(named(ConfigSource.BOND_WITH_AUTH))
                val configWrapper = ConfigWrapper(bondWithAuthConfig)
                OfferOptInService(configWrapper, scope.get<ClientSettings>())
            }
            9 -> {
                // Named arguments are used here. The member repository is built inline over the
                // `MGT` config, not resolved from the scope.
                AppUpdateChecker(
                    platformInfo = scope.get<PlatformInfo>(),
                    memberRepository = MemberSearchRepository(
                        scentScriptionConfig = scope.get<ScentScriptionConfigData>(named(ConfigSource.MGT))
                    ),
                    fileStorage = scope.get<FileStorage>(),
                    preferenceStore = scope.get<PreferenceStore>()
                )
            }
            10 -> {
                // The destructuring is the same as in branch 2, but the token client comes from
                // `app.oauth`. It is adapted into a `TokenConfigData` rather than a
                // `ScentScriptionConfigData`.
                val (baseUrl: String,
                    getAuthHeaders: () -> Map<String, String>,
                    isTokenExpired: (Map<String, String>) -> Boolean,
                    saveBearerCookies: () -> Unit) = params
                val tokenClient = app.oauth.TokenClient(baseUrl, getAuthHeaders, isTokenExpired, saveBearerCookies)
                TokenConfigData(TokenClientAdapter(tokenClient))
            }
            11 -> {
                // The `COUPON_HUB_GATEWAY` config is looked up twice, once for the `ModelHolder`
                // and once for the `MemberSearchRepository`. Both wrappers are built over that
                // qualifier's definition.
                RewardsRepository(
                    modelHolder = ModelHolder(
                        scope.get<ScentScriptionConfigData>(named(ConfigSource.COUPON_HUB_GATEWAY))
                    ),
                    memberRepository = MemberSearchRepository(
                        scentScriptionConfig = scope.get<ScentScriptionConfigData>(named(ConfigSource.COUPON_HUB_GATEWAY))
                    ),
                    fileStorage = scope.get<FileStorage>(),
                    preferenceStore = scope.get<PreferenceStore>(),
                    errorReporter = scope.get<ErrorReporter>(),
                    clientSettings = scope.get<ClientSettings>(),
                    authenticatedSession = scope.get<AuthenticatedSession>()
                )
            }
            12 -> {
                val mgtWithBondGuestConfig = scope.get<ScentScriptionConfigData>(named(ConfigSource.MGT_WITH_BOND_GUEST))
                val configWrapper = ConfigWrapper(mgtWithBondGuestConfig)
                EmailCaptureRepository(configWrapper)
            }
            13 -> {
                val sfmcConfig = scope.get<ScentScriptionConfigData>(named(ConfigSource.SFMC))
                val configWrapper = ConfigWrapper(sfmcConfig)
                EnrollmentMessenger(configWrapper)
            }
            14 -> {
                val environment = scope.get<ApiEnvironment>()
                // The integer passed to each lambda object is an argument whose meaning is not
                // visible here; it is kept as is.
                val environmentLambda = EnvironmentScopeLambda(scope, environment, 4)
                val parameters = ParametersLambda(environmentLambda, 5)
                // With a `null` qualifier this resolves the unqualified `ScentScriptionConfigData`
                // definition, using the built parameters. The branch returns that resolved object
                // instead of constructing one of its own.
                scope.get<ScentScriptionConfigData>(null, parameters)
            }
            15 -> {
                // Value is not used; only the static read is kept.
                RendererFactory.cloudCart
                // Resolved but not used further.
                scope.get<ScentScriptionConfigData>(named(ConfigSource.SFCC))
                // The lookups above only run for their side effects. The merger is assembled from
                // a fresh `RendererFactory`, the scope's `CheckoutRepository` and the
                // `ErrorReporter`.
                val rendererFactory = RendererFactory(7)
                val checkoutRepository = scope.get<CheckoutRepository>()
                val errorReporter = scope.get<ErrorReporter>()
                CartMerger(rendererFactory, checkoutRepository, errorReporter)
            }
            16 -> {
                val bondWithAuthConfig = scope.get<ScentScriptionConfigData>(named(ConfigSource.BOND_WITH_AUTH))
                val configWrapper = ConfigWrapper(bondWithAuthConfig)
                PointHistoryRepository(configWrapper, scope.get<FileStorage>(), scope.get<PreferenceStore>(), scope.get<ClientSettings>())
            }
            17 -> {
                // Branches 17, 18, 20, 22, 23, 25 and 28 all start from the `TokenConfigData`
                // qualified by `UiHelpers.BFF`. They differ only in the gateway or API wrapper and
                // the extra services they pass along.
                val bffConfig = scope.get<TokenConfigData>(named(UiHelpers.BFF))
                val bffGateway = BffGateway(bffConfig)
                BottomNavRepository(bffGateway, scope.get<ErrorReporter>())
            }
            18 -> {
                val tokenConfig = scope.get<TokenConfigData>(named(UiHelpers.BFF))
                val bffGateway = BffGateway(tokenConfig)
                GlobalSettingsLoader(bffGateway, scope.get<ErrorReporter>())
            }
            19 -> {
                // `GlobalSettingsLoader` is the type that branch 18 constructs, so resolving it
                // here needs that definition to be registered.
                val globalSettingsLoader = scope.get<GlobalSettingsLoader>()
                SocialProofRepository(
                    globalSettingsLoader,
                    scope.get<ProfileService>(),
                    scope.get<ImageLoader>()
                )
            }
            20 -> {
                val bffConfig = scope.get<TokenConfigData>(named(UiHelpers.BFF))
                val bffApi = BffApi(bffConfig)
                val preferencesSource = scope.get<PreferencesSource>()
                val imageLoader = scope.get<ImageLoader>()
                // The local names in this branch do not match the types they hold. Each value is
                // passed to `HomeContentRepository` by position, so the argument order decides
                // what the constructor receives.
                val defaultPages = scope.get<ErrorReporter>()
                val geoRestriction = scope.get<SocialProofRepository>()
                val cardData = scope.get<GlobalSettingsLoader>()
                HomeContentRepository(bffApi, preferencesSource, imageLoader, defaultPages, geoRestriction, cardData)
            }
            21 -> {
                // This branch follows the same pattern as branch 14: parameters are built from a
                // scope lambda, and the unqualified config definition is resolved with them.
                val scopeLambda = ScopeLambda(scope, 1)
                val parameters = ParametersLambda(scopeLambda, 2)
                // The result is whatever the unqualified `ScentScriptionConfigData` definition
                // returns for these parameters.
                scope.get<ScentScriptionConfigData>(null, parameters)
            }
            22 -> {
                val bffConfig = scope.get<TokenConfigData>(named(UiHelpers.BFF))
                val bffApi = BffApi(bffConfig)
                ShopTabLoader(bffApi, scope.get<ErrorReporter>())
            }
            23 -> {
                val bffConfig = scope.get<TokenConfigData>(named(UiHelpers.BFF))
                val screenConfig = scope.get<PlpScreenConfig>()
                val clientSettings = scope.get<ClientSettings>()
                val preferencesSource = scope.get<PreferencesSource>()
                // `TreeData` receives the BFF config, the screen config, the client settings and a
                // `PreferencesSource`. The repository then takes a second `PreferencesSource`
                // lookup as its own argument.
                val plpScreenModels = TreeData(bffConfig, screenConfig, clientSettings, preferencesSource, 3)
                val plpPreferences = scope.get<PreferencesSource>()
                PlpRepository(plpScreenModels, plpPreferences, scope.get<SocialProofRepository>(), scope.get<ErrorReporter>())
            }
            // This branch takes nothing from the scope; it depends only on its fixed constructor
            // argument.
            24 -> ScopeProvider(0)
            25 -> {
                val bffConfig = scope.get<TokenConfigData>(named(UiHelpers.BFF))
                val productConfig = ProductConfig(bffConfig, scope.get<ImageLoader>())
                val errorReporter = scope.get<ErrorReporter>()
                val preferencesSource = scope.get<PreferencesSource>()
                val socialProofRepository = scope.get<SocialProofRepository>()
                val dataSource = scope.get<GlobalSettingsLoader>()
                CarouselRepository(productConfig, preferencesSource, errorReporter, socialProofRepository, dataSource)
            }
            26 -> {
                val deviceId = scope.get<DeviceId>()
                val environment = scope.get<ApiEnvironment>()
                // The device id is read once from the resolved `DeviceId` and passed together with
                // the environment into the lambda that feeds the parameters.
                val id = deviceId.id
                val deviceLambda = DeviceScopeLambda(scope, environment, id, 0)
                // Unlike branches 14 and 21, the parameters object here is an `ActionLambda`,
                // which is also given the scope itself.
                val parameters = ActionLambda(5, deviceLambda, scope)
                // As in branches 14 and 21, the unqualified config is resolved with these
                // parameters.
                scope.get<ScentScriptionConfigData>(null, parameters)
            }
            27 -> {
                // Value is not used; only the static read is kept.
                ScanRepository.Companion
                val sfccConfig = scope.get<ScentScriptionConfigData>(named(ConfigSource.SFCC))
                // Despite the name, this value is the scope's `ClientSettings`, and it is what
                // `CheckoutRepository` receives as its second argument.
                val authenticatedSession = scope.get<ClientSettings>()
                val checkoutRepository = CheckoutRepository(sfccConfig, authenticatedSession)
                val fileStorage = scope.get<FileStorage>()
                // The `SFCC` config is resolved a second time for the `ModelHolder`, separately
                // from the lookup used for the checkout repository.
                val modelHolder = ModelHolder(scope.get<ScentScriptionConfigData>(named(ConfigSource.SFCC)))
                ScanRepository(
                    checkoutRepository,
                    fileStorage,
                    modelHolder,
                    scope.get<PlatformInfo>(),
                    scope.get<ErrorReporter>()
                )
            }
            28 -> {
                val bffConfig = scope.get<TokenConfigData>(named(UiHelpers.BFF))
                val bffGateway = BffGateway(bffConfig)
                StoreLocatorRepository(bffGateway, scope.get<ErrorReporter>())
            }
            else -> {
                // This fallback is reached for every index not listed above. It pairs the `SFCC`
                // config with `ClientSettings` to build the PayPal API that the repository wraps.
                val sfccConfig = scope.get<ScentScriptionConfigData>(named(ConfigSource.SFCC))
                val authenticatedSession = scope.get<ClientSettings>()
                PayPalRepository(
                    api = PayPalApi(sfccConfig, authenticatedSession)
                )
            }
        }
    }
}
