/*
 * A serializable navigation entry inside shop tab content that also acts as a ShopUiCategory,
 * returning its stored content type from contentType().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package bottomnavigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Represents a child navigation item in the shop tab content.
 */
@Serializable(with = ChildNavItemSerializer::class)
data class ChildNavItem(
    val uid: String,
    val contentTypeUid: ContentType,
    val imageUrl: String?,
    val title: String,
    // Category id
    val plpCategoryId: String
) : ShopUiCategory {
    override fun contentType(): ContentType = contentTypeUid

    /**
     * Per-property serializers aligned with ChildNavItemSerializer's descriptor; only index 1, the
     * ContentType enum serializer, is non-null.
     */
    companion object {
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            createSimpleEnumSerializer("com.dorsazo.bbw.repository.bff.bottomNavigation.models.ContentTypeUid", ContentType.values()),
            null,
            null,
            null
        )
    }
}
