package app.plp

import api.model.ApiError
import app.catalog.PLPPage
import app.catalog.PageInfo
import app.catalog.ProductItem
import app.catalog.Promotion
import app.catalog.SearchFilter
import app.catalog.SearchResultFilterValue
import app.catalog.SortOption
import app.catalog.SortOrder
import app.catalog.SuggestionsResult
import app.catalog.TextSuggestion
import app.checkout.GiftCardInfo
import app.checkout.VideoItem
import app.content.CountedLabel
import app.content.ListPrice5
import app.content.PlpSearchQuery
import app.content.ProductNode2
import app.content.ProductPromotion3
import app.content.SearchData
import app.content.SearchPage
import app.content.SearchAutoCompleteSuggestionQuery
import app.content.SearchZeroStateSuggestionQuery
import app.content.SuggestData
import app.content.TextSearchSuggestion
import app.content.TextSearchSuggestion2
import app.graphql.enums.SuggestionRequest
import app.graphql.enums.ProductSearchRequestFilter
import app.graphql.enums.SearchRequest
import app.store.Left
import app.store.Right
import datetime.Timestamp
import graphql.core.EmptyOptions
import graphql.core.OptionalInput
import graphql.core.t_2
import network.ApiClient

/**
 * The product list's repository: a search or a category's products, a page at a time, through the
 * product search query (PlpSearchQuery) on the app's GraphQL client, mapped to the PLPPage that the
 * product list's state reads.
 */
class PlpRepository(private val api: ApiClient) {

    /** The products of a text search from [fromIndex] on, with the filters and sort the shopper chose. */
    suspend fun loadFilteredProducts(
        query: String,
        fromIndex: Int,
        selectedFilters: List<SearchFilter>,
        sortOption: SortOption?,
        fetchClusters: Boolean
    ): PLPPage = search(query, t_2(query), fromIndex, selectedFilters, sortOption)

    /** A category's products from [fromIndex] on: the search refined to the category (its `cgid`), without text. */
    suspend fun getCategoryItems(
        categoryId: String,
        fromIndex: Int,
        selectedFilters: List<SearchFilter>,
        sortOption: SortOption?,
        fetchClusters: Boolean
    ): PLPPage = search(categoryId, EmptyOptions.instance, fromIndex, selectedFilters, sortOption,
        ProductSearchRequestFilter(CATEGORY, t_2(listOf(categoryId))))

    private suspend fun search(
        title: String,
        freeText: OptionalInput,
        fromIndex: Int,
        selectedFilters: List<SearchFilter>,
        sortOption: SortOption?,
        vararg refinements: ProductSearchRequestFilter
    ): PLPPage {
        val request = SearchRequest(
            storeId = t_2(null),
            freeText = freeText,
            offset = t_2(fromIndex),
            size = t_2(PAGE_SIZE),
            filters = t_2(refinements.toList() + selectedFilters.map { filter -> ProductSearchRequestFilter(filter.id, t_2(filter.values.map { it.id })) }),
            sort = t_2(sortOption?.id),
            sortOrder = t_2(null),
            inStorePickup = t_2(null)
        )
        val result = api.client.query(PlpSearchQuery(request))
        if (result is Left) throw result.value as ApiError
        val page = ((result as Right).value.body as SearchData?)?.search
            ?: throw IllegalStateException("PlpSearch: no search results")
        return PLPPage(title, emptyList(), emptyList(), page.edges.map { toProductItem(it.node) }, pageInfo(page), false)
    }

    /**
     * The text suggestions for what the shopper has typed so far (the autocomplete query), or null when
     * the query fails.
     */
    suspend fun loadAutocompleteSuggestions(query: String): SuggestionsResult? {
        val request = SuggestionRequest(query, t_2(null), t_2(null))
        val result = api.client.query(SearchAutoCompleteSuggestionQuery(request))
        if (result !is Right) return null
        return textSuggestions((result.value.body as SuggestData?)?.suggest?.results?.textSearchSuggestions)
    }

