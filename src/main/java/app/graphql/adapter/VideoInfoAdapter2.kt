/*
 * Converts a six-field video object into NavVideo1 and back: four strings, a Boolean complete flag
 * and a Double duration. resolveField matches names against fieldNames in any order and builds the
 * object once selectName gives no listed index. emitResult writes every field in list order, null
 * or not. No field is required, so an empty object produces a NavVideo1 with all values null.
 */
package app.graphql.adapter

import app.content.NavVideo1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object VideoInfoAdapter2 : FieldResolver<Any> {
    /**
     * Branch numbers follow this order: "complete" is 4 and read as Boolean, and "duration" is 5
     * and read as Double. Moving either name would feed it to the wrong type adapter.
     */
    val fieldNames = listOf("uid", "videoTypeID", "videoUrl", "title", "complete", "duration")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var uid: String? = null
        var videoTypeID: String? = null
        var videoUrl: String? = null
        var title: String? = null
        var complete: Boolean? = null
        var duration: Double? = null
        while (true) {
            val res = reader.selectName(fieldNames)
            when (res) {
                0 -> uid = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> videoTypeID = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> videoUrl = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                4 -> complete = Adapters.NullableBooleanAdapter.resolveField(reader, customScalarAdapters)
                5 -> duration = Adapters.NullableDoubleAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }
        return NavVideo1(
            uid = uid,
            videoTypeID = videoTypeID,
            videoUrl = videoUrl,
            title = title,
            complete = complete,
            duration = duration,
        )
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        // The cast fails with ClassCastException for any other type. Nothing is written before the
        // cast, so a failed call leaves the writer untouched.
        value as NavVideo1
        writer.name("uid")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.uid)
        writer.name("videoTypeID")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.videoTypeID)
        writer.name("videoUrl")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.videoUrl)
        writer.name("title")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)
        writer.name("complete")
        Adapters.NullableBooleanAdapter.emitResult(writer, customScalarAdapters, value.complete)
        writer.name("duration")
        Adapters.NullableDoubleAdapter.emitResult(writer, customScalarAdapters, value.duration)
    }
}
