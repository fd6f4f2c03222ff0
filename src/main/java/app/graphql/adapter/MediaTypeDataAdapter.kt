/*
 * Maps an object with a single optional mediaType string to MediaType3 and back.
 */
package app.graphql.adapter

import app.content.MediaType3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MediaTypeDataAdapter : Adapter<Any> {

    val RESPONSE_NAMES =
        listOf("mediaType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var mediaType: String? = null
        while (true) {
            // The loop reads at most the one known field. Once selectName returns anything but 0,
            // reading stops, and whatever was collected, possibly null, goes into MediaType3.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> mediaType = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        return MediaType3(mediaType = mediaType)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        // A value of another type makes this cast throw before the name is written.
        value as MediaType3
        writer.name("mediaType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.mediaType)
    }
}
