package shop

import bottomnavigation.models.ContentType

/**
 * A route that opens a page in the shop tab: ShopRootComponent turns each one into a config.
 */
sealed class BottomNavRoute {
    /** The content type of the page a route opens; only a navigation page's route names one. */
    open val contentTypeUid: ContentType? = null
}
