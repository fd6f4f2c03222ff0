/*
 * Maps a JSON object with two lists, facets and sortOptions, to FacetsAndSort. Each list element
 * goes to SearchResultAdapter or SortOptionAdapter through Adapters.list and Adapters.obj. D
 * collects the lists by key index, and i writes them back in fieldNames order with the same
 * element adapters.
 */
package app.graphql.adapter

import app.content.FacetsAndSort
import app.content.Facet2 as SearchResult
import app.content.SortOption
import Jf.N4_2
import l6.a_2
import graphql.core.Adapters
import l6.j_2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object FacetsAndSortAdapter : a_2<FacetsAndSort> {
    val fieldNames: List<String> = listOf(
        "facets",
        "sortOptions",
    )

    override fun D(reader: JsonReader, customScalarAdapters: j_2): FacetsAndSort {
        var facets: List<SearchResult>? = null
        var sortOptions: List<SortOption>? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // Facets use Adapters.obj with true and sort options with false; the writer passes the
                // same flags, so keep the two paths in step.
                0 -> facets = Adapters.list(Adapters.obj(SearchResultAdapter, true)).D(reader, customScalarAdapters)
                1 -> sortOptions = Adapters.list(Adapters.obj(SortOptionAdapter, false)).D(reader, customScalarAdapters) as List<SortOption>?
                else -> break
            }
        }

        // Both lists are required here. If a key never appeared, its local is still null, and the
        // value passed instead comes from N4_2.c, called with the reader and that field's name.
        return FacetsAndSort(
            facets = facets ?: N4_2.c(reader, "facets"),
            sortOptions = sortOptions ?: N4_2.c(reader, "sortOptions"),
        )
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: FacetsAndSort) {
        writer.name("facets")
        Adapters.list(Adapters.obj(SearchResultAdapter, true)).emitResult(writer, customScalarAdapters, value.facets)
        writer.name("sortOptions")
        Adapters.list(Adapters.obj(SortOptionAdapter, false)).emitResult(writer, customScalarAdapters, value.sortOptions)
    }
}
