/*
 * Converts between JSON and a category record. The record holds an id, optional text and level
 * fields, and three lists of nested objects. resolveField loops over selectName and stores each
 * field under its index in RESPONSE_NAMES. When the index has no branch, it checks the four
 * required fields and builds Category1. Attributes go through AttributeAdapter, parent categories
 * through CategoryAdapter and child categories through CategoryAdapter6, each wrapped by
 * Adapters.list and Adapters.obj. emitResult writes all eight names in RESPONSE_NAMES order with
 * the same adapter chains it reads with.
 */
package app.graphql.adapter

import app.content.Attribute as Attribute1
import app.content.Category1
import app.content.ParentCategory as Category2
import app.content.SubCategory5 as Category3
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object CategoryAdapter12 : FieldResolver<Category1> {
  /**
   * Each name's position is its branch number in resolveField. For example, "attributes" is at
   * index 5, so it is read by branch 5. Reordering or inserting names means renumbering the
   * branches.
   */
  val RESPONSE_NAMES =
    listOf(
      "id",
      "name",
      "description",
      "subCategoryLevel",
      "parentCategoryId",
      "attributes",
      "parentCategories",
      "subCategories",
    )

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Category1 {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var subCategoryLevel: Int? = null
    var parentCategoryId: String? = null
    var attributes: List<Attribute1>? = null
    var parentCategories: List<Category2>? = null
    var subCategories: List<Category3>? = null
    // Only the else branch leaves the loop. It runs once selectName returns an index with no
    // branch; Apollo's reader returns -1 when the object has no more fields.
    while (
      true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id uses the non-nullable string adapter, unlike name, description and parentCategoryId,
        // which use the nullable one.
        0 ->
          id =
            Adapters.StringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        1 ->
          name =
            Adapters.NullableStringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        2 ->
          description =
            Adapters.NullableStringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        3 ->
          subCategoryLevel =
            Adapters.NullableIntAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        4 ->
          parentCategoryId =
            Adapters.NullableStringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        // The three list fields have no Adapters.nullable wrapper, unlike every scalar field
        // except id.
        5 ->
          attributes =
            Adapters.list(
                Adapters.obj(
                  AttributeAdapter,
                  false,
                )
              )
              .resolveField(
                reader,
                customScalarAdapters,
              ) as List<Attribute1>
        6 ->
          parentCategories =
            Adapters.list(
                Adapters.obj(
                  CategoryAdapter,
                  false,
                )
              )
              .resolveField(
                reader,
                customScalarAdapters,
              )
        7 ->
          subCategories =
            Adapters.list(
                Adapters.obj(
                  CategoryAdapter6,
                  false,
                )
              )
              .resolveField(
                reader,
                customScalarAdapters,
              )
        else -> {
          // id and the three lists are required; name, description, subCategoryLevel and
          // parentCategoryId may stay null if absent.
          if (id == null) {
            AppText.missingField(reader, "id")
          }
          if (attributes == null) {
            AppText.missingField(reader, "attributes")
          }
          if (parentCategories == null) {
            AppText.missingField(reader, "parentCategories")
          }
          if (subCategories == null) {
            AppText.missingField(reader, "subCategories")
          }
          // The lists are cast to ArrayList<Any?>, which throws ClassCastException if a list
          // adapter returns any other List type.
          return Category1(
            id = id!!,
            name = name,
            description = description,
            subCategoryLevel = subCategoryLevel,
            parentCategoryId = parentCategoryId,
            attributes = attributes!! as ArrayList<Any?>,
            parentCategories = parentCategories!! as ArrayList<Any?>,
            subCategories = subCategories!! as ArrayList<Any?>,
          )
        }
      }
    }
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: Category1,
  ) {
    writer.name("id")
    Adapters.StringAdapter.write(
      writer,
      customScalarAdapters,
      value.id,
    )
    writer.name("name")
    Adapters.NullableStringAdapter.write(
      writer,
      customScalarAdapters,
      value.name,
    )
    writer.name("description")
    Adapters.NullableStringAdapter.write(
      writer,
      customScalarAdapters,
      value.description,
    )
    writer.name("subCategoryLevel")
    Adapters.NullableIntAdapter.write(
      writer,
      customScalarAdapters,
      value.subCategoryLevel,
    )
    writer.name("parentCategoryId")
    Adapters.NullableStringAdapter.write(
      writer,
      customScalarAdapters,
      value.parentCategoryId,
    )
    // Each list is written with the same list/obj composition used to read it, so output can be
    // read back by the matching branch.
    writer.name("attributes")
    Adapters.list(
        Adapters.obj(
          AttributeAdapter,
          false,
        )
      )
      .write(
        writer,
        customScalarAdapters,
        value.attributes,
      )
    // Cast to List<ParentCategory> to match the element type of the CategoryAdapter writer.
    writer.name("parentCategories")
    Adapters.list(
        Adapters.obj(
          CategoryAdapter,
          false,
        )
      )
      .write(
        writer,
        customScalarAdapters,
        value.parentCategories as List<app.content.ParentCategory>,
      )
    // Cast to List<SubCategory5> for the same reason, matching CategoryAdapter6.
    writer.name("subCategories")
    Adapters.list(
        Adapters.obj(
          CategoryAdapter6,
          false,
        )
      )
      .write(
        writer,
        customScalarAdapters,
        value.subCategories as List<app.content.SubCategory5>,
      )
  }
}
