/*
 * Converts a subcategory object with an id, a name and a page title between JSON and SubCategory4,
 * writing the fields back in responseNames order.
 */
package app.graphql.adapter

import Jf.missingField
import app.content.SubCategory4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapter
import graphql.core.CustomScalarAdapters
import graphql.core.NullableStringAdapter
import graphql.core.StringAdapter

object PageTitleAdapter : Adapter<SubCategory4> {
  val responseNames = listOf(
    "id",
    "name",
    "pageTitle"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubCategory4 {
    var id: String? = null
    var name: String? = null
    var pageTitle: String? = null

    // Each branch number equals the name's position in responseNames; a name seen twice keeps its
    // last value.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> pageTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only id is enforced: {"id":"s1"} gives name and pageTitle as null, while {"name":"x"} goes
    // to missingField.
    if (id == null) missingField(reader, "id")

    return SubCategory4(
      id = id,
      name = name,
      pageTitle = pageTitle
    )
  }

  /**
   * The caller must already have an object open, since only names and values are written here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubCategory4) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("pageTitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageTitle)
  }
}
