/*
 * Describes one GraphQL operation that fetches a single content component by content type and
 * entry id, optionally shaped by generic parameters. The operation name, id and document text are
 * fixed strings returned by name, l and m. b writes the three variables as JSON, and f supplies
 * the object adapter over ContentComponentAdapter2 that reads the response. Instances compare and
 * hash by their three variables, so two queries with the same inputs are equal and behave the same
 * as map keys.
 */
package app.content

import app.graphql.adapter.ContentComponentAdapter2
import app.graphql.enums.GenericParams
import app.adapters.TypeAdapter.Companion.eventsInputAdapter
import graphql.core.Adapters
import l6.j_2
import l6.u_2
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * contentTypeUid and entryId are required and fill the String! and ID! variables of the document.
 * genericInput may be null, matching the optional GenericParams variable.
 */
class LargeCardContentQuery(
   val
genericInput: GenericParams?,
   val
contentTypeUid: String,
   val
entryId: String,
) : u_2<Any> {
   /**
    * The returned name matches the operation name declared at the start of the document returned
    * by m.
    */
   override fun name(): String = "LargeCardContent"

   // Operation id
   override fun l(): String = "829fa521f1c63894e6b10a1c3bea393b730cec4b5f58c07166e6523c8d644163"

   /**
    * The response data is read with ContentComponentAdapter2. The false flag is passed through to
    * Adapters.obj unchanged.
    */
   override fun f() = Adapters.obj(ContentComponentAdapter2, false)

   // GraphQL document
   override fun m(): String = "query LargeCardContent(\$contentTypeUid: String!, \$entryId: ID!, \$genericInput: GenericParams) { contentComponent(contentTypeUid: \$contentTypeUid, entryId: \$entryId, genericInput: \$genericInput) { __typename ... on LargeCardBlock { title uid contentTypeID cardType locale mediaType { mediaType image { uid contentTypeID fileName url title selected width height contentType } video { uid videoTypeID fileName videoUrl title complete adkeys longDescription duration images { src width height } poster { src width height } link state textTracks { id accountId src label status mimeType default kind } economics customAttribute { key value } } } colorData { contrast palette extendedContrast colorHexValue } badgeData { imageFile imageBadgePlacement { label value } imageBadgePosition { label value } videoBadgePlacement videoBadgePosition { label value } cardType } promotion { uid contentTypeID heading title formHeadline promotionHeadline type price { dollarPrice centPrice value form currency } detail disclaimer { disclaimerHeading disclaimerDescription includeDisclaimer } channel urgency combinedUrgencyChannel internalLink { linkType title href internalLinkPages { uid contentTypeId title pageTitle url } } externalLink { linkType title href } link { linkType title href internalLinkPages { uid contentTypeId title pageTitle url } } productListPage { id contentTypeUid title locale url pageTitle childPLPsVisualChoice categoryPicker { id name pageTitle pageUrl subCategories { id name pageTitle pageUrl } } } } thematicCard { thematicCardHeadline thematicCardBody thematicCardEyebrow thematicCardLink { linkType title href internalLinkPages { uid contentTypeId title pageTitle url } } productListPage { id contentTypeUid title locale url pageTitle childPLPsVisualChoice categoryPicker { id name pageTitle pageUrl subCategories { id name pageTitle pageUrl } } } } ctaLabel activateCtaLabel bondAcceleratorContentKey imageBadgePlacement { label value } imageBadgePosition { label value } videoBadgePlacement videoBadgePosition { label value } multiPricePromotion { uid contentTypeID heading title formHeadline promotionHeadline type detail channel urgency combinedUrgencyChannel price { dollarPrice centPrice value form currency } disclaimer { disclaimerHeading disclaimerDescription includeDisclaimer } internalLink { linkType title href internalLinkPages { uid contentTypeId title pageTitle url } } externalLink { linkType title href } link { linkType title href internalLinkPages { uid contentTypeId title pageTitle url } } productListPage { id contentTypeUid title locale url pageTitle childPLPsVisualChoice categoryPicker { id name pageTitle pageUrl subCategories { id name pageTitle pageUrl } } } } internalLink { linkType title href } externalLink { linkType title href } } } }"

   /**
    * Writes the variables as name/value pairs in the order contentTypeUid, entryId, genericInput.
    * Each writer.name call must come directly before the value it labels. entryId is declared as
    * ID in the document but is written with the string adapter.
    */
   override fun b(writer: JsonWriter, customScalarAdapters: j_2) {
      writer.name("contentTypeUid")
      Adapters.StringAdapter.i(writer, customScalarAdapters, contentTypeUid)
      writer.name("entryId")
      Adapters.StringAdapter.i(writer, customScalarAdapters, entryId)
      // genericInput is nullable, so its adapter is wrapped by Adapters.nullable. A null value is still
      // written under its key rather than left out.
      writer.name("genericInput")
      Adapters.nullable(Adapters.obj(eventsInputAdapter, false)).i(writer, customScalarAdapters, genericInput)
   }

   override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is LargeCardContentQuery) return false

      if(contentTypeUid != other.contentTypeUid) return false
      if(entryId != other.entryId) return false
      if(genericInput != other.genericInput) return false

      return true
   }

   /**
    * Hashes in the order contentTypeUid, entryId, genericInput, which differs from the constructor
    * order. With contentTypeUid "a", entryId "b" and no genericInput, the result is 31*(31*97+98)
    * = 96255.
    */
   override fun hashCode(): Int {
      var result = contentTypeUid.hashCode()
      result = 31 * result + entryId.hashCode()
      result = 31 * result + (genericInput?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String = "LargeCardContentQuery(contentTypeUid=$contentTypeUid, entryId=$entryId, genericInput=$genericInput)"
}
