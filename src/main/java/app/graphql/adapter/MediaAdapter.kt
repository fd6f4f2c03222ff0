/*
 * Decodes a product media object into ProductMedia: a mediaType string, an optional video decoded
 * by VideoAdapter9 and an optional image decoded by MediaFileAdapter. Both nested objects are
 * wrapped in nullable adapters, so either may be null or absent. emitResult writes the three keys
 * back in the same order.
 */
package app.graphql.adapter

import app.content.Image7
import app.content.ProductMedia
import app.content.VideoSummary
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object MediaAdapter : FieldResolver<Any> {
    val RESPONSE_KEYS: List<String> = listOf("mediaType", "video", "image")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var mediaType: String? = null
        var video: VideoSummary? = null
        var image: Image7? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // mediaType uses the plain StringAdapter, while the two nested fields are wrapped
                // for null. For example, {"mediaType":"IMAGE","video":null,"image":{...}} gives a
                // ProductMedia with video null and image set.
                0 -> mediaType = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                1 -> video = Adapters.nullable(Adapters.obj(
                    VideoAdapter9, false)).resolveField(reader, customScalarAdapters) as VideoSummary?
                2 -> image = Adapters.nullable(Adapters.obj(
                    MediaFileAdapter, false)).resolveField(reader, customScalarAdapters) as Image7?
                else -> break
            }
        }
        return ProductMedia(mediaType, video, image)
    }

    /**
     * Writing uses the same adapter wrappers as reading, so a media value read here comes back out
     * with the same nesting.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val value = value as ProductMedia
        writer.name("mediaType")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.mediaType)
        writer.name("video")
        Adapters.nullable(Adapters.obj(VideoAdapter9, false)).emitResult(writer, customScalarAdapters, value.video)
        writer.name("image")
        Adapters.nullable(Adapters.obj(MediaFileAdapter, false)).emitResult(writer, customScalarAdapters, value.image)
    }
}
