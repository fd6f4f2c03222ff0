/*
 * Starts the PerimeterX SDK for a fixed set of hosts and turns its challenge callbacks into
 * analytics events. At construction the URL list is reduced to host names and handed to
 * startPerimeterX, which retries until start succeeds. The cancelled, solved and blocked callbacks
 * each send one "Perimeter X" event through the tracker of analytics, while the other callbacks do
 * nothing.
 */
package app.constructor

import android.os.Handler
import android.os.Looper
import app.adapter.TaggedAdapter
import co.touchlab.kermit.Logger as LogSystem
import app.adapter.support.TaggedAdapterDelegate
import android.net.Uri as UrlParser
import com.dorsazo.bbw.BBWApplication
import com.perimeterx.mobile_sdk.PerimeterX
import com.perimeterx.mobile_sdk.PerimeterXDelegate
import com.perimeterx.mobile_sdk.main.PXPolicy
import com.perimeterx.mobile_sdk.main.PXPolicyUrlRequestInterceptionType
import java.util.ArrayList
import java.util.HashMap

class PerimeterXManager(application: BBWApplication): PerimeterXDelegate {

    /**
     * The tracker is a TaggedAdapterDelegate built around this same adapter, and reportChallenge
     * sends through it.
     */
    val analytics: TaggedAdapter = TaggedAdapter(2).apply {
        tracker =
            TaggedAdapterDelegate(this)
    }
    init {
        listOf("https://www.shop.example",
            "https://example-tenant.rest.marketingcloudapis.com",
            "https://mobile-api.loyalty.example",
            "https://api.brand.example",
            "https://shop.imgix.net/",
            "https://example-tenant.auth.marketingcloudapis.com",
            "https://api.backend.example",
            "https://api.backend.example/api/external/apollorouter/",
            "https://www.shop.example",
            "https://www.shop.example/radial-iframe")
            .map{
                UrlParser.parse(it).host
            }.run {
                startPerimeterX(application, this as ArrayList<String>)
            }
    }
    private fun startPerimeterX(application: BBWApplication, domains: ArrayList<String>) {
        PXPolicy().apply {
            urlRequestInterceptionType = PXPolicyUrlRequestInterceptionType.INTERCEPT_AND_RETRY_REQUEST
            // The policy gets its own copy of the host list.
            setDomains(ArrayList(domains), "YOUR_PERIMETERX_APP_ID")
        }.apply {
            try {
                PerimeterX.start(application,
                    "YOUR_PERIMETERX_APP_ID",
                    this@PerimeterXManager,
                    this)
            } catch (e: Exception) {
                LogSystem.d("Failed to start PerimeterX.", e)
                // On failure the same call is posted to the main thread after 1000 ms, with no
                // retry limit, so it repeats every second until start returns normally.
                Handler(Looper.getMainLooper()).postDelayed(
                    { startPerimeterX(application, domains) },
                    1000L)
            }
        }
    }

    override fun perimeterxChallengeCancelledHandler(appId: String) {
        reportChallenge("Cancelled", null)
    }

    override fun perimeterxChallengeRenderFailedHandler(appId: String) {
        // intentional no-op
    }

    override fun perimeterxChallengeRenderedHandler(appId: String) {
        // intentional no-op
    }

    override fun perimeterxChallengeSolvedHandler(appId: String) {
        reportChallenge("Resolved", null)
    }

    override fun perimeterxHeadersWereUpdated(headers: HashMap<String, String>, appId: String) {
        // intentional no-op
    }

    override fun perimeterxRequestBlockedHandler(blockId: String?, appId: String) {
        reportChallenge("Pop Up", blockId)
    }

    /**
     * CTA_Button is always "Press & Hold", and Destination_Link is added only when a block id is
     * given, so cancelled and solved events never carry it.
     */
    private fun reportChallenge(challenge: String?, blockId: String?) {
        analytics.tracker.invoke("Perimeter X",
            buildMap {
                put("Challenge", challenge)
                put("CTA_Button", "Press & Hold")
                if (blockId != null) {
                    put("Destination_Link", blockId)
                }
            })
    }
}
