package logging

import Qi.s_2
import app.analytics3.AnalyticsHost
import app.build.BuildFlavor
import com.tealium.dispatcher.TealiumEvent
import com.tealium.dispatcher.TealiumView
import kotlinx.coroutines.CoroutineScope
import tracking.AnalyticsProvider

/** Sends the app's events to Tealium once [app.analytics3.TealiumInitJob] has made the tracker. */
class TealiumProvider(override val appConfig: BuildFlavor, override val scope: CoroutineScope) :
    AnalyticsProvider, AnalyticsHost {
    @Volatile
    override var tealium: s_2? = null

    override fun refresh(memberId: String?, signedIn: Boolean) {
        val dataLayer = tealium?.tracker?.dataLayer ?: return
        if (memberId != null) dataLayer.putString("member_id", memberId) else dataLayer.remove("member_id")
        dataLayer.putBoolean("signed_in", signedIn)
    }

    override fun trackEvent(name: String, attributes: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        val data = attributes.filterValues { it != null } as Map<String, Any>
        tealium?.tracker?.track(TealiumEvent(name, data))
    }

    override fun trackScreenView(name: String, attributes: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        val data = attributes.filterValues { it != null } as Map<String, Any>
        tealium?.tracker?.track(TealiumView(name, data))
    }
}
