/*
 * A Component carrying a block's container id, headline and add-to-bag flag.
 */
package app.components

import app.dispatch.Component

data class ModularBlockComponentData (
    val containerId: String?,
    val headline: String?,
    val includeAddToBagButton: Boolean
) : Component()
