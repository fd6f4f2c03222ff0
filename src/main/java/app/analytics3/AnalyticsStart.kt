package app.analytics3

import airship.AirshipProvider
import analytics.AnalyticsManager
import app.auth4.AuthenticatedSession
import app.build.BuildFlavor
import app.store2.MemberLoyaltyStore
import com.dorsazo.bbw.BBWApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.TealiumProvider
import org.koin.core.context.GlobalContext
import provider.ProviderType

/**
 * The app's analytics as the start makes it: Tealium's provider, its tracker set up off the main thread, and the
 * push service's (Airship's), as the dependency modules list them (Datadog's is out with app/datadog); the
 * member's loyalty id (the member store's member) and, while the shopper is signed in, the member's email, as the
 * dependency modules hand the analytics the member store and the session.
 */
object AnalyticsStart {
    fun start(application: BBWApplication): AnalyticsManager {
        val tealium = TealiumProvider(BuildFlavor(), CoroutineScope(SupervisorJob() + Dispatchers.Default))
        tealium.scope.launch { TealiumInitJob(tealium, application).run() }
        val koin = GlobalContext.get()
        val member = { koin.get<MemberLoyaltyStore>().getCurrentMember() }
        return AnalyticsManager(
            { member()?.loyaltyId },
            { if (koin.get<AuthenticatedSession>().isAuthenticated()) member()?.email else null },
        ).apply { providersByType = mapOf(ProviderType.TEALIUM to tealium, ProviderType.AIRSHIP to AirshipProvider()) }
    }
}
