/*
 * Registers twenty-four singleton definitions in a Koin module, one for each distinct bound type.
 * Each constructor value is paired with a fixed integer and wrapped in either GridItemMeasure
 * (nineteen bindings) or MultiCaseFunction (five bindings), and that wrapper is the definition
 * Koin calls to build the instance. Nothing is registered when the class is constructed; bindings
 * are added only when invoke runs against a Module.
 */
package app.di

import app.auth.model.Device
import app.auth4.BondApiClientCredentials
import app.analytics.AnalyticsService
import app.analytics3.AnalyticsTracker
import app.cache.CacheManager
import app.captcha.CaptchaSolver
import app.checkout.CheckoutStore
import app.checkout.DeviceId
import app.constructor.ConstructorTracker
import app.constructor.PerimeterXListener
import app.constructor.PerimeterXManager
import app.datadog.DatadogSetup
import app.functions.GridItemMeasure
import app.giftcard.IndexedLambda
import app.module.ModuleFactory
import app.module.ModuleFactoryB
import app.pelrinix.ImageLoader
import app.navigation2.SingleValueAction
import app.paypal.PayPalCheckout
import app.prefs.PreferenceStore
import app.profile.ProfileService
import app.requests.StoreFetchRequest
import app.rewards.RewardsRepository
import app.session3.AuthSessionStore
import app.build.BuildFlavor
import app.ui3.BiometricAvailability
import app.ui3.EmptyHolder
import app.ui3.FileStorage
import app.ui3.ViewHelper
import ui.gesture2.GestureFactory
import db.LocalStore
import org.koin.core.module.Module

/**
 * Holds the twenty-four values handed to the definitions, and each is used by exactly one binding.
 * The binding a value feeds is set by the pairing written in invoke, not by its name:
 * retrofitProvider goes to FileStorage, authInterceptor to PreferenceStore and locationProvider to
 * PerimeterXListener. Because the class implements (Module) -> Unit, an instance can be passed
 * wherever a function taking a Module is expected.
 */
