/*
 * Reads and writes a media record made of an optional mediaType string, an optional image handled
 * by UploadedFileAdapter and an optional video handled by VideoAdapter. resolveField assigns
 * fields by their index in RESPONSE_NAMES and returns MediaType6 when selectName yields an index
 * with no branch. Nothing is required, and image and video are read independently of mediaType, so
 * both, one or neither may be set whatever the type string says. emitResult writes the three
 * fields in the same order with the same adapters.
 */
package app.graphql.adapter

import app.content.ImageAsset
import app.content.MediaType6
import app.content.Video2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object MediaAdapter4 : FieldResolver<MediaType6> {
  /**
   * Positions match the when branches: mediaType 0, image 1, video 2.
   */
  val RESPONSE_NAMES = listOf("mediaType", "image", "video")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): MediaType6 {
    var mediaType: String? = null
    var image: ImageAsset? = null
    var video: Video2? = null
    // Fields may arrive in any order, since each selectName result picks its branch; a repeated
    // name keeps the last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
          mediaType =
            Adapters.NullableStringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        1 ->
          image =
            Adapters.nullable(
                Adapters.obj(
                  UploadedFileAdapter,
                  false,
                )
              )
              .resolveField(
                reader,
                customScalarAdapters,
              )
        // The cast to Video2? fits the nullable VideoAdapter result to the local variable type.
        2 ->
          video =
            Adapters.nullable(
                Adapters.obj(
                  VideoAdapter,
                  false,
                )
              )
              .resolveField(
                reader,
                customScalarAdapters,
              ) as Video2?
        else ->
          return MediaType6(
            mediaType = mediaType,
            image = image,
            video = video,
          )
      }
    }
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: MediaType6,
  ) {
    writer.name("mediaType")
    Adapters.NullableStringAdapter.write(
      writer,
      customScalarAdapters,
      value.mediaType,
    )
    writer.name("image")
    Adapters.nullable(
        Adapters.obj(
          UploadedFileAdapter,
          false,
        )
      )
      .write(
        writer,
        customScalarAdapters,
        value.image,
      )
    // Written with the same nullable VideoAdapter chain used in branch 2.
    writer.name("video")
    Adapters.nullable(
        Adapters.obj(
          VideoAdapter,
          false,
        )
      )
      .write(
        writer,
        customScalarAdapters,
        value.video,
      )
  }
}
