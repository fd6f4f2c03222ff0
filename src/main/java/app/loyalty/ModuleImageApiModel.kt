/*
 * Image entry whose src and alt default to null, while width and height must be given, though
 * either may be null.
 */
package app.loyalty

import kotlinx.serialization.Serializable

@Serializable
data class ModuleImageApiModel(
    val src: String? = null,
    val alt: String? = null,
    val width: Int?,
    val height: Int?
)
