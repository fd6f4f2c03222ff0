/*
 * Converts a video object with uid, videoTypeID, videoUrl, title and duration to NavVideoDetail
 * and back. Every property is optional on reading, and duration is parsed as a double.
 * resolveField gathers keys in any order and leaves absent ones null, and emitResult writes all
 * five names in a fixed order.
 */
package app.graphql.adapter

import app.content.NavVideoDetail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

internal object VideoAdapter4 : FieldResolver<Any?> {
    /**
     * Each name's position is the branch index in resolveField, so duration must stay at index 4
     * to reach the double adapter.
     */
    val fieldNames: List<String> = listOf("uid", "videoTypeID", "videoUrl", "title", "duration")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var uid: String? = null
        var videoTypeID: String? = null
        var videoUrl: String? = null
        var title: String? = null
        var duration: Double? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // All five branches use nullable adapters, so {"uid": "v1", "duration": null}
                // yields uid "v1" and the other four properties null.
                0 -> uid = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> videoTypeID = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> videoUrl = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // duration goes through the double adapter, so a whole number such as 30 is read
                // as 30.0.
                4 -> duration = Adapters.NullableDoubleAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }

        // With no required key, even an empty object produces a NavVideoDetail.
        return NavVideoDetail(
                uid = uid,
                videoTypeID = videoTypeID,
                videoUrl = videoUrl,
                title = title,
                duration = duration
        )
    }

    /**
     * The cast throws if value is null or not a NavVideoDetail, before any name is written.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) {
        value as NavVideoDetail

        // Names are written in fieldNames order, with the four strings first and duration last.
        writer.name("uid")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.uid)
        writer.name("videoTypeID")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.videoTypeID)
        writer.name("videoUrl")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.videoUrl)
        writer.name("title")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.title)
        writer.name("duration")
        Adapters.DoubleAdapter.emitResult(writer, customScalarAdapters, value.duration)
    }
}
