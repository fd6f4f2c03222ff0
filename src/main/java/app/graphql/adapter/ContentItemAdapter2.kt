/*
 * Reads and writes an InternalLinkPage9 made of five optional strings: uid, contentTypeId, title,
 * pageTitle and url. Every field goes through NullableStringAdapter, so no field is required and
 * resolveField has no missing-field path. An empty object gives an InternalLinkPage9 with all five
 * set to null. emitResult writes all five names, including those with null values, in FIELD_NAMES
 * order.
 */
package app.graphql.adapter

import app.content.InternalLinkPage9
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ContentItemAdapter2 : FieldResolver<Any> {
  /**
   * Indexes here must match the when branches 0 to 4 in resolveField.
   */
  private val FIELD_NAMES: List<String> = listOf(
      "uid",
      "contentTypeId",
      "title",
      "pageTitle",
      "url"
  )

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): InternalLinkPage9 {

    var uid0: String? = null
    var contentTypeId1: String? = null
    var title2: String? = null
    var pageTitle3: String? = null
    var url4: String? = null
    do {
      // A name seen twice keeps its last value. Once selectName returns something other than 0 to
      // 4, the object is built from whatever was collected.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> uid0 = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        1 -> contentTypeId1 = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        2 -> title2 = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        3 -> pageTitle3 = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        4 -> url4 = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        else -> return InternalLinkPage9(
            uid = uid0,
            contentTypeId = contentTypeId1,
            title = title2,
            pageTitle = pageTitle3,
            url = url4
        )
      }
    } while (true)
  }

  /**
   * The cast throws ClassCastException if value is not an InternalLinkPage9. Only the name/value
   * pairs are written; nothing here starts or ends an object.
   */
  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
    value as InternalLinkPage9
    writer.name("uid")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.uid)

    writer.name("contentTypeId")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.contentTypeId)

    writer.name("title")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)

    writer.name("pageTitle")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.pageTitle)

    writer.name("url")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.url)

  }
}
