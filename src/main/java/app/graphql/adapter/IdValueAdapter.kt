/*
 * Reads and writes a CategoryPickerOne holding one required id string, within an object the caller
 * has already opened.
 */
package app.graphql.adapter

import app.content.CategoryPickerOne
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.missingField

internal object IdValueAdapter : Adapter<CategoryPickerOne> {
  private val fieldNames = listOf("id")

  override fun fromJson(
    reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
  ): CategoryPickerOne {
    var id: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object without an id key reaches missingField instead of producing a result with an empty
    // id.
    if (id === null) {
      missingField(reader, "id")
    }
    return CategoryPickerOne(
      id = id
    )
  }

  override fun toJson(
    writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryPickerOne,
  ) {
    // The single key written here is the one fromJson matches at index 0.
    writer.name("id")
    StringAdapter
        .toJson(writer, customScalarAdapters, value.id)
  }
}
