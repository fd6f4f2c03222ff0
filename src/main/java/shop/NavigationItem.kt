/*
 * Serializable navigation config naming a content entry, its content type and an optional category
 * and subcategory.
 */
package shop

import bottomnavigation.models.ContentType as ContentTypeUid
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name fixes the encoded type name, so renaming this class does not change
 * saved or restored configs.
 */
@Serializable
@SerialName("com.dorsazo.bbw.shared.navigation.nativeCommerce.shop.ShopNativeCommerceRootComponent.Config.NavigationItem")
data class NavigationItem(
    @JvmField public val entryId: String,
    @JvmField public val contentTypeUid: ContentTypeUid,
    @JvmField public val navigationCategory: String? = null,
    @JvmField public val navigationSubCategory: String? = null,
) : Config
