/*
 * Builds the headless consent SDK from the given context. At construction it subscribes the given
 * receiver to three category actions, so their broadcasts reach it.
 */
package app.constructor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import app.broadcast.ReceiverRegistry
import app.consent.ConsentEventListener
import co.touchlab.kermit.Logger as LogSystem
import app.privacy.ConsentProvider
import app.storage.ConsentStore
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK

class OneTrustManager(
    val context: Context?,
    val broadcastReceiver: BroadcastReceiver,
) : ConsentProvider {

    private var otConfiguration: OTConfiguration? = null
    /**
     * Created while the object is constructed, before the init block registers the receiver.
     */
    val oneTrustPublishersHeadlessSDK: OTPublishersHeadlessSDK = OTPublishersHeadlessSDK(context)
    private val consentStore = ConsentStore()
    private val eventListener: ConsentEventListener = ConsentEventListener()
    val logger: LogSystem = LogSystem.withTag("OneTrustHelper")

    init {
        // Each register call gets a filter holding one action, so the same receiver instance is
        // registered three times, once per category id.
        ReceiverRegistry.register(context, broadcastReceiver, IntentFilter("C0004"))
        ReceiverRegistry.register(context, broadcastReceiver, IntentFilter("C0017"))
        ReceiverRegistry.register(context, broadcastReceiver, IntentFilter("C0001"))
    }
}
