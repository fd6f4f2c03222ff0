/*
 * Reads and writes a one-field object whose optional mediaType string becomes MediaType1.
 */
package app.graphql.adapter

import app.content.MediaType1
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MediaTypeAdapter : Adapter<Any> {

    val RESPONSE_NAMES =
        listOf("mediaType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var mediaType: String? = null
        while (true) {
            // selectName yields 0 only for "mediaType", and any other result ends the loop. An
            // object without that name therefore returns a MediaType1 holding null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> mediaType = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        return MediaType1(mediaType = mediaType)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        value as MediaType1
        // The name is written even when mediaType is null, which gives a JSON null.
        writer.name("mediaType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.mediaType)
    }
}
