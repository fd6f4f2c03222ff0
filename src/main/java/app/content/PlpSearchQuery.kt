/*
 * Defines the PlpSearch GraphQL query. b writes its one variable, f returns the adapter for the
 * response data, l returns a fixed operation id, and m returns the query text, which asks for
 * product edges, paging totals and offset, and facet and sort metadata.
 */
package app.content

import app.adapters.TypeAdapter
import app.graphql.adapter.SearchAdapter
import app.graphql.enums.SearchRequest
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.j_2
import l6.u_2

/**
 * The only state is searchRequest, so two queries built from equal requests compare equal.
 */
public data class PlpSearchQuery(
    val searchRequest: SearchRequest
) : u_2<Any> {
    /**
     * Writes the query variables as json
     */
    override fun b(writer: JsonWriter, customScalarAdapters: j_2): Unit {
    // The field name must be written before its value and must match the $searchRequest variable
    // declared in the query text.
    writer.name("searchRequest")
    // Writes searchRequest as an object through TypeAdapter.productQueryAdapter, passing on the
    // caller's custom scalar adapters.
    Adapters.obj(TypeAdapter.productQueryAdapter, false).i(writer, customScalarAdapters, searchRequest)
    }

    /**
     * Adapter for the response data
     */
    override fun f() = Adapters.obj(SearchAdapter, false)

    /**
     * Operation id
     */
    override fun l(): String = "c6bf32868d9500c1f03a4b4b6f6fe4a2e349156dff9ce929136221ca1b6c28c4"

    /**
     * Query document
     */
    override fun m(): String =
            "query PlpSearch(${'$'}searchRequest: SearchRequest!) { search(searchRequest: ${'$'}searchRequest) { edges { node { id images { path } listPrices { price } productType productPromotion { price { value } promotionId details name startDate alwaysShowCalloutMsg calloutMsg endDate } productFeatures { autoRefresh } productBadgeIcon productBadgeData isMemberExclusive isGiftCard isVirtual realTimeProductListData { productName availability { deliveryOptions { availableForShipping availableForPickup } } listPrice { value } salePrice { value } } } } pageInfo { totalCount offset } metadata { facets { __typename ... on SearchResultFacet { id label values { id count label } } } sortOptions { id label sortOrder } } } }"

    /**
     * Operation name
     */
    override fun name(): String = "PlpSearch"
}
