/*
 * Converts a video entry between its JSON object and Video4: four strings, a duration and a poster
 * object handled by SrcAdapter. resolveField fills its variables by RESPONSE_KEYS index, and
 * emitResult writes the six keys back in that order.
 */
package app.graphql.adapter

import app.content.PosterSource
import app.content.Video4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object VideoAdapter8 : FieldResolver<Any> {
    /**
     * The JSON key videoTypeID maps to the Kotlin field videoTypeId. The position of each name
     * here selects its when branch, from 0 to 5.
     */
    val RESPONSE_KEYS = listOf("uid", "videoTypeID", "videoUrl", "longDescription", "duration", "poster")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var uid: String? = null
        var videoTypeId: String? = null
        var videoUrl: String? = null
        var longDescription: String? = null
        var duration: Double? = null
        var poster: PosterSource? = null
        while (true) {
            // duration wraps DoubleAdapter in nullable, and poster wraps the SrcAdapter object
            // adapter in nullable. Any key missing from the object leaves its variable null.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> uid = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                1 -> videoTypeId = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                2 -> videoUrl = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                3 -> longDescription = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                4 -> duration = Adapters.nullable(Adapters.DoubleAdapter).resolveField(reader, customScalarAdapters) as Double?
                5 -> poster = Adapters.nullable(Adapters.obj(SrcAdapter, false)).resolveField(reader, customScalarAdapters) as PosterSource?
                else -> break
            }
        }
        // Example: {"uid": "a", "duration": 12.5} gives a Video4 with uid and duration set and the
        // other four fields null.
        return Video4(uid, videoTypeId, videoUrl, longDescription, duration, poster)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        value as Video4

        writer.name("uid")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.uid)
        writer.name("videoTypeID")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.videoTypeId)
        writer.name("videoUrl")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.videoUrl)
        writer.name("longDescription")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.longDescription)
        writer.name("duration")
        // Writing uses the same nullable wrappers as reading for duration and poster, so both
        // sides agree on the adapter chain.
        Adapters.nullable(Adapters.DoubleAdapter).emitResult(writer, customScalarAdapters, value.duration)
        writer.name("poster")
        Adapters.nullable(Adapters.obj(SrcAdapter, false)).emitResult(writer, customScalarAdapters, value.poster)
    }
}
