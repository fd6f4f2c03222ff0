/*
 * Converts between a JSON object and a SubCategory6 with five fields. resolveField pulls id, name,
 * description, subCategoryLevel and parentCategoryId from the reader by name, and emitResult
 * writes the same five names back in the same order. Each field goes through its matching scalar
 * adapter from Adapters. Only id uses the non-nullable StringAdapter; the other four use nullable
 * adapters.
 */
package app.graphql.adapter

import app.content.SubCategory6
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object CategoryAdapter7 : FieldResolver<Any> {
  /**
   * The position of each name here is its branch number in resolveField's when, so reordering or
   * inserting a name means renumbering those branches.
   */
  private val FIELD_NAMES: List<String> = listOf(
      "id",
      "name",
      "description",
      "subCategoryLevel",
      "parentCategoryId"
  )

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): SubCategory6 {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var subCategoryLevel: Int? = null
    var parentCategoryId: String? = null
    while(true) {
      // Each known name gives its index, and its value is read at once. A repeated name overwrites
      // the earlier value, and any other result ends the loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        2 -> description = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        3 -> subCategoryLevel = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
        4 -> parentCategoryId = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        else -> break
      }
    }
    // Fields that never appeared stay null. Only id is required; without it the value comes from
    // AppText.missingField, which gets the reader and the field name.
    return SubCategory6(
      id = id ?: AppText.missingField(reader, "id"),
      name = name,
      description = description,
      subCategoryLevel = subCategoryLevel,
      parentCategoryId = parentCategoryId
    )
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
    value as SubCategory6
    writer.name("id")
    Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.name)
    writer.name("description")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.description)
    writer.name("subCategoryLevel")
    Adapters.NullableIntAdapter.emitResult(writer, customScalarAdapters, value.subCategoryLevel)
    writer.name("parentCategoryId")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.parentCategoryId)
  }
}
