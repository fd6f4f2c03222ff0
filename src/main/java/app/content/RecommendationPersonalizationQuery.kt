/*
 * Bundles the RecommendationPersonalization GraphQL operation: its name, a fixed hex constant, the
 * full query text, the code that writes its two variables, and a response adapter built from
 * RecommendationPersonalizationAdapter. The constructor values feed b, which writes
 * personalizationRequest and then storeId as named JSON fields. These key names must match the
 * $personalizationRequest and $storeId variables declared in the query text. The parsed result is
 * typed as the nested Data class, whose one field matches the query's root field
 * recommendationPersonalization.
 */
package app.content

import app.adapters.TypeAdapter
import app.graphql.adapter.RecommendationPersonalizationAdapter
import app.graphql.enums.EventsInput
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.j_2
import l6.u_2

/**
 * personalizationRequest is non-null here and PersonalizationRequest! in the query text; storeId
 * is nullable, matching the optional ID variable, which only feeds the availability(storeId:)
 * selection.
 */
data class RecommendationPersonalizationQuery(
	val personalizationRequest : EventsInput, 
	
	val storeId : String?
) : u_2<RecommendationPersonalizationQuery.Data> {
	override fun name(): String = "RecommendationPersonalization"

	/**
	 * Returns a fixed 64-character hex constant that is not computed from the query text in this
	 * class.
	 */
	override fun l(): String = "31d5c59b2f6982f234947f98fb1fcd18413f065fd7f4192f7644a40664e5bc6f"

	/**
	 * The dollar signs are escaped so Kotlin keeps $personalizationRequest and $storeId as literal
	 * GraphQL variable references rather than string templates.
	 */
	override fun m(): String = "query RecommendationPersonalization(\$personalizationRequest: PersonalizationRequest!, \$storeId: ID) { recommendationPersonalization(personalizationRequest: \$personalizationRequest) { requestId rendavoId url pageType productId recommendation { actionType component actionEvents items { recToken imageUrl product { id name brand currency rewardPoints description slugUrl minOrderQuantity stepQuantity unitQuantity productType shippingPrice fragrance overview usage upc isGiftCard isVirtual salePrice { value formattedValue } pricePerUnit { value formattedValue } listPrices { price { value formattedValue } pricebook quantity } variants { edges { node { id name brand currency rewardPoints description slugUrl salePrice { value formattedValue } pricePerUnit { value formattedValue } listPrices { price { value formattedValue } pricebook quantity } minOrderQuantity stepQuantity unitQuantity productType shippingPrice variants { edges { node { id } } } categories { id name description subCategoryLevel parentCategoryId attributes { key type value } parentCategories { id name description subCategoryLevel parentCategoryId } subCategories { id name description subCategoryLevel parentCategoryId } } fragrance overview usage upc isGiftCard promotions { promotionId details name startDate alwaysShowCalloutMsg calloutMsg endDate } availability { deliveryOptions { availableForPickup availableForShipping } } productFeatures { className clearance collection countryOfOrigin maxOrderable productSent size deptName fragranceCategory fragranceDescription hasILNAssociation candleSafety contentAssetID theme autoRefresh } ingredients { description designatedList iln sds upc } } } } ingredients { description designatedList iln sds upc } availability(storeId: \$storeId) { deliveryOptions { availableForPickup availableForShipping } productId storeId } productFeatures { className clearance collection countryOfOrigin maxOrderable productSent size deptName fragranceCategory fragranceDescription hasILNAssociation candleSafety contentAssetID theme autoRefresh } promotions { price { value formattedValue } promotionId details name startDate alwaysShowCalloutMsg calloutMsg endDate } categories { id name description subCategoryLevel parentCategoryId attributes { key type value } parentCategories { id name description subCategoryLevel parentCategoryId } subCategories { id name description subCategoryLevel parentCategoryId } } msrp { value formattedValue } productBadgeIcon productBadgeData isMemberExclusive } } } personalizationCustomVariables } }"

	/**
	 * Writes the keys in a fixed order, personalizationRequest first and then storeId; the storeId
	 * key is written even when the value is null, and that null goes to the nullable string
	 * adapter.
	 */
	override fun b(writer : JsonWriter, customScalarAdapters : j_2) {
		writer.name("personalizationRequest")
		Adapters.obj(TypeAdapter.storeLocatorAdapter, false).i( writer, customScalarAdapters, personalizationRequest )

		writer.name("storeId")
		Adapters.NullableStringAdapter.i( writer, customScalarAdapters, storeId )

	}

	override fun f() = Adapters.obj(RecommendationPersonalizationAdapter, false)

	/**
	 * Result holder for this query; recommendationPersonalization is nullable, so callers must
	 * handle a missing result.
	 */
	data class Data(
		val recommendationPersonalization : RecommendationPersonalization?


	): Query.Data
}