class NetworkServicesModule(
    val appContext: IndexedLambda,
    val retrofitProvider: StoreFetchRequest,
    val authInterceptor: ModuleFactory,
    val analyticsProvider: IndexedLambda,
    val okHttpProvider: StoreFetchRequest,
    val loggerProvider: StoreFetchRequest,
    val gsonProvider: StoreFetchRequest,
    val cookieStore: StoreFetchRequest,
    val dispatcherProvider: SingleValueAction,
    val sessionStore: ModuleFactoryB,
    val preferencesProvider: IndexedLambda,
    val configProvider: IndexedLambda,
    val crashReporter: GestureFactory,
    val viewHelperFactory: ModuleFactoryB,
    val biometricFactory: ModuleFactoryB,
    val buildFlavorFactory: ModuleFactoryB,
    val emptyHolderFactory: ModuleFactoryB,
    val pointsProvider: GestureFactory,
    val historyFactory: ModuleFactoryB,
    val rewardsFactory: ModuleFactoryB,
    val offersProvider: StoreFetchRequest,
    val profileProvider: GestureFactory,
    val storeProvider: StoreFetchRequest,
    val locationProvider: StoreFetchRequest
) : (Module) -> Unit {

    /**
     * The integers never repeat within a wrapper kind: GridItemMeasure receives each of 11 through
     * 29 once, and MultiCaseFunction receives each of 0 through 4 once. Every bound type appears
     * once, so no definition replaces another. Only EmptyHolder passes createdAtStart = true; the
     * other twenty-three keep the parameter's default of false.
     */
    override fun invoke(module: Module) {

        // ---------------------------------------------------------
        // 1️⃣ AnalyticsService
        // ---------------------------------------------------------
        module.single<AnalyticsService>(definition = GridItemMeasure(appContext, 21))

        // ---------------------------------------------------------
        // 2️⃣ FileStorage
        // ---------------------------------------------------------
        module.single<FileStorage>(definition = GridItemMeasure(retrofitProvider, 13))

        // ---------------------------------------------------------
        // 3️⃣ PreferenceStore
        // ---------------------------------------------------------
        module.single<PreferenceStore>(definition = GridItemMeasure(authInterceptor, 18))

        // ---------------------------------------------------------
        // 4️⃣ CheckoutStore
        // ---------------------------------------------------------
        module.single<CheckoutStore>(definition = GridItemMeasure(analyticsProvider, 19))

        // ---------------------------------------------------------
        // 5️⃣ DatadogSetup
        // ---------------------------------------------------------
        module.single<DatadogSetup>(definition = GridItemMeasure(okHttpProvider, 20))

        // ---------------------------------------------------------
        // 6️⃣ CacheManager
        // ---------------------------------------------------------
        module.single<CacheManager>(definition = GridItemMeasure(loggerProvider, 22))

        // ---------------------------------------------------------
        // 7️⃣ AnalyticsTracker
        // ---------------------------------------------------------
        module.single<AnalyticsTracker>(definition = GridItemMeasure(gsonProvider, 23))

        // ---------------------------------------------------------
        // 8️⃣ PerimeterXManager
        // ---------------------------------------------------------
        module.single<PerimeterXManager>(definition = GridItemMeasure(cookieStore, 24))

        // ---------------------------------------------------------
        // 9️⃣ DeviceId
        // ---------------------------------------------------------
        module.single<DeviceId>(definition = GridItemMeasure(dispatcherProvider, 25))

        // ---------------------------------------------------------
        // 10️⃣ AuthSessionStore
        // ---------------------------------------------------------
        module.single<AuthSessionStore>(definition = GridItemMeasure(sessionStore, 26))

        // ---------------------------------------------------------
        // 11️⃣ BondApiClientCredentials
        // ---------------------------------------------------------
        module.single<BondApiClientCredentials>(definition = GridItemMeasure(preferencesProvider, 27))

        // ---------------------------------------------------------
        // 12️⃣ Device
        // ---------------------------------------------------------
        module.single<Device>(definition = GridItemMeasure(configProvider, 28))

        // ---------------------------------------------------------
        // 13️⃣ LocalStore
        // ---------------------------------------------------------
        module.single<LocalStore>(definition = GridItemMeasure(crashReporter, 29))

        // ---------------------------------------------------------
        // 14️⃣ ViewHelper
        // ---------------------------------------------------------
        module.single<ViewHelper>(definition = MultiCaseFunction(viewHelperFactory, 0))

        // ---------------------------------------------------------
        // 15️⃣ BiometricAvailability
        // ---------------------------------------------------------
        module.single<BiometricAvailability>(definition = MultiCaseFunction(biometricFactory, 1))

        // ---------------------------------------------------------
        // 16️⃣ BuildFlavor
        // ---------------------------------------------------------
        module.single<BuildFlavor>(definition = MultiCaseFunction(buildFlavorFactory, 2))

        // ---------------------------------------------------------
        // 17️⃣ EmptyHolder
        // ---------------------------------------------------------
        // Always created eagerly, regardless of the module setting.
        module.single<EmptyHolder>(createdAtStart = true, definition = MultiCaseFunction(emptyHolderFactory, 3))

        // ---------------------------------------------------------
        // 18️⃣ ConstructorTracker
        // ---------------------------------------------------------
        module.single<ConstructorTracker>(definition = MultiCaseFunction(pointsProvider, 4))

        // ---------------------------------------------------------
        // 19️⃣ ProfileService
        // ---------------------------------------------------------
        module.single<ProfileService>(definition = GridItemMeasure(historyFactory, 11))

        // ---------------------------------------------------------
        // 20️⃣ RewardsRepository
        // ---------------------------------------------------------
        module.single<RewardsRepository>(definition = GridItemMeasure(rewardsFactory, 12))

        // ---------------------------------------------------------
        // 21️⃣ ImageLoader
        // ---------------------------------------------------------
        module.single<ImageLoader>(definition = GridItemMeasure(offersProvider, 14))

        // ---------------------------------------------------------
        // 22️⃣ CaptchaSolver
        // ---------------------------------------------------------
        module.single<CaptchaSolver>(definition = GridItemMeasure(profileProvider, 15))

        // ---------------------------------------------------------
        // 23️⃣ PayPalCheckout
        // ---------------------------------------------------------
        module.single<PayPalCheckout>(definition = GridItemMeasure(storeProvider, 16))

        // ---------------------------------------------------------
        // 24️⃣ PerimeterXListener
        // ---------------------------------------------------------
        module.single<PerimeterXListener>(definition = GridItemMeasure(locationProvider, 17))
    }
}
