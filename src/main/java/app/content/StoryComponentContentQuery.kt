/*
 * Describes the StoryComponentContent GraphQL query by holding its three variables and writing
 * them as JSON fields, and by supplying the query text, a fixed identifier, the operation name and
 * a response adapter. The variable names written in b match the dollar variables declared in the
 * query text from m. The response adapter parses the result into ContentComponentData4, imported
 * here as ContentComponentHolder.
 */
package app.content

import app.content.ContentComponentData4 as ContentComponentHolder
import app.adapters.TypeAdapter
import app.graphql.adapter.ContentComponentHolderAdapter
import app.graphql.enums.GenericParams
import graphql.core.Adapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * contentTypeUid is required, while entryId and genericInput may be null.
 */
data class StoryComponentContentQuery(
  val contentTypeUid: String,
  val entryId: String?,
  val genericInput: GenericParams?
) : l6.u_2<Any> {
  // Writes the operation variables
  override fun b(writer: JsonWriter, customScalarAdapters: l6.j_2) {
    // Each name call must come right before its value is written.
    writer.name("contentTypeUid")
    // contentTypeUid is declared String! in the query, so the non-null string adapter is used.
    Adapters.StringAdapter.i(writer, customScalarAdapters, contentTypeUid)
    writer.name("entryId")
    // The field name is written even when entryId is null.
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, entryId)
    writer.name("genericInput")
    // genericInput goes through a nullable object adapter built from
    // TypeAdapter.eventsInputAdapter.
    Adapters.nullable(Adapters.obj(TypeAdapter.eventsInputAdapter, false)).i(writer,
        customScalarAdapters, genericInput)
  }

  // Response adapter
  override fun f(): graphql.core.FieldResolver<ContentComponentHolder> = Adapters.obj(ContentComponentHolderAdapter, false) as graphql.core.FieldResolver<ContentComponentHolder>

  // Operation id
  override fun l(): String = "2bfa56f56cf7a0530aadebd6e061aa6d9c318aa75cde45c7c9990de05032f771"

  // Query document
  override fun m(): String = "query StoryComponentContent(${'$'}contentTypeUid: String!, ${'$'}entryId: ID, ${'$'}genericInput: GenericParams) { contentComponent(contentTypeUid: ${'$'}contentTypeUid, entryId: ${'$'}entryId, genericInput: ${'$'}genericInput) { __typename ... on StoryComponent { uid contentTypeUid locale title body headline images { uid contentTypeID fileName url title selected width height contentType } recommendationCarousel { carouselFields { uid contentTypeId title locale foregroundImages { imageFile { uid contentTypeID fileName url title selected width height contentType } } backgroundImages { type } } headline includeAddtoBagButton containerId } button { linkType title href internalLinkPages { uid contentTypeId title pageTitle url } } productListPage { id categoryPicker { id } } } } }"

  /**
   * Must match the operation name inside the query text returned by m.
   */
  override fun name(): String = "StoryComponentContent"
}
