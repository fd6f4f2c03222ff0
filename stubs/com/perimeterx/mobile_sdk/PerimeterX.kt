// Stand-in for the PerimeterX (HUMAN) bot-defence SDK (com.perimeterx.mobile_sdk.PerimeterX), which no
// registry here serves. Only the members the app calls. There is no bot-defence server here: start
// keeps the app id, delegate and policy, gives the app a visitor id, and reports success.
package com.perimeterx.mobile_sdk

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import com.perimeterx.mobile_sdk.main.PXPolicy
import java.util.UUID

object PerimeterX {
    private val visitorIds = HashMap<String?, String>()
    private val policies = HashMap<String?, PXPolicy>()
    private var delegate: PerimeterXDelegate? = null
    private var defaultAppId: String? = null

    @JvmStatic
    fun start(application: Application, appId: String, delegate: PerimeterXDelegate?, policy: PXPolicy) {
        begin(appId, delegate)
        policies[appId] = policy
    }

    @JvmStatic
    fun start(
        application: Application,
        appId: String,
        delegate: PerimeterXDelegate?,
        enableDoctorCheck: Boolean,
        completion: (Boolean) -> Unit,
    ) {
        begin(appId, delegate)
        Handler(Looper.getMainLooper()).post { completion(true) }
    }

    private fun begin(appId: String, delegate: PerimeterXDelegate?) {
        if (appId.isBlank()) throw IllegalArgumentException(PerimeterXErrorCode.MISSING_APP_ID.name)
        synchronized(this) {
            if (defaultAppId == null) defaultAppId = appId
            this.delegate = delegate
            visitorIds.getOrPut(appId) { UUID.randomUUID().toString() }
        }
    }

    /** The visitor id of [appId] (of the first started app when null), or null before start. */
    @JvmStatic
    fun vid(appId: String?): String? = synchronized(this) { visitorIds[appId ?: defaultAppId] }

    @JvmStatic
    fun setPolicy(policy: PXPolicy, appId: String?) {
        synchronized(this) { policies[appId ?: defaultAppId] = policy }
    }

    @JvmStatic
    fun sdkVersion(): String = "stand-in"

    @JvmStatic
    fun setupWebView(webView: WebView, webViewClient: WebViewClient) {
        webView.webViewClient = webViewClient
    }
}
