/*
 * Converts a SearchResults to and from JSON. It holds two optional lists: product result
 * suggestions read by SwatchAdapter and text search suggestions read by IdNameAdapter. D fills p1
 * and p2 from the matched keys and stops at the first unmatched index, and i writes both keys in
 * the same order. ResultsAdapter uses this object as the inner adapter for its results field.
 */
package app.graphql.adapter



import app.content.ProductResultSuggestion as Swatch
import app.content.TextSearchSuggestion as IdName3
import app.content.SearchResults
import graphql.core.Adapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object SuggestionsAdapter : l6.a_2<Any> {
  val fieldNames = listOf(
    "productResultSuggestions",
    "textSearchSuggestions",
  )

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Any? {
    // Swatch and IdName3 are import aliases for ProductResultSuggestion and TextSearchSuggestion.
    var p1: List<Swatch?>? = null
    var p2: List<IdName3?>? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> p1 = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SwatchAdapter, false)))).D(reader, customScalarAdapters) as List<app.content.ProductResultSuggestion?>?
        1 -> p2 = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdNameAdapter, false)))).D(reader, customScalarAdapters) as List<app.content.TextSearchSuggestion?>?
        else -> break
      }
    }

    // Both lists and each of their entries may be null. The casts to List<Any>? only widen the
    // element type for the constructor.
    return SearchResults(
      productResultSuggestions = p1 as List<Any>?,
      textSearchSuggestions = p2 as List<Any>?
    )
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: l6.j_2,
    `value`: Any,
  ) {
    value as SearchResults
    writer.name("productResultSuggestions")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SwatchAdapter, false)))).i(writer, customScalarAdapters, value.productResultSuggestions)
    writer.name("textSearchSuggestions")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdNameAdapter, false)))).i(writer, customScalarAdapters, value.textSearchSuggestions)
  }
}
