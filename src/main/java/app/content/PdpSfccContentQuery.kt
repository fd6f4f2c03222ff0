/*
 * Describes one product-detail GraphQL query: the product id it needs, plus an optional store id.
 * apply writes those two values as JSON variables, and document supplies the query text that
 * declares them. adapter parses the product response, and name and id return fixed strings that
 * label the operation.
 */
package app.content

import app.graphql.adapter.ProductAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.Query

data class PdpSfccContentQuery(
    val productId: String,
    val storeId: String?
) : Query<Any> {
    /**
     * Each variable is written as a name followed by its value, and these names match the
     * $-variables that document declares.
     */
    override fun apply(writer: JsonWriter, customScalarAdapters: ExecutionContext) {
        with(writer) {
            name("productId")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, productId)
            name("storeId")
            // storeId may be written as null, which fits because the query declares $storeId as ID
            // without the !.
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, storeId)
        }
    }

    /**
     * The \$ escapes stop Kotlin from treating the GraphQL variables as string templates, and
     * $storeId only narrows the availability selection.
     */
    override fun document():
        String = "query PdpSfccContent(\$productId: ID!, \$storeId: ID) { product(id: \$productId) { id name images { path altText imageType } salePrice { value } listPrices { price { value } } productType availability(storeId: \$storeId) { deliveryOptions { availableForShipping availableForPickup } } overview usage isGiftCard promotions { promotionId details name price { value } startDate alwaysShowCalloutMsg calloutMsg endDate } productFeatures { size fragranceDescription autoRefresh } ingredients { description designatedList iln sds upc } productBadgeIcon productBadgeData isMemberExclusive isVirtual } }"

    override fun name(): String = "PdpSfccContent"

    /**
     * The fields selected in document are the ones that ProductAdapter receives to parse.
     */
    override fun adapter(): Adapter<*> = Adapters.obj(ProductAdapter, false)

    override fun id(): String =
        "ef775386860e3c1fa934e4a17362898e79d4574502c21aef508efdad1c7702c1"
}
