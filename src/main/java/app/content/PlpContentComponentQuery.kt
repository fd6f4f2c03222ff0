/*
 * Builds the PLPContentComponent GraphQL query. It holds the variable values, writes them as JSON
 * name/value pairs, and supplies the query text and the adapter for its result. A caller gives
 * generic parameters plus an optional entry id and store id, and the content type uid is fixed to
 * "plp". The names that apply writes must match the variables declared in getDescription, because
 * GraphQL binds values by name. Equality and hashing include the fixed uid and the three
 * constructor values, so queries built from equal inputs compare equal.
 */
package app.content

import com.apollographql.apollo3.api.Adapter
import app.adapters.TypeAdapter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.ContentComponentAdapter4
import app.graphql.enums.GenericParams

class PlpContentComponentQuery(
  val genericInput: GenericParams,
  val entryId: String?,
  val storeId: String?
) : Query<Data3> {
  /**
   * This is a getter, not a stored field, so every instance reports "plp". It is still sent as the
   * String! variable and is included in equals and hashCode.
   */
  val contentTypeUid: String
    get() = "plp"

  /**
   * This matches the operation name declared in the getDescription query text.
   */
  override fun name(): String = "PLPContentComponent"

  /**
   * Supplies the adapter that parses this query's response, built from ContentComponentAdapter4.
   */
  override fun getType(): Adapter<*> = Adapters.obj(ContentComponentAdapter4, false)

  override fun getTypeName(): String = "1bb143f0c6c84d44c7fca28ec4dd0daea61246ac30d7679b8b45aa7256dec300"
  /**
   * Writes only names and values, in alphabetical order, with no begin or end of an object, so the
   * caller owns the enclosing JSON object. Each writer.name call must come directly before the
   * write of its value.
   */
  override fun apply(writer: JsonWriter, customScalarAdapters: ExecutionContext) {
    writer.name("contentTypeUid")
    // This is a plain StringAdapter because the query declares $contentTypeUid as String!.
    Adapters.StringAdapter.write(writer, customScalarAdapters, contentTypeUid)
    writer.name("entryId")
    // The nullable wrapper lets a null entryId be passed, which matches the optional ID variable.
    Adapters.nullable(Adapters.StringAdapter).write(writer, customScalarAdapters, entryId)
    writer.name("genericInput")
    // genericInput is written as a nested object through TypeAdapter.eventsInputAdapter, which
    // matches the GenericParams input type.
    Adapters.nullable(
      Adapters.obj(
        TypeAdapter.eventsInputAdapter,
        false
      )
    ).write(writer, customScalarAdapters, genericInput)
    writer.name("storeId")
    // storeId is not an argument of contentComponent. The query text uses it only in
    // availability(storeId:) under productPicker, so it affects delivery options, not which page
    // is fetched.
    Adapters.nullable(Adapters.StringAdapter).write(writer, customScalarAdapters, storeId)
  }

  override fun toString(): String {
    return "PLPContentComponentQuery(" +
        "contentTypeUid=" + contentTypeUid +
        ", " +
        "entryId=" + entryId +
        ", " +
        "genericInput=" + genericInput +
        ", " +
        "storeId=" + storeId +
        ")"
  }

  override fun equals(obj: Any?): Boolean {
    if (this === obj) {
      return true
    }
    if (obj !is PlpContentComponentQuery) {
      return false
    }
    val that = obj
    // contentTypeUid is always "plp", so in practice equality rests on entryId, genericInput and
    // storeId.
    return contentTypeUid == that.contentTypeUid && this.entryId == that.entryId && this.genericInput == that.genericInput && this.storeId == that.storeId
  }

  override fun hashCode(): Int {
    // The hash seeds with the constant uid's hash, then folds entryId (0 when null), genericInput
    // and storeId with multiplier 31. These are the same fields that equals compares.
    var h = contentTypeUid.hashCode()
    h = h * 31 + (entryId?.hashCode() ?: 0)
    h = h * 31 + genericInput.hashCode()
    h = h * 31 + (storeId?.hashCode() ?: 0)
    return h
  }

  /**
   * This is the query text sent to the server. It declares $contentTypeUid, $entryId,
   * $genericInput and $storeId, so renaming any of them needs the same change in apply. Only the
   * ProductListPage fragment selects fields, with header variants FullAssetCard and
   * BackgroundWithImageCard, and grid cards FeaturedProductLargeCard, VideoLargeCard and
   * LargeCardBlock.
   */
  override fun getDescription(): String = ("query PLPContentComponent(\$contentTypeUid: String!, \$entryId: ID, \$genericInput: GenericParams, \$storeId: ID) { contentComponent(contentTypeUid: \$contentTypeUid, entryId: \$entryId, genericInput: \$genericInput) { __typename ... on ProductListPage { id contentTypeUid url pageTitle childPLPsVisualChoice toggleFilterBar productImageNavOverride { url } childPLPs { id pageTitle childPLPsVisualChoice categoryPicker { id } productImageNavOverride { url } } header { __typename ... on FullAssetCard { uid contentTypeUid title locale images { foregroundImagePlacement plpHeaderImage { uid contentTypeID fileName url title selected width height contentType } navImage { uid contentTypeID fileName url title selected width height contentType } } colorData { contrast palette extendedContrast colorHexValue } link { linkType title href internalLinkPages { uid contentTypeId title pageTitle url } } mediaType { mediaType image { uid contentTypeID fileName url title selected width height contentType } video { uid videoTypeID fileName videoUrl title complete adkeys longDescription duration images { src width height } poster { src width height } link state textTracks { id accountId src label status mimeType default kind } economics customAttribute { key value } } } productListPage { id contentTypeUid title locale url pageTitle childPLPsVisualChoice categoryPicker { id name pageTitle pageUrl } productImageNavOverride { uid contentTypeID fileName url title selected width height contentType } } videos { plpHeaderVideo { uid videoTypeID fileName videoUrl title complete adkeys longDescription duration link state economics } navVideo { uid videoTypeID fileName videoUrl title complete adkeys longDescription duration link state economics } } } ... on BackgroundWithImageCard { uid contentTypeUid headerType pageDescription colorData { contrast palette } backgroundImage { type imageFile { url title width height } } foregroundImages { foregroundImagePlacement plpHeaderImage { url title } } promotions { promotionHeadline detail disclaimer { disclaimerHeading disclaimerDescription includeDisclaimer } } } } gridPageCards { gridPageCardItem { __typename ... on FeaturedProductLargeCard { uid contentTypeID title locale imageFile { uid contentTypeID fileName url title selected width height contentType } colorData { contrast palette extendedContrast colorHexValue } badgeIcon { badgeIconPosition { label value } badgeIconEnable badgeIconImageFile } imageBadgePosition { label value } productPicker { id name brand title currency rewardPoints description slugUrl minOrderQuantity stepQuantity unitQuantity productType shippingPrice availability(storeId: \$storeId) { deliveryOptions { availableForShipping availableForPickup } } salePrice { value formattedValue } listPrices { price { value formattedValue } pricebook quantity } promotions { price { value formattedValue } promotionId details name startDate alwaysShowCalloutMsg calloutMsg endDate } fragrance overview usage upc productBadgeData productBadgeIcon isMemberExclusive isGiftCard isVirtual } } ... on VideoLargeCard { uid contentTypeID title cardType badgeIcon { badgeIconImageFile badgeIconEnable badgeIconPlacement } video { uid videoTypeID videoUrl longDescription duration poster { src } } fullAssest { ctaLabel internalLink { href title } externalLink { href title } } } ... on LargeCardBlock { title uid contentTypeID cardType locale ctaLabel activateCtaLabel bondAcceleratorContentKey videoBadgePlacement videoBadgePosition { label value } badgeData { videoBadgePosition { label value } imageFile imageBadgePosition { label value } cardType } colorData { contrast palette extendedContrast colorHexValue } imageBadgePosition { label value } mediaType { mediaType video { uid videoTypeID fileName videoUrl title complete adkeys longDescription duration link state economics poster { src width height } } image { uid contentTypeID fileName url title selected width height contentType } } thematicCard { thematicCardLink { linkType title href internalLinkPages { uid contentTypeId title pageTitle url } } thematicCardHeadline thematicCardEyebrow thematicCardBody productListPage { id categoryPicker { id } } } promotion { uid contentTypeID heading title formHeadline promotionHeadline type detail channel urgency combinedUrgencyChannel disclaimer { disclaimerHeading disclaimerDescription includeDisclaimer } link { linkType title href internalLinkPages { uid contentTypeId title pageTitle url } } price { dollarPrice centPrice value form currency } productListPage { id categoryPicker { id } } } multiPricePromotion { uid contentTypeID heading title formHeadline promotionHeadline type detail channel urgency combinedUrgencyChannel disclaimer { disclaimerHeading disclaimerDescription includeDisclaimer } link { linkType title href internalLinkPages { uid contentTypeId title pageTitle url } } price { dollarPrice centPrice value form currency } productListPage { id categoryPicker { id } } } } } } } } }")
}
