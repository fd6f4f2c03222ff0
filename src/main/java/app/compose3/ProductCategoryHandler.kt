/*
 * Reports a click on a top-offers carousel entry to HomeComponent, using the entry's promotion
 * headline as the title and passing no description.
 */
package app.compose3

import app.components.ModularBlockData
import app.components.TopOffersCarousel
import app.home.state.HomeComponent

internal class ProductCategoryHandler(
    private val viewModel: HomeComponent,
    private val listHolder: TopOffersCarousel,
    private val config: ModularBlockData
) : (String, String, String?, Int) -> Unit {

    override fun invoke(uId: String, categoryId: String, componentId: String?, index: Int) {
        // The index must lie within topOffersCarouselComponents, or the lookup throws.
        val title = listHolder.topOffersCarouselComponents[index].promotionHeadline
        viewModel.onCategoryAssetClick(config.position, index, null, title, uId, categoryId, componentId)
        Unit
    }
}
