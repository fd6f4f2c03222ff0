/*
 * Reads and writes the settings of a recommendation carousel, namely headline,
 * includeAddtoBagButton, containerId and productTileLayout, as RecommendationCarousel2. The logic
 * lives in the companion object's read and write, so callers use them without an instance, and
 * both work on RecommendationCarousel2 directly instead of Any.
 */
package app.graphql.adapter

import app.content.RecommendationCarousel2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

abstract class ProductTileAdapter : FieldResolver<Any> {
    companion object {
        /**
         * Each when branch in read matches one index of this list, and write emits the keys in
         * this same order.
         */
        val RESPONSE_KEYS: List<String> =
                listOf("headline", "includeAddtoBagButton", "containerId", "productTileLayout")

        fun read(reader: JsonReader, customScalarAdapters: ExecutionContext): RecommendationCarousel2 {
            var headline: String? = null
            var includeAddtoBagButton: Boolean? = null
            var containerId: String? = null
            var productTileLayout: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    // includeAddtoBagButton is the only field that is not a string, so it goes
                    // through BooleanAdapter.
                    0 -> headline = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                    1 -> includeAddtoBagButton =
                        Adapters.BooleanAdapter.resolveField(reader, customScalarAdapters) as Boolean?
                    2 -> containerId = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                    3 -> productTileLayout = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?

                    else -> break
                }
            }

            // Named arguments bind each value to its parameter, so the constructor's parameter
            // order does not matter here. For example, {"headline":"For you","containerId":"c1"}
            // gives a carousel whose includeAddtoBagButton and productTileLayout are null.
            return RecommendationCarousel2(
                headline = headline,
                includeAddtoBagButton = includeAddtoBagButton,
                containerId = containerId,
                productTileLayout = productTileLayout,
            )
        }

        /**
         * Writes all four keys in list order, nulls included. It writes no beginObject or
         * endObject, so the caller wraps the output in an object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: RecommendationCarousel2) {
            writer.name("headline")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.headline)
            writer.name("includeAddtoBagButton")
            Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, value.includeAddtoBagButton)
            writer.name("containerId")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.containerId)
            writer.name("productTileLayout")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.productTileLayout)
        }
    }
}
