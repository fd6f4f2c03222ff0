/*
 * Reads and writes RecommendationPersonalization2, which wraps an optional list of optional
 * RecommendationPersonalization items, each handled by RecommendationAdapter. The import alias
 * Recommendation2 names the element type, not the wrapper.
 */
package app.graphql.adapter


import app.content.RecommendationPersonalization as Recommendation2
import app.content.RecommendationPersonalization2
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object RecommendationPersonalizationAdapter : FieldResolver<RecommendationPersonalization2> {

    val RESPONSE_NAMES = ParsingUtils.wrapSingleton(
        "recommendationPersonalization"
    )

    /**
     * No field is required, so an object without recommendationPersonalization yields a wrapper
     * holding null. If the key repeats, the last list read wins.
     */
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): RecommendationPersonalization2 {
        var recommendationPersonalization: List<Recommendation2?>? = null
        while (true)
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> recommendationPersonalization = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(
                    RecommendationAdapter, false)))).resolveField(reader, customScalarAdapters)
                else -> {
                    return RecommendationPersonalization2(recommendationPersonalization)
                }
            }
    }


    /**
     * Writes the list through the same nested adapter chain that resolveField uses, after casting
     * it to the element type.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: RecommendationPersonalization2) {
        writer.name("recommendationPersonalization")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(
            RecommendationAdapter, false)))).emitResult(writer, customScalarAdapters, value.recommendationPersonalization as List<app.content.RecommendationPersonalization?>?)
    }
}
