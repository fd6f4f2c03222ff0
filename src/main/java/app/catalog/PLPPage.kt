/*
 * Holds one page's title, nested child pages, header carousel items, products, paging information
 * and filter-bar toggle.
 */
package app.catalog

data class PLPPage(
    val title: String,
    val childPLPs: List<PLPPage?>,
    val header: List<CarouselItem?>,
    val productList: List<ProductItem?>,
    val productPageInfo: PageInfo,
    val toggleFilterBar: Boolean
)
