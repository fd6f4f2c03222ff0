/*
 * Converts a category record between Apollo's streaming JSON and SubCategory5. fromJson walks the
 * names of an object the caller has already opened, stores each matched value in a local, and then
 * builds the result. toJson writes the same five names in the same order. Only id is required; the
 * other four fields stay null when their keys are absent or JSON null.
 */
package app.graphql.adapter

import app.content.SubCategory5
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.missingField

internal object CategoryAdapter6 : Adapter<SubCategory5> {
  /**
   * Each name's position is the index that fromJson's when branches match on, so reordering this
   * list without reordering the branches would put values into the wrong fields.
   */
  private val fieldNames = listOf(
    "id",
    "name",
    "description",
    "subCategoryLevel",
    "parentCategoryId",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SubCategory5 {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var subCategoryLevel: Int? = null
    var parentCategoryId: String? = null
    while (true) {
      // A name that appears twice overwrites its earlier value, and any result outside 0..4 ends
      // the loop.
      when (reader.selectName(fieldNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> subCategoryLevel = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> parentCategoryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reached when no id key was read; the other fields have no such check, so a payload holding
    // only id gives four nulls.
    if (id === null) {
      missingField(reader, "id")
    }
    return SubCategory5(
      id = id,
      name = name,
      description = description,
      subCategoryLevel = subCategoryLevel,
      parentCategoryId = parentCategoryId
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubCategory5,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("subCategoryLevel")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.subCategoryLevel)
    writer.name("parentCategoryId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentCategoryId)
  }
}
