/*
 * Describes a link target by four optional string ids, serialized under a fixed serial name rather
 * than the class's package path.
 */
package bottomnavigation.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorsazo.bbw.repository.bff.bottomNavigation.models.Link")
data class Link(
    val linkType: String?,
    val uId: String?,
    val contentTypeId: String?,
    val categoryId: String?
){
    companion object
}
