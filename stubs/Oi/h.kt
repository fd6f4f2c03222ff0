// Stand-in for the Tealium SDK's core collector factory as the app's coded calls name it.
package Oi

import com.tealium.core.CollectorFactory

object h {
    @JvmField val j: CollectorFactory = object : CollectorFactory { override val name = "Oi.h.j" }
}
