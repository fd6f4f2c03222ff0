/*
 * Wraps one shared Tealium analytics instance. init builds a config with the collect dispatcher,
 * the lifecycle and ad identifier modules and a CCPA consent policy, then creates the instance
 * under a fixed name and applies the starting consent. Because tealium is lateinit, consented,
 * trackEvent and trackView must run only after init. trackEvent writes a trace id and the
 * session's analytics flag into the data layer before each event, while trackView sends views
 * without writing them.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.helper

import android.app.Application
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.tealium.adidentifier.adIdentifier
import com.tealium.collectdispatcher.collect
import com.tealium.core.DispatcherFactory
import com.tealium.core.Dispatchers
import com.tealium.core.Environment
import com.tealium.core.ModuleFactory
import com.tealium.core.Modules
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import com.tealium.core.consent.ConsentPolicy
import com.tealium.core.consent.ConsentStatus
import com.tealium.core.consent.setConsentManagerPolicy
import com.tealium.dispatcher.TealiumEvent
import com.tealium.dispatcher.TealiumView
import com.tealium.lifecycle.lifecycle

/**
 * This Object class is use for Tealium
 */
object TealiumHelper {
    const val accountName = "YOUR_TEALIUM_ACCOUNT"
    const val profileName = "main"
    const val dataSourceId = "YOUR_DATA_SOURCE_ID"
    const val bbwTracking = "bbw_tracking"

    fun environment(): Environment =
       Environment.PROD

    const val tealiumInstance = "tealium_instance"

    const val tealiumTraceIdKey = "tealium_trace_id"
    const val tealiumTraceIdValue = "YOUR_TRACE_ID"

    /**
     * Maps the flag to CONSENTED or NOT_CONSENTED on the shared instance's consent manager.
     */
    fun consented(consented: Boolean) {
        if(consented) {
            tealium.consentManager.userConsentStatus =
                ConsentStatus.CONSENTED
        } else {
            tealium.consentManager.userConsentStatus =
                ConsentStatus.NOT_CONSENTED
        }
    }

    fun init(
        application: Application, consented: Boolean
    ) {

        val environment = environment()

        val dispatchers: MutableSet<DispatcherFactory> = mutableSetOf(Dispatchers.collect)

        val modules: MutableSet<ModuleFactory> =
            mutableSetOf(Modules.lifecycle, Modules.adIdentifier)

        val config = TealiumConfig(
            application,
            accountName,
            profileName,
            environment,
            dataSourceId,
            null,
            dispatchers,
            modules
        ).apply {
            setConsentManagerPolicy(ConsentPolicy.CCPA)
        }

        // The instance must be assigned before consented runs, since consented reads tealium.
        tealium = Tealium.create(tealiumInstance, config)
        consented(consented)
    }

    /**
     * Assigned only by init; reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tealium: Tealium

    fun trackEvent(name: String, data: Map<String, Any>?) {
        // These values are written before track, so the event is sent with the current trace id
        // and flag.
        tealium.dataLayer.putString(tealiumTraceIdKey, tealiumTraceIdValue)
        tealium.dataLayer.putBoolean(
            bbwTracking, BBWApplication.getApplication().sessionManager.isFBAnalyticsEnabled
        )
        val tealiumEvent = TealiumEvent(name, data)
        tealium.track(tealiumEvent)
    }

    fun trackView(name: String, data: Map<String, Any>?) {
        val tealiumView = TealiumView(name, data)
        tealium.track(tealiumView)
    }
}
