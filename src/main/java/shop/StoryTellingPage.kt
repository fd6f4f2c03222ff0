/*
 * A serializable navigation config for a storytelling page, identified by a single entry id under
 * a fixed serial name.
 */
package shop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorsazo.bbw.shared.navigation.nativeCommerce.shop.ShopNativeCommerceRootComponent.Config.StoryTellingPage")
data class StoryTellingPage(val entryId: String) : Config
