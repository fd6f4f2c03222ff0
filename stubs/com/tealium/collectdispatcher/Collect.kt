// Stand-in for the Tealium SDK's collect dispatcher (com.tealium.collectdispatcher), which no registry here
// serves: the factory the app names in its config.
package com.tealium.collectdispatcher

import com.tealium.core.DispatcherFactory
import com.tealium.core.Dispatchers

private object CollectFactory : DispatcherFactory { override val name = "Collect" }

val Dispatchers.Companion.collect: DispatcherFactory get() = CollectFactory
