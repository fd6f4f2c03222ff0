// Stand-in for the Tealium SDK's configuration as the app's coded calls name it: the environment given
// as 1 (dev) to 3 (prod), the collector, dispatcher and module factories, the options map [h] and the
// log level [l]. Hands all of it to com.tealium.core.TealiumConfig; the app gives no account or profile here.
package Qi

import android.app.Application
import com.tealium.core.CollectorFactory
import com.tealium.core.DispatcherFactory
import com.tealium.core.Environment
import com.tealium.core.ModuleFactory
import com.tealium.core.TealiumConfig

class t_2(
    application: Application,
    environment: Int,
    collectors: MutableSet<CollectorFactory>,
    dispatchers: MutableSet<DispatcherFactory>,
    modules: MutableSet<ModuleFactory>,
) {
    @JvmField
    val config = TealiumConfig(
        application, "", "", Environment.values()[environment - 1],
        dispatchers = dispatchers, modules = modules, collectors = collectors,
    )
    @JvmField val h: MutableMap<String, Any> = config.options
    @JvmField var l: Int = 0
}
