package shop

import kotlinx.serialization.Serializable

/**
 * Where the product page opens: Reviews scrolls it to the reviews section. Carried by
 * ProductDetailRoute and PdpDestination.
 */
@Serializable
enum class LinkOptions {
    Reviews,
}
