/*
 * Builds a GraphQL query for a content component whose content type is always
 * "background_with_image_card", with generic parameters and an optional entry id. b writes three
 * variables to a JsonWriter in this order: the fixed type uid, genericInput through a nullable
 * object adapter, and entryId as a nullable string. These key names must match the variables
 * declared in the query text from m. f returns the adapter that parses the response into
 * ContentComponentData5, and l returns a constant string.
 */
package app.content

import graphql.core.FieldResolver
import app.adapters.TypeAdapter
import app.graphql.adapter.ContentComponentAdapter5
import app.graphql.enums.GenericParams
import graphql.core.Adapters
import l6.j_2
import l6.u_2
import com.apollographql.apollo3.api.json.JsonWriter

public data class BackgroundWithImageCardContentComponentQuery(
  public val genericInput: GenericParams,
  public val entryId: String?,
) : u_2<ContentComponentData5> {
  public override fun b(writer: JsonWriter, customScalarAdapters: j_2) {
    writer.name("contentTypeUid")
    Adapters.StringAdapter.i(writer, customScalarAdapters, "background_with_image_card")
    writer.name("genericInput")
        // genericInput can never be null here, but it still goes through the nullable wrapper,
        // which matches the optional GenericParams variable declared in m.
        Adapters.nullable(Adapters.obj(TypeAdapter.eventsInputAdapter,
        false)).i(writer, customScalarAdapters, genericInput)
    writer.name("entryId")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, entryId)
  }

  public override fun f(): FieldResolver<ContentComponentData5> = Adapters.obj(ContentComponentAdapter5,
      false) as FieldResolver<ContentComponentData5>

  public override fun l(): String =
      "72753771d151c99544023ffbabfe09495e0e6b320425796ad40a5afd02e889e8"

  /**
   * Each ${'$'} produces a literal dollar sign, so the text keeps its GraphQL variable markers
   * instead of becoming Kotlin string templates.
   */
  public override fun m(): String =
      "query BackgroundWithImageCardContentComponent(${'$'}contentTypeUid: String!, ${'$'}genericInput: GenericParams, ${'$'}entryId: ID) { contentComponent(contentTypeUid: ${'$'}contentTypeUid, genericInput: ${'$'}genericInput, entryId: ${'$'}entryId) { __typename ... on BackgroundWithImageCard { uid title foregroundImages { navImage { url } } colorData { contrast palette extendedContrast } promotions { formHeadline promotionHeadline type price { dollarPrice centPrice } urgency link { linkType internalLinkPages { uid contentTypeId } } productListPage { id categoryPicker { id } } } } } }"

  public override fun name(): String = "BackgroundWithImageCardContentComponent"

  // The offset mixes in the fixed contentTypeUid.
  public override fun hashCode(): Int =
      (genericInput.hashCode() - 1487165436) * 31 + (entryId?.hashCode() ?: 0)

  /**
   * contentTypeUid is printed as the fixed literal because it is not a property of this class.
   */
  public override fun toString(): String =
      "BackgroundWithImageCardContentComponentQuery(contentTypeUid=background_with_image_card, genericInput=$genericInput, entryId=$entryId)"
}
