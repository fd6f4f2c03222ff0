/*
 * Holds one sub-menu entry with optional strings, an optional image and a break flag.
 * guestOrLoyalty is read and written under the key guestorloyalty.
 */
package navigation.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubMenuItemApiModel(
    var text: String? = null,
    var type: String? = null,
    var link: String? = null,
    var image: SubMenuImageApiModel? = null,
    var sectionBreak: Boolean? = null,
    var path: String? = null,
    @SerialName("guestorloyalty")
    var guestOrLoyalty: String? = null,
) {
    companion object
}
