package basket.response

import kotlinx.serialization.Serializable

/**
 * A notice the server puts on the basket; its wire form is BannerSerializer's (keys "text", "type", "ID").
 */
@Serializable(with = BannerSerializer::class)
data class Banner(
    val text: String? = null,
    val type: String? = null,
    val ID: String? = null,
)
