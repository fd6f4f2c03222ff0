/*
 * Reads and writes a CategoryPickerThree that carries only a required id string, inside an object
 * the caller has already opened.
 */
package app.graphql.adapter

import app.content.CategoryPickerThree
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.missingField

internal object IdRefAdapter : Adapter<CategoryPickerThree> {
  private val fieldNames = listOf("id")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CategoryPickerThree {
    var id: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // When no id key was read, missingField is called; unlike the optional-field mappings, there
    // is no all-null fallback.
    if (id === null) {
      missingField(reader, "id")
    }
    return CategoryPickerThree(
      id = id
    )
  }

  override fun toJson(
    writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryPickerThree,
  ) {
    // Writes only the id, which fromJson reads back at index 0.
    writer.name("id")
    StringAdapter
        .toJson(writer, customScalarAdapters, value.id)
  }
}
