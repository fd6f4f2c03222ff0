/*
 * Maps search result metadata to SearchMetadata and back. facets and sortOptions are required
 * lists of objects, groups is an optional list whose items may also be null, and redirectUrl is an
 * optional string. Item objects go through FacetAdapter, SortedLabelAdapter and CategoryAdapter11
 * in both directions.
 */
package app.graphql.adapter



import app.content.SortOption2 as SortedLabel
import app.content.Group as Category
import app.content.SearchMetadata
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object SearchResultsAdapter : FieldResolver<SearchMetadata> {
    /**
     * Each key's position is the branch number it matches in resolveField.
     */
    val RESPONSE_NAMES = listOf(
        "facets",
        "sortOptions",
        "groups",
        "redirectUrl"
    )

    /**
     * {"facets":[],"sortOptions":[]} gives two empty lists with groups and redirectUrl null. A key
     * repeated in the input keeps its last value.
     */
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): SearchMetadata {
        var facets: List<app.content.Facet>? = null
        var sortOptions: List<SortedLabel>? = null
        var groups: List<Category?>? = null
        var redirectUrl: String? = null
        reader@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> facets = Adapters.list(Adapters.obj(FacetAdapter)).resolveField(reader, customScalarAdapters)
                1 -> sortOptions = Adapters.list(Adapters.obj(SortedLabelAdapter)).resolveField(reader, customScalarAdapters)
                // "groups": null gives null, while "groups": [null] gives a one-item list holding
                // null.
                2 -> groups = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CategoryAdapter11)))).resolveField(reader, customScalarAdapters)
                3 -> redirectUrl = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break@reader
            }
        }
        // Only facets and sortOptions are checked. If missingField returns normally, the ArrayList
        // casts below fail on null.
        if (facets == null) {
            missingField(reader, "facets")
        }
        if (sortOptions == null) {
            missingField(reader, "sortOptions")
        }
        return SearchMetadata(
            facets = facets as ArrayList<Any?>,
            sortOptions = sortOptions as ArrayList<Any?>,
            groups = groups,
            redirectUrl = redirectUrl
        )
    }

    /**
     * Writes the four keys in RESPONSE_NAMES order without beginning an object. The stored lists
     * are cast back to the element types the item adapters expect.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: SearchMetadata) {
        writer.name("facets")
        Adapters.list(Adapters.obj(FacetAdapter)).emitResult(writer, customScalarAdapters, value.facets as List<app.content.Facet>)
        writer.name("sortOptions")
        Adapters.list(Adapters.obj(SortedLabelAdapter)).emitResult(writer, customScalarAdapters, value.sortOptions as List<app.content.SortOption2>)
        writer.name("groups")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CategoryAdapter11)))).emitResult(writer, customScalarAdapters, value.groups as List<app.content.Group?>?)
        writer.name("redirectUrl")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.redirectUrl)
    }
}
