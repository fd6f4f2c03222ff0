/*
 * Turns an index into a dependency lookup keyed by class. Each call reads the session config from
 * the owner's component context afresh and passes one class literal with two null arguments.
 * Nothing is cached here, so repeated invocations repeat the lookup.
 */
package app.bag

import app.analytics.AnalyticsSettings
import app.auth4.AuthSession
import app.catalog2.ItemRepository
import app.config.sitecfg.SiteConfigRepository
import app.coroutine.BottomNavigation
import app.flow2.EventCore
import app.pelrinix.ImageLoader
import app.network.RewardsRepository
import app.session3.AuthSessionStore

/** Resolves one dependency from the DI scope; [serviceIndex] selects which one. */
class ServiceLocator(
    private val owner: CartComponent,
    private val serviceIndex: Int,
) : () -> Any? {
    public override fun invoke(): Any? {
        val sessionConfig = owner.componentContext.sessionConfig
        // The cast requires the session config's b to be a Ko.b_2; otherwise a ClassCastException
        // is thrown.
        val sl = sessionConfig.b as Ko.b_2
        val d = sl.d
        return when (serviceIndex) {
            0 -> d.a(ImageLoader::class, null, null)
            1 -> d.a(EventCore::class, null, null)
            2 -> d.a(AnalyticsSettings::class, null, null)
            3 -> d.a(BottomNavigation::class, null, null)
            4 -> d.a(AuthSessionStore::class, null, null)
            5 -> d.a(AuthSession::class, null, null)
            6 -> d.a(app.checkout4.CartStore::class, null, null)
            7 -> d.a(SiteConfigRepository::class, null, null)
            8 -> d.a(ItemRepository::class, null, null)
            else -> d.a(RewardsRepository::class, null, null)
        }
    }
}
