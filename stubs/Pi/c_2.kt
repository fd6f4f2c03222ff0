// Stand-in for the Tealium SDK's dispatcher factory as the app's coded calls name it.
package Pi

import com.tealium.core.DispatcherFactory

object c_2 {
    @JvmField val f: DispatcherFactory = object : DispatcherFactory { override val name = "Pi.c_2.f" }
}
