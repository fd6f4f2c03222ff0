// Stand-in for the Tealium SDK's advertising-id module (com.tealium.adidentifier), which no registry here
// serves: the factory the app names in its config.
package com.tealium.adidentifier

import com.tealium.core.ModuleFactory
import com.tealium.core.Modules

private object AdIdentifierFactory : ModuleFactory { override val name = "AdIdentifier" }

val Modules.Companion.adIdentifier: ModuleFactory get() = AdIdentifierFactory