    /** The text suggestions that the search offers before anything is typed, or null when the query fails. */
    suspend fun loadZeroStateSuggestions(): SuggestionsResult? {
        val result = api.client.query(SearchZeroStateSuggestionQuery(null))
        if (result !is Right) return null
        return textSuggestions(result.value.body?.recommendationSuggestions?.results?.textSearchSuggestions)
    }

    /** The two queries' adapters read a text suggestion into two classes; one without an id or a name is left out. */
    private fun textSuggestions(suggestions: List<Any>?) = SuggestionsResult(suggestions.orEmpty().mapNotNull { suggestion ->
        val (id, name) = when (suggestion) {
            is TextSearchSuggestion -> suggestion.id to suggestion.name
            is TextSearchSuggestion2 -> suggestion.id to suggestion.name
            else -> return@mapNotNull null
        }
        TextSuggestion(id ?: return@mapNotNull null, name ?: return@mapNotNull null)
    })

    /** Only these facets are shown as filters, and a facet without a label is left out. */
    private fun pageInfo(page: SearchPage) = PageInfo(
        page.pageInfo.totalCount ?: 0,
        PAGE_SIZE,
        page.metadata.facets.mapNotNull { it.onSearchResultFacet }
            .filter { it.id in FILTERS && it.label != null }
            .map { facet ->
                SearchFilter(facet.id, facet.label!!, facet.values.map { it as CountedLabel }
                    .map { SearchResultFilterValue(it.id, it.count, it.label ?: it.id) })
            },
        page.metadata.sortOptions.mapNotNull { sort ->
            val id = sort.id ?: return@mapNotNull null
            SortOption(id, sort.label ?: return@mapNotNull null, when (sort.sortOrder) {
                "ascending" -> SortOrder.Ascending
                "descending" -> SortOrder.Descending
                else -> SortOrder.Unknown
            })
        }
    )

    private fun toProductItem(node: ProductNode2): ProductItem {
        val live = node.realTimeProductListData
        val delivery = live?.availability?.deliveryOptions
        val listPrices = node.listPrices.orEmpty()
        return ProductItem(
            id = node.id,
            imageUrl = node.images.path ?: "",
            name = live?.productName ?: "",
            type = node.productType ?: "",
            currentPrice = live?.salePrice?.value,
            actualPrice = live?.listPrice?.value ?: (listPrices.firstOrNull() as ListPrice5?)?.price ?: 0.0,
            listPrices = listPrices,
            promotions = node.productPromotion.orEmpty().mapNotNull { (it as ProductPromotion3?)?.let(::toPromotion) },
            scentScriptionAvailable = node.productFeatures?.autoRefresh ?: false,
            availableForPickUp = delivery?.availableForPickup ?: false,
            availableForShipping = delivery?.availableForShipping ?: false,
            imageBadge = node.productBadgeIcon,
            textBadge = node.productBadgeData,
            bazaarRating = null,
            isMemberExclusive = node.isMemberExclusive ?: false,
            quantity = null,
            maxQuantity = null,
            isGiftCard = node.isGiftCard ?: false,
            giftCardInfo = if (node.isGiftCard == true) GiftCardInfo(if (node.isVirtual == true) VideoItem.ELECTRONIC else VideoItem.PHYSICAL) else null
        )
    }

    private fun toPromotion(promotion: ProductPromotion3) = Promotion(
        promotion.promotionId ?: "",
        promotion.price?.value ?: 0.0,
        promotion.details ?: "",
        promotion.name ?: "",
        promotion.calloutMsg ?: "",
        promotion.alwaysShowCalloutMsg ?: false,
        promotion.startDate?.let(Timestamp::parse),
        promotion.endDate?.let(Timestamp::parse)
    )

    companion object {
        const val PAGE_SIZE = 24
        private const val CATEGORY = "cgid"
        private val FILTERS = setOf("c_olfactiveSpace", "c_productType", "c_fragranceName")
    }
}
