/*
 * Route data holding an entity id, with content type NAV unless another is given.
 */
package shop

import bottomnavigation.models.ContentType

data class NavRoute(
    val entityId: String,
    override val contentTypeUid: ContentType = ContentType.NAV,
) : BottomNavRoute() {
    override fun toString(): String = "Nav(entityId=$entityId, contentTypeUid=$contentTypeUid)"
}
