package app.analytics3

import analytics.AnalyticsManager
import app.build.BuildFlavor
import com.dorsazo.bbw.BBWApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.TealiumProvider
import provider.ProviderType

/** The app's analytics as the start makes it: Tealium's provider, its tracker set up off the main thread. */
object AnalyticsStart {
    fun start(application: BBWApplication): AnalyticsManager {
        val tealium = TealiumProvider(BuildFlavor(), CoroutineScope(SupervisorJob() + Dispatchers.Default))
        tealium.scope.launch { TealiumInitJob(tealium, application).run() }
        return AnalyticsManager(null, null).apply { providersByType = mapOf(ProviderType.TEALIUM to tealium) }
    }
}
