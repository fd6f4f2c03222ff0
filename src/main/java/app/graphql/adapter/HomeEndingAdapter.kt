/*
 * Converts the home-ending block to and from OnHomeEnding; the block holds an optional image,
 * optional text and an optional button. The parsing and writing sit in the companion functions
 * fromJson and toJson, so they are called on the class itself and need no instance. The abstract
 * class declares no resolveField or emitResult of its own. fromJson gathers fields until the
 * reader yields no listed name. toJson writes the three names in RESPONSE_NAMES order, the image
 * through ImageAssetAdapter4 and the button through PageLinkAdapter8.
 */
package app.graphql.adapter

import app.content.Button2
import app.content.HomeEndingImage
import app.content.OnHomeEnding
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import graphql.core.nullable
import graphql.core.obj

abstract class HomeEndingAdapter : FieldResolver<Any> {

    companion object {

        /**
         * The indexes 0 to 2 of these names select the branches in fromJson, so the two must stay
         * in step.
         */
        val RESPONSE_NAMES = listOf(
            "homeEndingImage",
            "homeEndingText",
            "button"
        )

        fun fromJson(
            reader: JsonReader,
            customScalarAdapters: ExecutionContext
        ): OnHomeEnding {
            var homeEndingImage: HomeEndingImage? = null
            var homeEndingText: String? = null
            var button: Button2? = null

            // None of the three fields is required, so this loop never throws for a missing name.
            // Absent fields stay null in the returned OnHomeEnding.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> homeEndingImage = nullable(obj(adapter = ImageAssetAdapter4))
                        .resolveField(reader, customScalarAdapters)
                    1 -> homeEndingText =
                        Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                    2 -> button = nullable(obj(adapter = PageLinkAdapter8))
                        .resolveField(reader, customScalarAdapters)
                    else -> return OnHomeEnding(
                        homeEndingImage = homeEndingImage,
                        homeEndingText = homeEndingText,
                        button = button
                    )
                }
            }
        }

        fun toJson(
            writer: JsonWriter,
            customScalarAdapters: ExecutionContext,
            value: OnHomeEnding
        ) {
            // toJson always writes all three names and hands null values to the nullable wrappers
            // rather than skipping the field.
            writer.name("homeEndingImage")
            nullable(obj(adapter = ImageAssetAdapter4)).emitResult(
                writer,
                customScalarAdapters,
                value.homeEndingImage
            )
            writer.name("homeEndingText")
            Adapters.NullableStringAdapter.emitResult(
                writer,
                customScalarAdapters,
                value.homeEndingText
            )
            writer.name("button")
            nullable(obj(adapter = PageLinkAdapter8)).emitResult(
                writer,
                customScalarAdapters,
                value.button
            )
        }
    }
}
