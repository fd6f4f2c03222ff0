/*
 * Maps a media object to Header, imported as MediaHeader, holding a mediaType string plus a nested
 * image and a nested video. The nested objects are delegated: image to ImageDetailsAdapter and
 * video to VideoAdapter6, each inside nullable(obj(..., false)). mediaType is a plain nullable
 * string. resolveField returns when selectName yields no index from 0 to 2, and emitResult writes
 * the three names back in order.
 */
package app.graphql.adapter

import app.content.Image5
import app.content.Header as MediaHeader
import app.content.Video3
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MediaAdapter3 : FieldResolver<Any> {
  private val FIELD_NAMES: List<String> = listOf(
      "mediaType",
      "image",
      "video"
  )

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): MediaHeader {

    var mediaType0: String? = null
    var image1: Image5? = null
    var video2: Video3? = null
    do {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> mediaType0 = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        // Images are read through ImageDetailsAdapter inside nullable, so a null image gives null.
        1 -> image1 = Adapters.nullable(Adapters.obj(ImageDetailsAdapter, false)).resolveField(reader, customScalarAdapters) as Image5?
        2 -> video2 = Adapters.nullable(Adapters.obj(VideoAdapter6, false)).resolveField(reader, customScalarAdapters) as Video3?
        else -> return MediaHeader(
            mediaType = mediaType0,
            image = image1,
            video = video2
        )
      }
    } while (true)

  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
    value as MediaHeader
    writer.name("mediaType")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.mediaType)

    writer.name("image")
    // Image and video are written with the same wrapper chains that are used to read them.
    Adapters.nullable(Adapters.obj(ImageDetailsAdapter, false)).emitResult(writer, customScalarAdapters, value.image)

    writer.name("video")
    Adapters.nullable(Adapters.obj(VideoAdapter6, false)).emitResult(writer, customScalarAdapters, value.video)

  }
}
