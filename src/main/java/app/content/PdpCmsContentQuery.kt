/*
 * Describes a GraphQL operation that fetches product detail page content, including modular blocks
 * whose components are recommendation carousels or user-generated containers. The contentTypeUid
 * variable is not a property: b always writes the literal "pdp", so only genericInput and
 * productId vary between instances. The response is read through the object adapter over
 * PageEntriesAdapter2 that f returns. Equality and hashing follow the two properties.
 */
package app.content

import app.graphql.adapter.PageEntriesAdapter2
import app.graphql.enums.GenericParams
import app.adapters.TypeAdapter.Companion.eventsInputAdapter
import graphql.core.Adapters
import l6.j_2
import l6.u_2
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * genericInput is non-null here, although the document declares it optional. productId may be
 * null.
 */
class PdpCmsContentQuery(
   val
genericInput: GenericParams,
   val
productId: String?,
) : u_2<Any> {
   override fun name(): String = "PdpCmsContent"

   // Operation id
   override fun l(): String = "f2608cb653c617d61803dce5e00a93b2969d9bb479adce48442468115fa7ac6b"

   /**
    * The false flag is passed to Adapters.obj unchanged, the same way as in LargeCardContentQuery.
    */
   override fun f() = Adapters.obj(PageEntriesAdapter2, false)

   // GraphQL document
   override fun m(): String = "query PdpCmsContent(\$contentTypeUid: String!, \$genericInput: GenericParams, \$productId: ID) { pageEntries(contentTypeUid: \$contentTypeUid, genericInput: \$genericInput, productId: \$productId) { __typename ... on ProductDetailPage { uid contentTypeUid title locale modularBlocks { uid contentTypeUid position componentList { __typename ... on RecommendationCarousel { headline containerId productTileLayout includeAddtoBagButton } ... on UserGeneratedContainer { uid contentTypeUid title headline } } } } } }"

   /**
    * Writes contentTypeUid, genericInput and productId in that order, each key directly before its
    * value. genericInput goes through the same nullable wrapper as in LargeCardContentQuery, even
    * though the property here cannot be null.
    */
   override fun b(writer: JsonWriter, customScalarAdapters: j_2) {
      writer.name("contentTypeUid")
      Adapters.StringAdapter.i(writer, customScalarAdapters, "pdp")
      writer.name("genericInput")
      Adapters.nullable(Adapters.obj(eventsInputAdapter, false)).i(writer, customScalarAdapters, genericInput)
      // productId is nullable, matching the optional ID variable, so it goes through the nullable
      // adapter Adapters.NullableStringAdapter.
      writer.name("productId")
      Adapters.NullableStringAdapter.i(writer, customScalarAdapters, productId)
   }

   /**
    * The constant contentTypeUid is left out of the comparison, since it is the same for every
    * instance.
    */
   override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is PdpCmsContentQuery) return false

      if(genericInput != other.genericInput) return false
      if(productId != other.productId) return false

      return true
   }

   override fun hashCode(): Int {
      // The fixed contentTypeUid "pdp" takes part in the hash
      var result = "pdp".hashCode()
      result = 31 * result + genericInput.hashCode()
      result = 31 * result + (productId?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String = "PdpCmsContentQuery(contentTypeUid=pdp, genericInput=$genericInput, productId=$productId)"
}
