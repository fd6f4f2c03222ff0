/*
 * Maps a JSON object for a page link, with a required id and optional name, pageTitle and pageUrl,
 * to a SubCategory7 and back. resolveField gathers the keys in any order and passes a missing id
 * to AppText.missingValue before the non-null assertion builds the result. emitResult writes the
 * four keys in FIELD_NAMES order: id through StringAdapter and the rest through the nullable
 * string adapter.
 */
package app.graphql.adapter

import app.content.SubCategory7
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PageLinkAdapter3 : FieldResolver<Any?> {
  /**
   * selectName returns an index into this list, where 0 is id and 3 is pageUrl, matching the when
   * branches.
   */
  val FIELD_NAMES = listOf(
    "id",
    "name",
    "pageTitle",
    "pageUrl"
  )

  override fun resolveField(reader: JsonReader,
                            customScalarAdapters: ExecutionContext): SubCategory7 {
    var id: String? = null
    var name: String? = null
    var pageTitle: String? = null
    var pageUrl: String? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // StringAdapter is used because id is the one required field, while the others use
        // NullableStringAdapter.
        0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        2 -> pageTitle = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        3 -> pageUrl = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        else -> break
      }
    }

    // For input {"name": "Shoes"}, id stays null, so this call is made with the key "id". name,
    // pageTitle and pageUrl have no such check.
    if (id == null) AppText.missingValue(reader, "id")

    return SubCategory7(
        id = id!!,
        name = name,
        pageTitle = pageTitle,
        pageUrl = pageUrl
    )
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext,
                          value: Any?) {
    value as SubCategory7
    writer.name("id")
    Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.name)
    writer.name("pageTitle")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.pageTitle)
    writer.name("pageUrl")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.pageUrl)
  }
}
