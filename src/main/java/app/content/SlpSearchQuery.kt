/*
 * Describes the SlpSearch text-search GraphQL operation built from one SearchRequest. apply writes
 * that request as the $searchRequest variable through TypeAdapter.productQueryAdapter. getType
 * returns the TextSearchWrapperAdapter, which reads the edges, pageInfo and metadata selected in
 * the query text. Equality and hashing both delegate to searchRequest, so two queries match
 * whenever their requests are equal under SearchRequest's own equals.
 */
package app.content

import app.adapters.TypeAdapter
import app.graphql.adapter.TextSearchWrapperAdapter
import app.graphql.enums.SearchRequest
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldDefinition

class SlpSearchQuery(
    val searchRequest: SearchRequest,
) : FieldDefinition {
    /**
     * Returns a fixed, opaque identifier string for this operation.
     */
    override fun getTypeName() = "4b4998447d5370a1d6618e47da119aeb9438753d8e72dabfcfaf98cddee1ca49"

    /**
     * Availability and facet fields are requested through inline fragments, each alongside
     * __typename, so the response carries the concrete type name.
     */
    override fun getDescription() = "query SlpSearch(\$searchRequest: SearchRequest!) { textSearch(searchRequest: \$searchRequest) { edges { node { id name images { path } listPrices { price } productType productPromotion { price { value } promotionId details name startDate alwaysShowCalloutMsg calloutMsg endDate } productFeatures { autoRefresh } availabilityDetails { __typename ... on Availability { deliveryOptions { availableForPickup availableForShipping } } } productBadgeIcon productBadgeData salePrice isMemberExclusive isGiftCard isVirtual } } pageInfo { totalCount offset } metadata { facets { __typename ... on SearchResultFacet { id label values { id count label } } } sortOptions { id label sortOrder } } } }"

    override fun name() = "SlpSearch"

    override fun apply(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
    ) {
        writer.name("searchRequest")
        // The request is written as a nested object, and the query declares it non-null, which the
        // non-null Kotlin type of searchRequest upholds.
        Adapters.obj(TypeAdapter.productQueryAdapter, false).emitResult(writer, customScalarAdapters, searchRequest)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SlpSearchQuery) {
            return false
        }
        if (searchRequest != other.searchRequest) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = searchRequest.hashCode()

    override fun getType(): Adapter<*> = Adapters.obj(TextSearchWrapperAdapter, false)

    override fun toString(): String = "SlpSearchQuery(searchRequest=$searchRequest)"
}
