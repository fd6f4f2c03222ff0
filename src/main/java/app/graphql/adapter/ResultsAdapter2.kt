/*
 * Wraps a single optional results object, read and written through SuggestionsAdapter2, into a
 * RecommendationSuggestions.
 */
package app.graphql.adapter

import app.content.RecommendationSuggestions
import app.content.Results
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

public object ResultsAdapter2 : a_2<RecommendationSuggestions> {
  public val KEYS = listOf("results")

  override fun D(reader: JsonReader, customScalarAdapters: j_2):
      RecommendationSuggestions {
    var results: Results? = null

    // The loop stops on the first result other than 0. If results appears twice the later value
    // wins, and if it is absent results stays null.
    while (reader.selectName(KEYS) == 0) {
      results =
            Adapters.nullable(Adapters.obj(SuggestionsAdapter2, false)).D(reader, customScalarAdapters) as Results?
    }

    return RecommendationSuggestions(
	results = results
)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    `value`: RecommendationSuggestions
  ) {
    writer.name("results")
    Adapters.nullable(Adapters.obj(SuggestionsAdapter2,
            false)).i(writer, customScalarAdapters, value.results)
  }
}
