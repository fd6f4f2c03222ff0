package app.graphql.adapter

import app.content.ContentComponentVisualNavigation
import app.content.OnVisualNavigationCarousel
import app.offer.OfferComposables
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

/**
 * Reads `__typename` and, when the type matches `VisualNavigationCarousel`,
 * the fields of [OnVisualNavigationCarousel].
 */
object CarouselResultAdapter : FieldResolver<Any> {

    val FIELD_NAMES = ParsingUtils.wrapSingleton("__typename")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ContentComponentVisualNavigation {

        var type: OnVisualNavigationCarousel? = null
        var typename: String? = null

        // Only __typename is looked up here; any other name ends the loop before the type check.
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
        }

        /*
         * Conditions are the types that follow the `... on` keyword,
         * here `... on VisualNavigationCarousel`.
         */

        // __typename is required.
        val __typename: String = typename ?: throw IllegalStateException("__typename was not found")


        // The VisualNavigationCarousel fields are read only when evaluateAccess accepts this
        // __typename for the current fieldSet and nameSet; otherwise the fragment stays null.
        if (OfferComposables.evaluateAccess(
                OfferComposables.fromStrings("VisualNavigationCarousel"),
                		customScalarAdapters.falseVariables,
                __typename, customScalarAdapters.deferredFragmentIdentifiers)
        ) {
            // The typename loop read the object to its end, so the reader goes back to its start
            // before the fragment fields are read.
            reader.rewind()
            type = VisualNavCarouselAdapter.readFrom(reader, customScalarAdapters)
        }

        // The fragment is null whenever the type check fails.
        return ContentComponentVisualNavigation(__typename, type)

    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {

        value as ContentComponentVisualNavigation

        writer.name("__typename")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.__typename)

        // Fragment fields are written only when present, after __typename.
        value.onVisualNavigationCarousel?.let { nvc ->
            VisualNavCarouselAdapter.writeTo(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = nvc
            )
        }
    }
}
