/*
 * Converts search Metadata between JSON and objects. D requires both a facets list and a
 * sortOptions list, decoding their elements with SearchResultWrapperAdapter and OptionAdapter4. i
 * writes both lists back through emitResult rather than i. SortOption and SearchFacet are imported
 * under the aliases Option2 and SearchResultWrapper0.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.Metadata
import app.content.SortOption as Option2
import app.content.SearchFacet as SearchResultWrapper0
import l6.a_2
import graphql.core.Adapters
import l6.j_2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("UNCHECKED_CAST")
object SearchOptionsAdapter : a_2<Metadata> {
  val FIELD_NAMES = listOf("facets", "sortOptions")
  override fun D(reader: JsonReader, customScalarAdapters: j_2): Metadata {
    var _facets: List<SearchResultWrapper0>? = null
    var _sortOptions: List<Option2>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // Neither list nor its elements are wrapped in Adapters.nullable. facets passes true to
        // Adapters.obj where sortOptions passes false.
        0 -> _facets = Adapters.list(Adapters.obj(SearchResultWrapperAdapter, true)).D(reader, customScalarAdapters)
        1 -> _sortOptions = Adapters.list(Adapters.obj(OptionAdapter4, false)).D(reader, customScalarAdapters)
        else -> break
      }
    }
    // Required fields: report the missing one and fail
    if (_facets == null) {
      N4_2.c(reader, "facets")
      throw NullPointerException()
    }
    // The facets check runs first, so input missing both lists reaches N4_2.c only with facets.
    if (_sortOptions == null) {
      N4_2.c(reader, "sortOptions")
      throw NullPointerException()
    }
    return app.content.Metadata(_facets, _sortOptions)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Metadata) {
    writer.name("facets")
    Adapters.list(Adapters.obj(SearchResultWrapperAdapter, true)).emitResult(writer, customScalarAdapters, value.facets)
    writer.name("sortOptions")
    Adapters.list(Adapters.obj(OptionAdapter4, false)).emitResult(writer, customScalarAdapters, value.sortOptions)
  }

}
