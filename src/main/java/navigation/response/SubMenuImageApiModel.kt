/*
 * Image of a sub-menu entry: optional source and alt text.
 */
package navigation.response

import kotlinx.serialization.Serializable

@Serializable
data class SubMenuImageApiModel(
    var src: String? = null,
    var alt: String? = null,
) {
    companion object
}
