/*
 * Converts a media object into MediaType2: an optional "mediaType" string plus optional nested
 * "image" and "video" objects, each delegated to its own adapter (AssetAdapter and
 * VideoAdapter10). Writing emits all three keys in the same order with the same adapters.
 */
package app.graphql.adapter

import app.content.Image8
import app.content.MediaType2
import app.content.Video6
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object MediaAdapter2 : FieldResolver<MediaType2> {
    val RESPONSE_NAMES = listOf("mediaType", "image", "video")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): MediaType2 {
        var _mediaType: String? = null
        var _image: Image8? = null
        var _video: Video6? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _mediaType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // The nested adapter's result is cast to Image8?, and on the next branch to
                // Video6?; an object of another type would throw ClassCastException here.
                1 -> _image = Adapters.nullable(Adapters.obj(AssetAdapter, false)).resolveField(reader, customScalarAdapters) as Image8?
                2 -> _video = Adapters.nullable(Adapters.obj(VideoAdapter10, false)).resolveField(reader, customScalarAdapters) as Video6?
                else -> break
            }
        }
        // Nothing here ties image or video to the mediaType string; each is kept exactly as read,
        // absent ones as null.
        return MediaType2(
          mediaType = _mediaType,
          image = _image,
          video = _video
        )
    }

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: MediaType2
    ) {
        writer.name("mediaType")
        Adapters.NullableStringAdapter.emitResult(writer,customScalarAdapters, value.mediaType)
        writer.name("image")
        // Both nested keys are written whatever mediaType says, null values included.
        Adapters.nullable(Adapters.obj(AssetAdapter, false)).emitResult(writer,customScalarAdapters, value.image)
        writer.name("video")
        Adapters.nullable(Adapters.obj(VideoAdapter10, false)).emitResult(writer,customScalarAdapters, value.video)
    }
}
