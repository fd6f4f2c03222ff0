/*
 * Builds the bridge components for checkout, wiring an analytics holder and a device-info launcher
 * that both derive from one PayPalConfig.
 */
package app.constructor

import app.base.BaseActivity
import app.bridge.BridgeComponents
import app.bridge.BridgeDeviceInfo

class PayPalComponents(activity: BaseActivity) {
    val components: BridgeComponents

    init {

        var environment = PayPalEnvironment.SANDBOX
        // Switches to LIVE only if the enum declares a constant with that name; otherwise the
        // SANDBOX default stays.
        if (PayPalEnvironment.values().map{it.name}.contains("LIVE")) {
            environment = PayPalEnvironment.valueOf("LIVE")
        }

        val config = PayPalConfig(
        "AbpUlGHXew-MeSdOnzBgcFJ99Z-v2_tYjC8cH-umoJW7pnH3HfCgVaRJp6XTH2xSeN25y4GXfu_jc4N_"
    , environment
        )

        // The analytics client receives the application context rather than the activity itself.
        val context = activity.applicationContext
        val analyticsClient = AnalyticsClient(context, config)
        val overlay = AutofillManagerHolder(analyticsClient);
        val bridge = BridgeDeviceInfo(config);
        components = BridgeComponents()
        components.analytics = overlay
        components.launcher = bridge
    }


}
