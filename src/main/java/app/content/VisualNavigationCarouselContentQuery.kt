/*
 * Describes the VisualNavigationCarouselContent GraphQL query as a FieldDefinition. The three
 * constructor values are the query variables. getDescription supplies the query text, getType
 * supplies the adapter that parses the response into ContentComponentDataV2, imported here as
 * ContentComponentHolder, and apply writes the variables as JSON. The names that apply writes must
 * match the dollar-prefixed variables declared in the query text, because the server binds
 * variables by name.
 */
package app.content

import app.adapters.TypeAdapter.Companion.eventsInputAdapter as EventsInputAdapter
import app.content.ContentComponentDataV2 as ContentComponentHolder
import app.graphql.adapter.ContentComponentHolderAdapter2
import app.graphql.enums.GenericParams
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldDefinition

data class VisualNavigationCarouselContentQuery(
  val contentTypeUid: String,
  val entryId: String,
  val genericInput: GenericParams?,
) : FieldDefinition {
  override fun name(): String = "VisualNavigationCarouselContent"

  /**
   * The cast is unchecked, so ContentComponentHolderAdapter2 must actually produce
   * ContentComponentHolder values.
   */
  override fun getType(): Adapter<ContentComponentHolder> =
    Adapters.obj(ContentComponentHolderAdapter2, false) as Adapter<ContentComponentHolder>

  /**
   * The ${'$'} and '$' pieces emit a literal dollar sign instead of opening a Kotlin string
   * template. contentTypeUid and entryId are declared required (String!, ID!), and genericInput is
   * optional.
   */
  override fun getDescription(): String = "query VisualNavigationCarouselContent(" +
    "${'$'}contentTypeUid: String!," +
    " ${'$'}entryId: ID!," +
    " ${'$'}genericInput: GenericParams" +
    ") { contentComponent(contentTypeUid: " +
    '$' +
    "contentTypeUid, entryId: " +
    '$' +
    "entryId, genericInput: " +
    '$' +
    "genericInput) { __typename ... on VisualNavigationCarousel { uid contentTypeID headline visualNavCarousel { edges { node { contentTypeUid uid pageTitle heading url locale plpcategoryPicker { id name pageTitle subCategories { id name pageTitle } productList { categoryId storeId edges { node { id name url images { path altText title } currency price msrp listPrices { price pricebook quantity } availableForInStorePickup orderable onlineAvailableQty productType productPromotion { price { value formattedValue } promotionId details name startDate alwaysShowCalloutMsg calloutMsg endDate } productFeatures { className clearance collection countryOfOrigin maxOrderable productSent size deptName fragranceCategory fragranceDescription hasILNAssociation candleSafety contentAssetID theme autoRefresh } salePrice productBadgeIcon productBadgeData isMemberExclusive } } pageInfo { totalCount offset pageSize } metadata { facets { __typename ... on SearchResultFacet { id label type values { id count label } } ... on RangeFacet { id label type min max } } sortOptions { id label sortOrder } groups { Id name children { Id name } } redirectUrl } } } productImageOverride { uid contentTypeID fileName url title selected width height contentType } } } } } } }"

  override fun getTypeName(): String = "b4720117d81051d101c39a8465e43e7afd58ced4d95c625e24cb53683ce96869"

  /**
   * Writes the variables in constructor order. entryId is declared ID! in the query but is
   * serialized with the string adapter.
   */
  override fun apply(writer: JsonWriter, customScalarAdapters: ExecutionContext) {
    writer.name("contentTypeUid")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, this.contentTypeUid)
    writer.name("entryId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, this.entryId)
    writer.name("genericInput")
    // The key is written before the value is checked, so genericInput always appears in the
    // output. The nullable wrapper lets a null value pass through the object adapter.
    Adapters.nullable(Adapters.obj(EventsInputAdapter, false)).toJson(writer, customScalarAdapters, this.genericInput)
  }
}
