package app.loyalty.actions

import app.components.RecommendationPersonalizationCarousel
import shop.LinkOptions

/**
 * Click adapter for recommendation carousels.
 * Forwards the clicked product's name together with the carousel index and source.
 */
class ProductClickAction(
    private val handler: (String, String?, Int, Int, LinkOptions?, String) -> Unit,
    private val products: RecommendationPersonalizationCarousel,
    private val index: Int,
    private val source: String
) : (String, LinkOptions?, Int) -> Unit {
    
    override fun invoke(
        productId: String, 
        linkOptions: LinkOptions?, 
        position: Int
    ) {
        // The position indexes recommendations directly, so a position outside the list throws; a
        // null product forwards a null name rather than skipping the call.
        val product = products.recommendations[position]?.product
        handler(productId, product?.name, index, position, linkOptions, source)
    }
}
