package app.product

import app.components.ShopProduct
import app.network.ApiConfig
import app.ratings2.SocialProofRepository
import reporting.ErrorReporter

/**
 * The shop's products, as the root holds it and the product page's loaders ([ProductPageLoader]) read it:
 * the GraphQL client they send through, where a failed load is reported, the products' social proof and
 * the store whose availability the page shows. The product page's repository ([CarouselRepository]) is it.
 */
interface ProductRepository {
    val api: ApiConfig
    val logger: ErrorReporter
    val badgeService: SocialProofRepository

    /** No store is chosen here yet, so the page asks for none. */
    val siteProvider: SiteProvider get() = SiteProvider { null }

    /** The product with its rating from the reviews service; null stays null. */
    suspend fun completeProduct(product: ShopProduct?): ShopProduct?

    /** The chosen store's id, or null while none is chosen. */
    fun interface SiteProvider {
        fun currentSiteId(): String?
    }
}
