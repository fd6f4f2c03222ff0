/*
 * Builds and publishes the app's tracker instance at startup. It first asks Adobe Edge Identity
 * for an existing ECID, then builds a configuration that uses a different value for prod or proof
 * builds, seeds consent and Adobe visitor keys, and registers the resulting instance both in a
 * keyed map and on the host. Once the instance is published, it starts TealiumSetupJob in the
 * host's scope and calls host.refresh.
 */
package app.analytics3

import app.content.GlobalAppSettingsQuery
import com.adobe.marketing.mobile.edge.identity.b_2
import com.adobe.marketing.mobile.n_2
import com.adobe.marketing.mobile.u_2
import com.dorsazo.bbw.BBWApplication
import im.F_2
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Kicks of async Tealium Tracker init
 */
internal class TealiumInitJob(
    private val host: AnalyticsHost,
    private val application: BBWApplication,
) {
    private val settingsQuery = GlobalAppSettingsQuery(10)

    /** Initiate Tealium trackers */
    suspend fun run() {
        // suspendCoroutine holds run() until the b_2 callback resumes the continuation, so the
        // ECID may come back null; the 3000L value is passed to the wrapper along with the
        // request.
        val adobeExistingEcid = Qn.F_2.V<String?>(3000L) {
            suspendCoroutine<String?> { continuation ->
                val event = n_2()
                event.a = "Edge Identity Request ECID"
                event.b = UUID.randomUUID().toString()
                event.d = "com.adobe.eventType.edgeIdentity"
                event.c = "com.adobe.eventSource.requestIdentity"
                event.g = null
                event.h = null
                event.i = null
                // f is set to the current time only when it is still 0, so a value that is already
                // set is kept.
                if (event.f == 0L) {
                    event.f = System.currentTimeMillis()
                }
                u_2.b(event, 500L, b_2 { ecid -> continuation.resume(ecid) })
            }
        }

        val isProduction = host.appConfig.isProd() || host.appConfig.isProof()
        val configInstance = Qi.t_2(
            application,
            // 3 for production or proof builds, 1 otherwise
            if (isProduction) 3 else 1,
            F_2.g(
                arrayOf(
                    Oi.h.j,
                    Ri.e_2.h,
                    Ri.f_2.e,
                    Ri.a_2.g,
                    Ri.c_2.r,
                    Ri.b_2.d,
                ),
            ),
            F_2.g(arrayOf(Pi.c_2.f)),
            F_2.g(
                arrayOf(
                    Li.e_2.e,
                ),
            ),
        ).apply {
            h["consent_manager_policy"] = Si.i_2.CCPA
            h["consent_manager_logging_enabled"] = true
            h["adobe_visitor_org_id"] = "ADOBE_ORG_ID@AdobeOrg"
            // With no ECID, any existing-ECID key left in h is removed rather than kept with an
            // old value.
            if (adobeExistingEcid != null) {
                h["adobe_visitor_existing_ecid"] = adobeExistingEcid
            } else {
                h.remove("adobe_visitor_existing_ecid")
            }
            l = 4
        }

        val tealiumInstance = Qi.s_2(configInstance, null)
        // The instance is stored under "tealium_instance" before it is assigned to host.tealium,
        // so by the time the setup job starts it is in both places.
        Qi.s_2.z["tealium_instance"] = tealiumInstance

        host.tealium = tealiumInstance

        val applicationContext = application.applicationContext
        // applicationContext is read outside the block, so the block captures only the context and
        // the host, not the application.
        Qn.F_2.I(host.scope) {
            TealiumSetupJob(applicationContext, host).run()
        }

        host.refresh(null, false)
    }
}
