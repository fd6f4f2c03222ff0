/*
 * Works as one two-argument function whose behaviour is fixed by the kind value given at
 * construction. Kinds 0 to 10 take a Scope and a ParametersHolder and build an object: a menu
 * destination resolver, an analytics manager, feature flags, UI components or small holders. Kinds
 * 11 to 19 take a SaveScope and a state object and return a value to save for it. Kinds 20 to 27
 * forward an int to a B_2 method, 28 handles a RetryRequestContext, and the else branch returns a
 * retry delay. Each call casts p1 and p2 to the types its kind expects, so an argument of the
 * wrong type throws ClassCastException.
 */
package app.di

import app.ui.compose3.DeferredAction
import airship.AirshipProvider
import analytics.AnalyticsManager
import app.flow2.ChannelHolder
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.B0_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.b_2
import androidx.compose.foundation.lazy.grid.t_2
import androidx.compose.foundation.lazy.grid.x_2
import androidx.compose.foundation.lazy.layout.l0_2
import androidx.compose.foundation.text.F0_2
import androidx.compose.foundation.text.selection.r0_2
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.layout.B_2
import app.config2.AppConfigRepository
import attributes.AttributeLookupKey
import app.auth4.AuthenticatedSession
import callback.StoreCallback
import app.component2.ComponentContext
import config.TrackerConfig
import connectivity.ConnectionEvent
import connectivity.ConnectionMonitor
import app.datadog.DatadogSetup
import destination.DestinationSource
import environment.Environment
import errors.ThreadError
import app.naming.ClassNameCache
import app.component.base.BaseUrlProvider
import app.component.base.ConfigHolder
import app.component.base.NoOpFeatureFlags
import app.component.base.ProviderHolder
import app.component.base.RemoteFeatureFlags
import app.build.BuildFlavor
import app.schedule.ContinuationRouter
import flows.StateFlows
import home.MainComponent
import http.HttpResponse
import launcher.CoroutineLauncher
import logging.ConsoleProvider
import logging.TealiumProvider
import app.store2.MemberLoyaltyStore
import app.menu.MenuDestinationResolver
import app.coroutine.BottomNavigation
import account.onboarding.OnboardingRootComponent
import account.onboarding.OnboardingRootComponentAlt
import origin.Origin
import parameter.ParametersHolder
import app.prefs.PreferenceStore
import provider.ProviderType
import reference.EventCallback
import app.registry2.Registry
import retry.RetryDelayContext
import retry.RetryRequestContext
import scope.Scope
import app.analytics2.AnalyticsDetail
import settings.ConfigKey
import signin.SignInRootComponent2
import state.SaveScope
import app.color.ThemeHolder
import tracking.AnalyticsProvider
import tracking.TrackingCategory
import typeinfo.TypeDescriptor
import app.util.LayoutWeight
import app.util.UnitConverter
import app.account2.WebViewComponent
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/** Definition and saver lambdas, selected by [kind]. */
class ModuleDefinition(val kind: Int) : Function2<Any, Any, Any?> {
    /**
     * The when dispatches on kind. Any kind without its own branch, negative ones included, falls
     * to the else branch and is treated as a retry-delay lookup.
     */
    override fun invoke(p1: Any, p2: Any): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Kind 0 resolves each dependency by class alone, with a null qualifier and null
                // parameters.
                val bottomNavigation = scope.get(BottomNavigation::class, null, null) as BottomNavigation
                val destinationSource = scope.get(DestinationSource::class, null, null) as DestinationSource
                val appConfigRepository = scope.get(AppConfigRepository::class, null, null) as
                    AppConfigRepository
                return MenuDestinationResolver(bottomNavigation, destinationSource, appConfigRepository)
            }
            1 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // The console logger is created here rather than taken from the scope, and it is
                // not part of the provider list built below.
                val logger: ChannelHolder = ConsoleProvider()
                val consoleType = ProviderType.CONSOLE
                // One coroutine scope on the default context is shared by all three channel
                // routers.
                val coroutineScope = CoroutineLauncher.scopeOf(CoroutineLauncher.defaultContext())
                val primaryChannel = logger.primaryChannel
                // Each channel gets its own callback on the same logger and the same method. Only
                // the final constructor argument (7, 8 or 9) differs between the three callbacks.
                val primaryCallback = EventCallback(2, logger, ConsoleProvider::class.java, "logEventToConsole",
                    "logEventToConsole(Lcom/accenture/ammp_event/models/Event;)V", 4, 7)
                StateFlows.launchIn(ContinuationRouter(primaryChannel, primaryCallback, 6), coroutineScope)
                val secondaryChannel = logger.secondaryChannel
                val secondaryCallback = EventCallback(2, logger, ConsoleProvider::class.java, "logEventToConsole",
                    "logEventToConsole(Lcom/accenture/ammp_event/models/Event;)V", 4, 8)
                StateFlows.launchIn(ContinuationRouter(secondaryChannel, secondaryCallback, 6), coroutineScope)
                val tertiaryChannel = logger.tertiaryChannel
                val tertiaryCallback = EventCallback(2, logger, ConsoleProvider::class.java, "logEventToConsole",
                    "logEventToConsole(Lcom/accenture/ammp_event/models/Event;)V", 4, 9)
                StateFlows.launchIn(ContinuationRouter(tertiaryChannel, tertiaryCallback, 6), coroutineScope)
                // The slot order fixes the list order, and the map below is built in that order.
                // With associate, a later provider of the same type replaces an earlier one.
                val providers = arrayOfNulls<ChannelHolder>(3)
                providers[0] = scope.get(DatadogSetup::class, null, null) as ChannelHolder
                providers[1] = scope.get(TealiumProvider::class, null, null) as ChannelHolder
                providers[2] = scope.get(AirshipProvider::class, null, null) as ChannelHolder
                val list = listOf(*providers)
                val category = TrackingCategory.EVENT
                val trackerConfig = TrackerConfig()
                trackerConfig.category = category
                trackerConfig.providers = list
                val store = scope.get(MemberLoyaltyStore::class, null, null) as MemberLoyaltyStore
                val session = scope.get(AuthenticatedSession::class, null, null) as
                    AuthenticatedSession
                // The same store goes into both the callback and the deferred action, and both are
                // handed to the manager.
                val storeCallback = StoreCallback(store, 4)
                val deferredAction = DeferredAction(12, session, store)
                val analyticsManager = AnalyticsManager(storeCallback, deferredAction)
                // Registration happens before the map is built, so it takes place even when the
                // early return below skips setting providersByType.
                Registry.register(trackerConfig)
                @Suppress("UNCHECKED_CAST")
                val iterable = list as Iterable<AnalyticsProvider>
                // Each provider is keyed by its runtime class. For example, a TealiumProvider in
                // slot 1 maps to TEALIUM.
                val map = iterable.associate { provider ->
                    val pair: Pair<ProviderType, AnalyticsProvider>
                    if (provider is ConsoleProvider) {
                        val type = ProviderType.CONSOLE
                        pair = Pair(type, provider)
                    } else if (provider is DatadogSetup) {
                        val type = ProviderType.DATADOG
                        pair = Pair(type, provider)
                    } else if (provider is TealiumProvider) {
                        val type = ProviderType.TEALIUM
                        pair = Pair(type, provider)
                    } else {
                        // An unsupported provider leaves the manager without a provider map.
                        if (provider !is AirshipProvider) {
                            // Because associate is inline, this return leaves invoke itself, not
                            // just the lambda.
                            return analyticsManager
                        }
                        val type = ProviderType.AIRSHIP
                        pair = Pair(type, provider)
                    }
                    pair
                }
                analyticsManager.providersByType = map
                return analyticsManager
            }
            2 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val featureFlags: Any
                // Only a QA build reads its flags from PreferenceStore. Any other flavor gets
                // NoOpFeatureFlags and never resolves the store.
                if ((scope.get(BuildFlavor::class, null, null) as BuildFlavor).isQa) {
                    val preferenceStore = scope.get(PreferenceStore::class, null, null) as PreferenceStore
                    featureFlags = RemoteFeatureFlags(preferenceStore)
                } else {
                    featureFlags = NoOpFeatureFlags()
                }
                return featureFlags
            }
            3 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val environment = scope.get(Environment::class, null, null) as Environment
                // The context is looked up by type, not by position, so the caller may pass it
                // anywhere in the parameters.
                val contextValue = params.getOrNull(ComponentContext::class)
                if (contextValue == null) {
                    val message = "No value found for type '" + ClassNameCache.javaNameOf(
                        ComponentContext::class) + "'"
                    // When no context is passed, the message names the missing type's Java class
                    // name and the component is never built.
                    throw ThreadError(message, 0)
                }
                val componentContext = contextValue as ComponentContext
                // The environment must also implement BaseUrlProvider, or this cast throws
                // ClassCastException.
                val baseUrl = (environment as BaseUrlProvider).baseUrl
                return MainComponent(componentContext, baseUrl)
            }
            4 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Parameters are read by position. Callers must pass the context, back callback,
                // url, analytics detail and flag in exactly this order.
                val componentContext = params.elementAt(0, ComponentContext::class) as ComponentContext
                val onBack = params.elementAt(1, Function0::class) as Function0<*>
                val url = params.elementAt(2, String::class) as String
                val analyticsDetail = params.elementAt(3, AnalyticsDetail::class) as AnalyticsDetail
                val booleanValue = params.elementAt(4, Boolean::class) as Boolean
                val baseUrl = ((scope.get(Environment::class, null, null) as Environment) as
                    BaseUrlProvider).baseUrl
                val screenName = analyticsDetail.screenName
                // A new AnalyticsDetail built from the screen name alone is passed on in place of
                // the caller's instance.
                val detailCopy = AnalyticsDetail(screenName)
                return WebViewComponent(componentContext, onBack, baseUrl, url, detailCopy, booleanValue)
            }
            5 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val componentContext = params.elementAt(0, ComponentContext::class) as ComponentContext
                val onResult = params.elementAt(1, Function1::class) as Function1<*, *>
                // Positions 0 to 4 must hold the context, result callback, SignInInfo, origin and
                // completion callback. The SignInInfo is then split into type and email for the
                // component.
                val signInInfo = params.elementAt(2, SignInInfo::class) as SignInInfo
                val origin = params.elementAt(3, Origin::class) as Origin
                val onComplete = params.elementAt(4, Function2::class) as Function2<*, *, *>
                val environment = scope.get(Environment::class, null, null) as Environment
                val signInType = signInInfo.signInType
                val baseUrl = (environment as BaseUrlProvider).baseUrl
                val email = signInInfo.email
                return SignInRootComponent2(componentContext, onResult, signInType, email, baseUrl, origin, onComplete)
            }
            6 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Kinds 6 and 7 read the same two positional parameters and differ only in which
                // onboarding component they build.
                val componentContext = params.elementAt(0, ComponentContext::class) as ComponentContext
                val value = params.elementAt(1, String::class) as String
                val baseUrl = ((scope.get(Environment::class, null, null) as Environment) as
                    BaseUrlProvider).baseUrl
                return OnboardingRootComponent(componentContext, baseUrl, value)
            }
            7 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val componentContext = params.elementAt(0, ComponentContext::class) as ComponentContext
                val value = params.elementAt(1, String::class) as String
                val baseUrl = ((scope.get(Environment::class, null, null) as Environment) as
                    BaseUrlProvider).baseUrl
                return OnboardingRootComponentAlt(componentContext, baseUrl, value)
            }
            8 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val preferenceStore = scope.get(PreferenceStore::class, null, null) as PreferenceStore
                return ProviderHolder(preferenceStore)
            }
            9 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val store = scope.get(MemberLoyaltyStore::class, null, null) as MemberLoyaltyStore
                return ConfigHolder(store)
            }
            10 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val themeHolder = ThemeHolder()
                // The themes map starts empty, so every ThemeHolder from this definition begins
                // with no themes.
                themeHolder.themes = HashMap()
                return themeHolder
            }
            11 -> {
                val saveScope = p1 as SaveScope
                // Kinds 11 to 19 return the value to store for the given state object.
                return ScrollState.i(p2 as ScrollState)
            }
            12 -> {
                val saveScope = p1 as SaveScope
                // The two values are saved as a list in this order, so a restorer must read them
                // back by the same positions.
                return listOf((p2 as LazyListState).m(), (p2 as
                    LazyListState).n())
            }
            13 -> {
                val spanScope = p1 as t_2
                // The cast only checks that the second argument is an Int. The returned span is
                // the same for every index.
                p2 as Int
                return b_2(UnitConverter.toSpan(1))
            }
            14 -> {
                val saveScope = p1 as SaveScope
                // Two int values, from d.b and then d.c, are saved as a two-element list.
                return listOf((p2 as x_2).d.b.getIntValue(), (p2 as
                    x_2).d.c.getIntValue())
            }
            15 -> {
                val saveScope = p1 as SaveScope
                // An empty result is saved as null rather than as an empty value.
                return (p2 as l0_2).d().takeIf { !it.isEmpty()
                    }
            }
            16 -> {
                val saveScope = p1 as SaveScope
                // Three values are saved, and the middle one is clamped to the range -0.5 to 0.5.
                // For example, 0.8 is stored as 0.5, while -0.2 stays -0.2.
                return listOf((p2 as androidx.compose.foundation.pager.b_2).p(),
                    LayoutWeight.clamp((p2 as androidx.compose.foundation.pager.b_2).q(), -0.5f, 0.5f),
                    (p2 as androidx.compose.foundation.pager.b_2).t())
            }
            17 -> {
                val saveScope = p1 as SaveScope
                // The orientation is stored as a boolean that is true only for B0_2.Vertical. Any
                // other value saves false.
                return listOf((p2 as F0_2).a.d(), ((p2 as F0_2).f.getValue()
                    as B0_2) == B0_2.Vertical)
            }
            18 -> {
                val saveScope = p1 as SaveScope
                return (p2 as r0_2).d.get()
            }
            19 -> {
                val saveScope = p1 as SaveScope
                // Only the sheet's current value is saved.
                return (p2 as ModalBottomSheetState).currentValue
            }
            // Kinds 20 to 27 forward the int to a B_2 method and return its result. The pairs 20
            // and 25, 21 and 24, 22 and 27, and 23 and 26 each call the same method.
            20 -> return (p1 as B_2).j0(p2 as Int)
            21 -> return (p1 as B_2).z(p2 as Int)
            22 -> return (p1 as B_2).w(p2 as Int)
            23 -> return (p1 as B_2).c(p2 as Int)
            24 -> return (p1 as B_2).z(p2 as Int)
            25 -> return (p1 as B_2).j0(p2 as Int)
            26 -> return (p1 as B_2).c(p2 as Int)
            27 -> return (p1 as B_2).w(p2 as Int)
            28 -> {
                val requestContext = p1 as RetryRequestContext
                val response = p2 as HttpResponse
                // Every call reports a connection error whatever the response holds, then returns
                // Unit.
                ConnectionMonitor.report(ConnectionEvent.CONNECTION_ERROR)
                return Unit
            }
            else -> {
                val delayContext = p1 as RetryDelayContext
                // The delay depends only on the request attributes, not on the int argument.
                p2 as Int
                val attributes = delayContext.request.attributes
                val key = ConfigKey.REQUEST_RETRY_DELAY.value()
                val kClass: KClass<Long> = Long::class
                var kType: KType? = null
                try {
                    // If typeOf throws at runtime, the error is swallowed and the lookup key is
                    // built with a null KType.
                    kType = typeOf<Long>()
                } catch (e: Throwable) {
                    // Type information is optional for the lookup key.
                }
                val typeDescriptor = TypeDescriptor(kClass, kType)
                // With no attribute under the key, the delay defaults to 1000. A stored 250 is
                // returned as 250.
                val delay = attributes.getOrNull(AttributeLookupKey(key, typeDescriptor)) as Long?
                return delay ?: 1000L
            }
        }
    }
}
