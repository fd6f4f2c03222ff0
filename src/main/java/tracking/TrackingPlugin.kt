package tracking

import android.content.Context
import com.datadog.android.api.SdkCore

/** A plugin of the monitoring SDK: set up with the app, registered with the SDK's core, with its properties. */
interface TrackingPlugin {
    fun initialize(context: Context)

    fun register(sdkCore: SdkCore, context: Context)

    fun setProperties(properties: Map<*, *>)

    fun getProperties(): Map<*, *>?
}
