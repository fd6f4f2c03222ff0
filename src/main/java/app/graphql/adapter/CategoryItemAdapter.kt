/*
 * Converts a category JSON object into a CategoryPicker and back. D matches each name against
 * FIELD_NAMES, fills one local per field and requires only id, then builds CategoryPicker from the
 * five locals. i writes the same five keys in the same order, and sends sub-categories through
 * SubCategoryAdapter on both paths. Neither method opens or closes the surrounding object.
 */
package app.graphql.adapter

import app.content.CategoryPicker
import app.content.SubCategory
import app.graphql.adapter.PageLinkAdapter9 as SubCategoryAdapter
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object CategoryItemAdapter : a_2<Any> {

    /**
     * "id" is the only required field. Its position 0 is tied to the Adapters.StringAdapter branch in D.
     */
    val FIELD_NAMES = listOf("id", "name", "pageTitle", "pageUrl", "subCategories")

    /**
     * Keys absent from the input leave their locals null, and a key seen twice keeps its last
     * value. Example: {"id":"c7","pageUrl":"/x"} gives CategoryPicker("c7", null, null, "/x",
     * null).
     */
    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any {
        var categoryId: String? = null
        var name: String? = null
        var pageTitle: String? = null
        var pageUrl: String? = null
        var subCategories: List<SubCategory>? = null

        // Reads fields until the reader reports an index outside FIELD_NAMES
        while (true) {
            // Each branch number is the position of the matched name in FIELD_NAMES, so reordering
            // that list without renumbering these branches sends values to the wrong locals.
            when (reader.selectName(FIELD_NAMES)) {
                // Adapters.StringAdapter is the non-null string adapter. If the value is null here, reading fails
                // before the later missing-field check is reached.
                0 -> categoryId = Adapters.StringAdapter.D(reader, customScalarAdapters) as String
                1 -> name = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                2 -> pageTitle = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                3 -> pageUrl = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                4 -> subCategories =
                    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SubCategoryAdapter, false)))).D(reader, customScalarAdapters) as List<SubCategory>?
                else -> break
            }
        }

        // Only id is checked. The other four fields pass to CategoryPicker exactly as they were
        // read, nulls included.
        if (categoryId == null) AppText.missingField(reader, "id")

        return CategoryPicker(categoryId, name, pageTitle, pageUrl, subCategories)
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
        val categoryItem = value as CategoryPicker

        writer.name("id")
        Adapters.StringAdapter.i(writer, customScalarAdapters, categoryItem.id)

        writer.name("name")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, categoryItem.name)

        writer.name("pageTitle")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, categoryItem.pageTitle)

        writer.name("pageUrl")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, categoryItem.pageUrl)

        writer.name("subCategories")
        // The outer nullable lets the whole list be null, and the inner one lets single entries be
        // null. The cast widens the element type to match that inner nullable.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SubCategoryAdapter, false))))
            .i(writer, customScalarAdapters, categoryItem.subCategories as List<SubCategory?>?)
    }
}
