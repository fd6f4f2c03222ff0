/*
 * Reads and writes a carousel object with headline, containerId, productTileLayout and
 * includeAddtoBagButton as RecommendationCarousel. The conversion lives in the companion functions
 * readFrom and writeTo, not in FieldResolver overrides, so callers reach it through the class
 * name. The abstract class itself declares nothing else.
 */
package app.graphql.adapter

import app.content.RecommendationCarousel
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

abstract class ContainerHeadlineAdapter : FieldResolver<Any> {
    companion object {
        val FIELD_NAMES = listOf("headline", "containerId", "productTileLayout", "includeAddtoBagButton")
        /**
         * Fields may arrive in any order. Absent ones stay null, and no missing-field check is
         * made. RecommendationCarousel takes the Boolean first, so the constructor's argument
         * order differs from FIELD_NAMES.
         */
        fun readFrom(reader: JsonReader, customScalarAdapters: ExecutionContext): RecommendationCarousel {
            var headline: String? = null
            var containerId: String? = null
            var productTileLayout: String? = null
            var includeAddtoBagButton: Boolean? = null
            while (true)
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> headline = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                    1 -> containerId = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                    2 -> productTileLayout = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                    // Index 3 is the only field decoded as a Boolean; indices 0 to 2 go through
                    // StringAdapter.
                    3 -> includeAddtoBagButton = graphql.core.Adapters.BooleanAdapter.decode(reader, customScalarAdapters)
                    else ->
                        return RecommendationCarousel(includeAddtoBagButton,headline,containerId,productTileLayout)
                }

        }

        /**
         * Writes the four fields in FIELD_NAMES order, not in the constructor order used by
         * readFrom. The explicit Unit makes the function return Unit.
         */
        fun writeTo(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: RecommendationCarousel) = with(value){
            writer.name("headline")
            graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, headline)
            writer.name("containerId")
            graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, containerId)
            writer.name("productTileLayout")
            graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, productTileLayout)
            writer.name("includeAddtoBagButton")
            graphql.core.Adapters.BooleanAdapter.write(writer, customScalarAdapters, includeAddtoBagButton)
            Unit

        }
    }
}
