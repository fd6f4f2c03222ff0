/*
 * Converts a SuggestResults, which wraps one optional SearchResults, to and from JSON. It hands
 * the inner object to SuggestionsAdapter in both directions.
 */
package app.graphql.adapter

import app.content.SearchResults
import app.content.SuggestResults
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

internal object ResultsAdapter : l6.a_2<Any> {
  val fieldNames = listOf(
    "results",
  )

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Any? {
    var p1: SearchResults? = null

    // With only one known key, the loop repeats while selectName returns 0 and stops at any other
    // index. A repeated results key keeps the last value.
    while (reader.selectName(fieldNames) == 0) {
      p1 = Adapters.nullable(Adapters.obj(SuggestionsAdapter, false)).D(reader, customScalarAdapters) as SearchResults?
    }

    return SuggestResults(
      results = p1
    )
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: l6.j_2,
    `value`: Any,
  ) {
    value as SuggestResults
    writer.name("results")
    // Writes only the results key, and its value goes through the same nullable SuggestionsAdapter
    // chain used for reading.
    Adapters.nullable(Adapters.obj(SuggestionsAdapter, false)).i(writer, customScalarAdapters, value.results)
  }
}
