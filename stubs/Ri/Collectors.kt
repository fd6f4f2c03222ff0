// Stand-ins for the Tealium SDK's collector factories as the app's coded calls name them.
package Ri

import com.tealium.core.CollectorFactory

private class Named(override val name: String) : CollectorFactory

object a_2 { @JvmField val g: CollectorFactory = Named("Ri.a_2.g") }

object b_2 { @JvmField val d: CollectorFactory = Named("Ri.b_2.d") }

object c_2 { @JvmField val r: CollectorFactory = Named("Ri.c_2.r") }

object e_2 { @JvmField val h: CollectorFactory = Named("Ri.e_2.h") }

object f_2 { @JvmField val e: CollectorFactory = Named("Ri.f_2.e") }
