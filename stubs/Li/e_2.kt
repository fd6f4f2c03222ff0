// Stand-in for the Tealium SDK's module factory as the app's coded calls name it.
package Li

import com.tealium.core.ModuleFactory

object e_2 {
    @JvmField val e: ModuleFactory = object : ModuleFactory { override val name = "Li.e_2.e" }
}
