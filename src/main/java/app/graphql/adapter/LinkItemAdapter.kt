/*
 * Converts between a JSON link object and ExternalLink2, imported here as ExternalLinkTwo. It has
 * the same three optional string fields and the same read and write logic as LinkAdapter8. Each
 * field uses NullableStringAdapter, so an empty object yields an ExternalLink2 whose linkType,
 * title and href are all null.
 */
package app.graphql.adapter

import app.content.ExternalLink2 as ExternalLinkTwo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object LinkItemAdapter : FieldResolver<Any> {
  private val FIELD_NAMES: List<String> = listOf(
      "linkType",
      "title",
      "href"
  )

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ExternalLinkTwo {

    var linkType0: String? = null
    var title1: String? = null
    var href2: String? = null
    do {
      // Index 0, 1 or 2 stores the matching field, and a later duplicate replaces an earlier one.
      // Any other result returns the built object.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> linkType0 = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        1 -> title1 = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        2 -> href2 = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        else -> return ExternalLinkTwo(
            linkType = linkType0,
            title = title1,
            href = href2
        )
      }
    } while (true)
  }

  /**
   * Throws ClassCastException for a value that is not an ExternalLink2; otherwise writes linkType,
   * title and href in that order.
   */
  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
    value as ExternalLinkTwo
    writer.name("linkType")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.linkType)

    writer.name("title")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)

    writer.name("href")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.href)

  }
}
