/*
 * Maps a sub-category link between JSON and SubCategory. id is the only required key, and name,
 * pageTitle and pageUrl are optional strings.
 */
package app.graphql.adapter

import app.content.SubCategory
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters.NullableStringAdapter
import graphql.core.Adapters.StringAdapter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import graphql.errors.FieldErrors.missingField

object PageLinkAdapter9 : FieldResolver<app.content.SubCategory> {
  val RESPONSE_NAMES =
      listOf("id", "name", "pageTitle", "pageUrl")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): app.content.SubCategory {
    var id: String? = null
    var name: String? = null
    var pageTitle: String? = null
    var pageUrl: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id alone uses StringAdapter; the other three accept null.
        0 -> id = StringAdapter.decode(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.decode(reader, customScalarAdapters)
        2 -> pageTitle = NullableStringAdapter.decode(reader, customScalarAdapters)
        3 -> pageUrl = NullableStringAdapter.decode(reader, customScalarAdapters)
        else -> break
      }
    }
    // An input like {"name":"Boots"} ends the loop with id still null, and that is passed to
    // missingField along with the reader.
    if (id == null) {
      missingField(reader, "id")
    }
    return SubCategory(
      id =  id,
      name =  name,
      pageTitle =  pageTitle,
      pageUrl =  pageUrl
    )
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    `value`: app.content.SubCategory,
  ) {
    // The writer must already be inside an object. Keys go out in the same order as
    // RESPONSE_NAMES.
    writer.name("id")
    StringAdapter.encode(writer, customScalarAdapters, value.id)

    writer.name("name")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.name)

    writer.name("pageTitle")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.pageTitle)

    writer.name("pageUrl")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.pageUrl)
  }
}
