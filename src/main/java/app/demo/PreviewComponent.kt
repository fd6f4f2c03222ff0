/*
 * Builds fixed sample data for showing product tiles: scent-note lists, text tags and a
 * ProductTilesState of seven tiles, held by the value that StateFlows.create returns and exposed
 * as state. All members of ComponentContext come from the passed context through delegation, so
 * the class adds data and no behaviour. Nothing here updates the state after construction. The
 * seven tiles repeat the same image, names, rating, prices, offer and notes, and differ only in
 * items, variants, category and tag, so each one shows a different mix of badges and tags.
 */
package app.demo

import app.component2.ComponentContext
import app.torrebex.Dependencies
import app.support.StateFlows
import app.modal.ProductTile
import app.modal.ScentNote
import app.modal.CategoryModel
import app.modal.ImageBadgeType
import app.modal.TextTag
import app.modal.ReadyState
import app.modal.PriceTag
import app.modal.ProductTag
import app.modal.OrderLine
import app.modal.ImageTag
import app.modal.TagColor

/**
 * The by clause makes every ComponentContext member call the given componentContext, so lifecycle,
 * navigation and the rest behave exactly as they do for that context.
 */
class PreviewComponent(
    componentContext: ComponentContext,
    deps: Dependencies,
) : ComponentContext by componentContext {
    /**
     * Companion members exist once per class and can be read without building a PreviewComponent,
     * so code with no ComponentContext at hand can still get a sample tile.
     */
    companion object {
        /**
         * Despite its name this holds ScentNote values, not products: three notes that share one
         * image URL and differ only by label; sampleProduct below uses it as its notes.
         */
        val sampleProducts = listOf(
            ScentNote(
                label = "Prosecco",
                url = "https://images.store.example/dw/image/v2/STORE_PRD/on/demandware.static/-/Sites-master-catalog/default/dwdd094930/hires/028004779.jpg?sh=471"
            ),
            ScentNote(
                label = "Vanilla",
                url = "https://images.store.example/dw/image/v2/STORE_PRD/on/demandware.static/-/Sites-master-catalog/default/dwdd094930/hires/028004779.jpg?sh=471"
            ),
            ScentNote(
                label = "Honey",
                url = "https://images.store.example/dw/image/v2/STORE_PRD/on/demandware.static/-/Sites-master-catalog/default/dwdd094930/hires/028004779.jpg?sh=471"
            ),
        )
        /**
         * Built with named arguments and without items, variants, category or tag, so those four
         * take ProductTile's defaults; its scent-note label text also differs from the one used by
         * the seven tiles in _state.
         */
        val sampleProduct = ProductTile(
            imageUrl = "https://images.store.example/dw/image/v2/STORE_PRD/on/demandware.static/-/Sites-master-catalog/default/dwdd094930/hires/028004779.jpg?sh=471",
            productName ="Strawberry Snowflakes",
            variantName = "Travel Size Fragrance Mist",
            rating = "4.8",
            reviewsCount = "134",
            priceLabel = "$15.49",
            offerPriceLabel = "$25.49",
            offerTitle = "Mix & Match: Buy 3, Get 1 free ",
            scentNoteLabel = "Scent-description available",
            showScentNote = true,
            isFavorite = false,
            isOnSale = false,
            notes = sampleProducts,
            label = null
        )
    }
    /**
     * Holds the same three labels and URL as sampleProducts, but passed by position and as a
     * separate list; all seven tiles in _state use it as notes, and since Kotlin initializes
     * properties in declaration order it must stay above _state or it would still be null when
     * read there.
     */
    val products = listOf(
        ScentNote("Prosecco", "https://images.store.example/dw/image/v2/STORE_PRD/on/demandware.static/-/Sites-master-catalog/default/dwdd094930/hires/028004779.jpg?sh=471"),
        ScentNote("Vanilla", "https://images.store.example/dw/image/v2/STORE_PRD/on/demandware.static/-/Sites-master-catalog/default/dwdd094930/hires/028004779.jpg?sh=471"),
        ScentNote("Honey", "https://images.store.example/dw/image/v2/STORE_PRD/on/demandware.static/-/Sites-master-catalog/default/dwdd094930/hires/028004779.jpg?sh=471"),
    )

    /**
     * Two text tags with different colours; only the fifth tile in _state uses this list, as its
     * items, so like products it must stay declared above _state.
     */
    val variants = listOf(
        TextTag(ReadyState, TagColor.Pink),
        TextTag(PriceTag, TagColor.Blue)
    )
    /**
     * Created once, when the component is constructed. Tile by tile: the first sets none of items,
     * variants, category or tag; the second has an empty items list, a ProductTag variant and an
     * OnlineExclusive category, and omits tag, so it takes the default; the third has only a
     * LimitedEdition category; the fourth only an ImageTag variant; the fifth the variants list as
     * items plus a TopGift tag; the sixth only that tag; the seventh a single pink OrderLine item.
     */
    private val _state = StateFlows.create(
        ProductTilesState(
            items = listOf(
                ProductTile(
                    items = null,
                    variants = null,
                    category = null,
                    tag = null,
                    imageUrl = "https://images.store.example/dw/image/v2/STORE_PRD/on/demandware.static/-/Sites-master-catalog/default/dwdd094930/hires/028004779.jpg?sh=471",
                    productName = "Strawberry Snowflakes",
                    variantName = "Travel Size Fragrance Mist",
                    rating = "4.8",
                    reviewsCount = "134",
                    priceLabel = "$15.49",
                    offerPriceLabel = "$25.49",
                    offerTitle = "Mix & Match: Buy 3, Get 1 free ",
                    scentNoteLabel = "Scent-scription available",
                    showScentNote = true,
                    isFavorite = false,
                    isOnSale = false,
                    notes = products,
                    label = null
                ),
                ProductTile(
                    items = emptyList(),
                    variants = TextTag(ProductTag, TagColor.Blue),

                    category = CategoryModel(category = ImageBadgeType.OnlineExclusive),
                    imageUrl = "https://images.store.example/dw/image/v2/STORE_PRD/on/demandware.static/-/Sites-master-catalog/default/dwdd094930/hires/028004779.jpg?sh=471",
                    productName = "Strawberry Snowflakes",
                    variantName = "Travel Size Fragrance Mist",
                    rating = "4.8",
                    reviewsCount = "134",
                    priceLabel = "$15.49",
                    offerPriceLabel = "$25.49",
                    offerTitle = "Mix & Match: Buy 3, Get 1 free ",
                    scentNoteLabel = "Scent-scription available",
                    showScentNote = true,
                    isFavorite = false,
                    isOnSale = false,
                    notes = products,
                    label = null
                ),
                ProductTile(
                    items = null,
                    variants = null,
                    category = CategoryModel(category = ImageBadgeType.LimitedEdition),
                    tag = null,
                    imageUrl = "https://images.store.example/dw/image/v2/STORE_PRD/on/demandware.static/-/Sites-master-catalog/default/dwdd094930/hires/028004779.jpg?sh=471",
                    productName = "Strawberry Snowflakes",
                    variantName = "Travel Size Fragrance Mist",
                    rating = "4.8",
                    reviewsCount = "134",
                    priceLabel = "$15.49",
                    offerPriceLabel = "$25.49",
                    offerTitle = "Mix & Match: Buy 3, Get 1 free ",
                    scentNoteLabel = "Scent-scription available",
                    showScentNote = true,
                    isFavorite = false,
                    isOnSale = false,
                    notes = products,
                    label = null
                ),
                ProductTile(
                    items = null,
                    variants = TextTag(ImageTag(), TagColor.Blue),
                    category = null,
                    tag = null,
                    imageUrl = "https://images.store.example/dw/image/v2/STORE_PRD/on/demandware.static/-/Sites-master-catalog/default/dwdd094930/hires/028004779.jpg?sh=471",
                    productName = "Strawberry Snowflakes",
                    variantName = "Travel Size Fragrance Mist",
                    rating = "4.8",
                    reviewsCount = "134",
                    priceLabel = "$15.49",
                    offerPriceLabel = "$25.49",
                    offerTitle = "Mix & Match: Buy 3, Get 1 free ",
                    scentNoteLabel = "Scent-scription available",
                    showScentNote = true,
                    isFavorite = false,
                    isOnSale = false,
                    notes = products,
                    label = null
                ),
                ProductTile(
                    items = variants,
                    variants = null,
                    category = null,
                    tag = CategoryModel(category = ImageBadgeType.TopGift),
                    imageUrl = "https://images.store.example/dw/image/v2/STORE_PRD/on/demandware.static/-/Sites-master-catalog/default/dwdd094930/hires/028004779.jpg?sh=471",
                    productName = "Strawberry Snowflakes",
                    variantName = "Travel Size Fragrance Mist",
                    rating = "4.8",
                    reviewsCount = "134",
                    priceLabel = "$15.49",
                    offerPriceLabel = "$25.49",
                    offerTitle = "Mix & Match: Buy 3, Get 1 free ",
                    scentNoteLabel = "Scent-scription available",
                    showScentNote = true,
                    isFavorite = false,
                    isOnSale = false,
                    notes = products,
                    label = null
                ),
                ProductTile(
                    items = null,
                    variants = null,
                    category = null,
                    tag = CategoryModel(category = ImageBadgeType.TopGift),
                    imageUrl = "https://images.store.example/dw/image/v2/STORE_PRD/on/demandware.static/-/Sites-master-catalog/default/dwdd094930/hires/028004779.jpg?sh=471",
                    productName = "Strawberry Snowflakes",
                    variantName = "Travel Size Fragrance Mist",
                    rating = "4.8",
                    reviewsCount = "134",
                    priceLabel = "$15.49",
                    offerPriceLabel = "$25.49",
                    offerTitle = "Mix & Match: Buy 3, Get 1 free ",
                    scentNoteLabel = "Scent-scription available",
                    showScentNote = true,
                    isFavorite = false,
                    isOnSale = false,
                    notes = products,
                    label = null
                ),
                ProductTile(
                    items = listOf(TextTag(OrderLine, TagColor.Pink)),
                    variants = null,
                    category = null,
                    tag = null,
                    imageUrl = "https://images.store.example/dw/image/v2/STORE_PRD/on/demandware.static/-/Sites-master-catalog/default/dwdd094930/hires/028004779.jpg?sh=471",
                    productName = "Strawberry Snowflakes",
                    variantName = "Travel Size Fragrance Mist",
                    rating = "4.8",
                    reviewsCount = "134",
                    priceLabel = "$15.49",
                    offerPriceLabel = "$25.49",
                    offerTitle = "Mix & Match: Buy 3, Get 1 free ",
                    scentNoteLabel = "Scent-scription available",
                    showScentNote = true,
                    isFavorite = false,
                    isOnSale = false,
                    notes = products,
                    label = null
                )
            )
        )
    )
    /**
     * Refers to the very object held by _state, not a copy or read-only view, so whatever write
     * access its type offers is open to anyone holding state.
     */
    val state = _state
}
