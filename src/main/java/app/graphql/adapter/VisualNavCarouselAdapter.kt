/*
 * Converts a visual navigation carousel block, with uid, contentTypeID, headline and a nested
 * carousel object, to OnVisualNavigationCarousel and back. The work lives in the companion's
 * readFrom and writeTo, which are called without an instance of the abstract class. readFrom
 * collects fields by name, reports a missing uid or contentTypeID through AppText.missingField,
 * and passes the nested carousel to EdgesAdapter. writeTo writes the four fields in list order.
 */
package app.graphql.adapter

import app.content.OnVisualNavigationCarousel
import app.content.VisualNavCarousel
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

abstract class VisualNavCarouselAdapter : FieldResolver<OnVisualNavigationCarousel> {

    companion object {
        /**
         * The JSON name is contentTypeID, while the model property and local variable use
         * contentTypeId; the JSON spelling has to stay as it is here and in writeTo.
         */
        private val FIELD_NAMES: List<String> =
            listOf("uid", "contentTypeID", "headline", "visualNavCarousel")

        public fun readFrom(reader: JsonReader, customScalarAdapters: ExecutionContext):
            OnVisualNavigationCarousel {
            var _uid: String? = null
            var _contentTypeId: String? = null
            var _headline: String? = null
            var _visualNavCarousel: VisualNavCarousel? = null

            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> _uid = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                    1 -> _contentTypeId = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                    2 -> _headline = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                    // A present carousel goes through the nullable wrapper and EdgesAdapter and is
                    // cast to VisualNavCarousel?; if the name never appears, the value stays null.
                    3 ->  _visualNavCarousel =
                        Adapters.nullable(Adapters.obj(EdgesAdapter, false)).resolveField(
                            reader, customScalarAdapters) as VisualNavCarousel?
                    else -> break@loop
                }
            }
            if (_uid == null) {
                AppText.missingField(reader, "uid")
            }
            // The missing-field report uses the JSON spelling contentTypeID, not the property
            // name.
            if (_contentTypeId == null) {
                AppText.missingField(reader, "contentTypeID")
            }
            return OnVisualNavigationCarousel(
                uid = _uid,
                contentTypeId = _contentTypeId,
                headline = _headline,
                visualNavCarousel = _visualNavCarousel
            )
        }

        public fun writeTo(
            writer: JsonWriter,
            customScalarAdapters: ExecutionContext,
            `value`: OnVisualNavigationCarousel
        ) {
            writer.name("uid")
            Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.uid)

            writer.name("contentTypeID")
            Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.contentTypeId)

            writer.name("headline")
            Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.headline)

            writer.name("visualNavCarousel")
            Adapters.nullable(Adapters.obj(EdgesAdapter,
                false)).emitResult(writer, customScalarAdapters, value.visualNavCarousel)
        }
    }
}
