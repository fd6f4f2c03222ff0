/*
 * Defines the SearchZeroStateSuggestion GraphQL query. apply writes its single optional variable,
 * userParams, into the variables JSON. getType supplies the recommendation-suggestions adapter for
 * reading the response. getDescription holds the query text, which asks for product and text
 * suggestions.
 */
package app.content

import app.graphql.adapter.RecommendationSuggestionsAdapter
import app.adapters.TypeAdapter
import app.graphql.enums.UserParams
import com.apollographql.apollo3.api.Adapter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.Query
import com.apollographql.apollo3.api.json.JsonWriter

data class SearchZeroStateSuggestionQuery(
    val userParams: UserParams?
) : Query<RecommendationsData> {
  override fun apply(writer: JsonWriter, customScalarAdapters: ExecutionContext) {
    writer.name("userParams")
    // The nullable wrapper lets userParams be null. name() must come first so the writer has a key
    // to pair with the value.
    Adapters.nullable(Adapters.obj(TypeAdapter.userParametersAdapter, false)).emitResult(writer, customScalarAdapters, userParams)
  }

  override fun getType(): Adapter<*> = Adapters.obj(RecommendationSuggestionsAdapter, false)

  override fun getTypeName() =
      "308aaee0d681ab14df3aedceac249fa97439e47b738eb21872f64690a54bec38"

  override fun getDescription() =
      "query SearchZeroStateSuggestion(\$userParams: UserParams) { recommendationSuggestions(userParams: \$userParams) { results { productResultSuggestions { id name images { path altText title } productType } textSearchSuggestions { id name } } } }"

  override fun name() = "SearchZeroStateSuggestion"
}
