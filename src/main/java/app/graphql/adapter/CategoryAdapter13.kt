/*
 * Converts a category JSON object to a Category and back, reading keys in any order and writing
 * them in a fixed order. resolveField collects each known key into a local, checks that id and the
 * three lists were seen, then builds the Category. emitResult walks the same properties in
 * RESPONSE_NAMES order. Attributes, parent categories and sub categories are handed to
 * KeyValueAdapter4, CategoryAdapter2 and CategoryAdapter7, and reading and writing use the same
 * adapter for each list.
 */
package app.graphql.adapter


import app.content.Attribute2 as KeyValue
import app.content.Category
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object CategoryAdapter13 : FieldResolver<Category> {
    /**
     * Each key's position here is the number its branch in resolveField matches. Inserting or
     * reordering a key without renumbering the branches stores values under the wrong property.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "description",
        "subCategoryLevel",
        "parentCategoryId",
        "attributes",
        "parentCategories",
        "subCategories"
    )

    /**
     * No beginObject is called here, so the reader must already be inside the object. selectName
     * skips keys not in RESPONSE_NAMES, and a key seen twice keeps its last value. For
     * {"id":"c1","attributes":[],"parentCategories":[],"subCategories":[]}, name, description,
     * subCategoryLevel and parentCategoryId stay null.
     */
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Category {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var subCategoryLevel: Int? = null
        var parentCategoryId: String? = null
        var attributes: List<KeyValue>? = null
        var parentCategories: List<Category>? = null
        var subCategories: List<Category>? = null
        reader@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> description = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 -> subCategoryLevel = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
                4 -> parentCategoryId = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                5 -> attributes = Adapters.list(Adapters.obj(KeyValueAdapter4)).resolveField(reader, customScalarAdapters)
                6 -> parentCategories = Adapters.list(Adapters.obj(CategoryAdapter2)).resolveField(reader, customScalarAdapters) as List<Category>?
                7 -> subCategories = Adapters.list(Adapters.obj(CategoryAdapter7)).resolveField(reader, customScalarAdapters) as List<Category>?
                else -> break@reader
            }
        }
        // Only id and the three lists are required; the other four fields may be absent and then
        // stay null. If missingField returns normally, the non-null casts below fail on the null
        // value.
        if (id == null) {
            missingField(reader, "id")
        }
        if (attributes == null) {
            missingField(reader, "attributes")
        }
        if (parentCategories == null) {
            missingField(reader, "parentCategories")
        }
        if (subCategories == null) {
            missingField(reader, "subCategories")
        }
        return Category(
            id = id as String,
            name = name,
            description = description,
            subCategoryLevel = subCategoryLevel,
            parentCategoryId = parentCategoryId,
            attributes = attributes as ArrayList<Any?>,
            parentCategories = parentCategories as ArrayList<Any?>,
            subCategories = subCategories as ArrayList<Any?>
        )
    }

    /**
     * Writes names and values only and opens no object itself, so the caller must have begun the
     * object. The key order matches RESPONSE_NAMES, and every key is named even when its value is
     * null.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Category) {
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
        writer.name("attributes")
        Adapters.list(Adapters.obj(KeyValueAdapter4)).emitResult(writer, customScalarAdapters, value.attributes as List<app.content.Attribute2>)
        writer.name("parentCategories")
        Adapters.list(Adapters.obj(CategoryAdapter2)).emitResult(writer, customScalarAdapters, value.parentCategories)
        writer.name("subCategories")
        Adapters.list(Adapters.obj(CategoryAdapter7)).emitResult(writer, customScalarAdapters, value.subCategories)
    }
}
