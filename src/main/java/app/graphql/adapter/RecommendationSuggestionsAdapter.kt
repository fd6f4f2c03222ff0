/*
 * Converts RecommendationsData, a wrapper around one optional recommendationSuggestions object, to
 * and from JSON. D passes the nested value through Adapters.nullable and Adapters.obj to
 * ResultsAdapter2, and builds the wrapper once selectName returns anything but 0. i writes the
 * single name with the same chain.
 */
package app.graphql.adapter

import app.content.RecommendationSuggestions
import app.content.RecommendationsData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/**
 * [RecommendationsData] adapter.
 */
object RecommendationSuggestionsAdapter: a_2<Any> {
    /**
     * recommendationSuggestions is optional; the wrapper from Adapters.nullable lets a null value decode to
     * null.
     */
    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
        // Stays null when the name never appears, so an empty object decodes to a
        // RecommendationsData with no suggestions.
        var recommendationSuggestions: RecommendationSuggestions? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // ResultsAdapter2 decodes the nested object only when the value is not null.
                0 -> recommendationSuggestions = Adapters.nullable(Adapters.obj(ResultsAdapter2, false)).D(reader, customScalarAdapters) as RecommendationSuggestions?
                else ->
                    return RecommendationsData(
                        recommendationSuggestions = recommendationSuggestions,
                    )
            }
        }
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any?) {
        // Null or any other type fails this cast with ClassCastException.
        value as RecommendationsData
        writer.name("recommendationSuggestions")
        Adapters.nullable(Adapters.obj(ResultsAdapter2, false)).i(writer, customScalarAdapters, value.recommendationSuggestions)
    }

    @JvmField
    val RESPONSE_FIELDS = listOf("recommendationSuggestions")
}
