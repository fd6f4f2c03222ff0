/*
 * Resolves root-level services on demand for RootComponent. Each instance is a zero-argument
 * function, and its fixed index selects which type to fetch from the service locator's root scope.
 * The locator is read from the component's session config on every call rather than cached. The
 * registry must therefore be a ServiceLocator by the time the function is invoked.
 */
package app.root

import app.session3.AuthSessionStore
import app.auth.CheckoutSession
import app.home.nav.BottomNavRepository
import app.build.BuildFlavor
import app.checkout4.CheckoutRepository
import app.config2.AppConfigRepository
import app.events.EventBus
import app.store2.MemberLoyaltyStore
import app.menu.MenuDestinationResolver
import app.coroutine.BottomNavigation
import app.coroutines3.PointHistoryRepository
import app.component.base.ConfigHolder
import app.session2.SessionFetcher
import app.network.RewardsRepository
import app.settings.GlobalSettingsLoader
import app.startup.AppStartupState
import app.coroutines.StoreLocatorRepository
import store.search.StoreSearchClient
import app.color.ThemeHolder
import app.ui.UiConfig
import app.usersession.UserStateStore
import di.ServiceLocator
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 0 and implementing () -> Any? lets one class serve as every service
 * factory. Indices 0 to 19 map to distinct types, and any other value, negatives included, falls
 * through to PointHistoryRepository.
 */
internal class ServiceResolver(private val component: RootComponent, private val index: Int) :
    Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
    // If the registry is not a ServiceLocator, this cast throws ClassCastException before any
    // lookup happens.
    val sl = component.context.sessionConfig.registry as ServiceLocator
        when (index) {
            // Every lookup passes the requested class with two null arguments, so all services
            // come from the same root scope in the same way.
            0 -> return sl.rootScope.get(CheckoutRepository::class, null, null)
            1 -> return sl.rootScope.get(StoreLocatorRepository::class, null, null)
            2 -> return sl.rootScope.get(MenuDestinationResolver::class, null, null)
            3 -> return sl.rootScope.get(CheckoutSession::class, null, null)
            4 -> return sl.rootScope.get(UiConfig::class, null, null)
            5 -> return sl.rootScope.get(SessionFetcher::class, null, null)
            6 -> return sl.rootScope.get(ThemeHolder::class, null, null)
            7 -> return sl.rootScope.get(ConfigHolder::class, null, null)
            8 -> return sl.rootScope.get(AppStartupState::class, null, null)
            9 -> return sl.rootScope.get(UserStateStore::class, null, null)
            10 -> return sl.rootScope.get(AuthSessionStore::class, null, null)
            11 -> return sl.rootScope.get(EventBus::class, null, null)
            12 -> return sl.rootScope.get(BuildFlavor::class, null, null)
            13 -> return sl.rootScope.get(AppConfigRepository::class, null, null)
            14 -> return sl.rootScope.get(BottomNavigation::class, null, null)
            // For example, an instance built with index 15 returns whatever the root scope holds
            // for StoreSearchClient.
            15 -> return sl.rootScope.get(StoreSearchClient::class, null, null)
            16 -> return sl.rootScope.get(GlobalSettingsLoader::class, null, null)
            17 -> return sl.rootScope.get(BottomNavRepository::class, null, null)
            18 -> return sl.rootScope.get(MemberLoyaltyStore::class, null, null)
            19 -> return sl.rootScope.get(RewardsRepository::class, null, null)
            else -> return sl.rootScope.get(PointHistoryRepository::class, null, null)
        }
    }
}
