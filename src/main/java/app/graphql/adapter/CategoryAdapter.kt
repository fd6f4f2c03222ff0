/*
 * Converts a category object between its GraphQL JSON response and ParentCategory in both
 * directions. fromJson reads the fields of an object the caller has already opened into local
 * variables, then builds ParentCategory once the loop ends. toJson writes the same five names, in
 * responseNames order, into an object the caller has already opened.
 */
package app.graphql.adapter

import Jf.missingField
import app.content.ParentCategory
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapter
import graphql.core.CustomScalarAdapters
import graphql.core.NullableIntAdapter
import graphql.core.NullableStringAdapter
import graphql.core.StringAdapter

object CategoryAdapter : Adapter<ParentCategory> {
  /**
   * Each name's position in this list is its branch number in fromJson, so reordering or inserting
   * a name means renumbering the when branches to match.
   */
  val responseNames = listOf(
    "id",
    "name",
    "description",
    "subCategoryLevel",
    "parentCategoryId"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentCategory {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var subCategoryLevel: Int? = null
    var parentCategoryId: String? = null

    // A repeated name overwrites the earlier value, and a field never seen keeps null; for
    // example, {"id":"c1","name":"Tools"} leaves description, subCategoryLevel and
    // parentCategoryId null.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> subCategoryLevel = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> parentCategoryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // id is the only field checked; a missing id goes to missingField instead of being passed on
    // as null.
    if (id == null) missingField(reader, "id")

    return ParentCategory(
      id = id,
      name = name,
      description = description,
      subCategoryLevel = subCategoryLevel,
      parentCategoryId = parentCategoryId
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentCategory) {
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
