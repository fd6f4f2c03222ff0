/*
 * Turns a consent broadcast into a yes/no callback. The intent action is taken as the category id,
 * and the "OTT_EVENT_STATUS" int extra is matched against the ConsentStatus values. The result
 * goes to the function passed in.
 */
package app.constructor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import co.touchlab.kermit.Logger as LogSystem

internal class ConsentBroadcastReceiver(oneTrustHelper: (Boolean, String?) -> Unit) : BroadcastReceiver() {

    private val callback: (Boolean, String?) -> Unit
    private val logger: LogSystem

    init {
        callback = oneTrustHelper
        logger = LogSystem.withTag("OneTrustHelper")
    }

    override fun onReceive(context: Context, intent: Intent) {
        val categoryId = intent.action
        // A missing extra reads as -1, which takes the fallback below unless some ConsentStatus
        // has that value.
        val otCategoryStatusIntExtra = intent.getIntExtra("OTT_EVENT_STATUS", -1)
        // Unknown status values fall back to CONSENT_NOT_COLLECTED.
        var consentStatus: ConsentStatus = ConsentStatus.CONSENT_NOT_COLLECTED
        for (status in ConsentStatus.values()) {
            if (status.value == otCategoryStatusIntExtra) {
                consentStatus = status
                break
            }
        }
        logger.d("OneTrust Consent for categoryId $categoryId is ${
            when (consentStatus) {
                ConsentStatus.CONSENT_ALLOWED -> true
                ConsentStatus.CONSENT_DENIED -> false
                ConsentStatus.CONSENT_NOT_COLLECTED -> true
            }
        }").also {
            // Runs after the log line. Not-collected counts as allowed, so only CONSENT_DENIED
            // passes false, and a null action passes a null category.
            callback.invoke(
                when (consentStatus) {
                    ConsentStatus.CONSENT_ALLOWED -> true
                    ConsentStatus.CONSENT_DENIED -> false
                    ConsentStatus.CONSENT_NOT_COLLECTED -> true
                },
                categoryId
            )
        }
    }
}
