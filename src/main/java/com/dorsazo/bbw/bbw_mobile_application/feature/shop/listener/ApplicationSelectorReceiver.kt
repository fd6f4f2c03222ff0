package com.dorsazo.bbw.bbw_mobile_application.feature.shop.listener

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributes
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsEvent
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication

/**
 * Hears which app the shopper picked in the share sheet of the shop's web page, and tracks the
 * share option with that app's package.
 */
class ApplicationSelectorReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val chosen = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT) ?: return
        BBWApplication.application.analyticsTracker.trackCustomEvent(
            AnalyticsEvent.WEB_SHARE_OPTION,
            AnalyticsAttributeSet().add(AnalyticsAttributes.SHARE_LOCATION, chosen.packageName)
        )
    }
}
