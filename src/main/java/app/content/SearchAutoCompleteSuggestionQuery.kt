/*
 * Builds a GraphQL query that sends one suggestion request and reads back product and text search
 * suggestions. b writes the request as the only variable. f gives the adapter that parses the
 * result into a nullable SuggestData, and m holds the query text that uses the same variable name.
 * l returns a constant string, and name returns the operation name.
 */
package app.content

import graphql.core.FieldResolver
import app.adapters.TypeAdapter
import app.graphql.adapter.SuggestAdapter
import app.graphql.enums.SuggestionRequest
import app.content.SuggestData as Suggest
import graphql.core.Adapters
import l6.j_2
import l6.u_2
import com.apollographql.apollo3.api.json.JsonWriter

public data class SearchAutoCompleteSuggestionQuery(
  public val suggestionRequest: SuggestionRequest,
) : u_2<Suggest?> {
  public override fun b(writer: JsonWriter, customScalarAdapters: j_2) {
    writer.name("suggestionRequest")
    // There is no nullable wrapper here, which matches the required SuggestionRequest! variable in
    // m.
    Adapters.obj(TypeAdapter.suggestInputAdapter, false).i(writer, customScalarAdapters, suggestionRequest)
  }

  public override fun f(): FieldResolver<Suggest?> = Adapters.obj(SuggestAdapter, false)

  public override fun l(): String =
      "664328f2ddc4874238242cede57eda365658649c33a11332a0e473def211d0e7"

  public override fun m(): String =
      "query SearchAutoCompleteSuggestion(${'$'}suggestionRequest: SuggestionRequest!) { suggest(suggestionRequest: ${'$'}suggestionRequest) { results { productResultSuggestions { id name images { altText path title } productType } textSearchSuggestions { id name } } } }"

  public override fun name(): String = "SearchAutoCompleteSuggestion"
}
