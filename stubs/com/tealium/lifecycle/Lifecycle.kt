// Stand-in for the Tealium SDK's lifecycle module (com.tealium.lifecycle), which no registry here serves:
// the factory the app names in its config.
package com.tealium.lifecycle

import com.tealium.core.ModuleFactory
import com.tealium.core.Modules

private object LifecycleFactory : ModuleFactory { override val name = "Lifecycle" }

val Modules.Companion.lifecycle: ModuleFactory get() = LifecycleFactory
