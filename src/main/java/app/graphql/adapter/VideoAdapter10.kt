/*
 * Maps a video record of sixteen fields between JSON and Video6. Strings use the nullable string
 * adapter, and complete and duration are wrapped scalars. Nested parts go to ImageAdapter5 for the
 * image list, ImageSourceAdapter2 for the poster, TextTrackAdapter2 for text tracks and
 * KeyValueAdapter3 for the custom attribute. emitResult writes all sixteen names in fieldNames
 * order, while resolveField takes them in any order, leaves absent ones null and checks none for
 * presence. Each nested field uses the same adapter chain on both sides.
 */
package app.graphql.adapter

import app.content.CustomAttribute3
import app.content.Image6 as Image
import app.content.Poster
import app.content.TextTracks2
import app.content.Video6
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object VideoAdapter10 : FieldResolver<Any?> {
  /**
   * The sixteen names map to branches 0..15 in resolveField; "videoTypeID" and "adkeys" keep their
   * JSON spellings on Video6 but are read into locals named videoTypeId and adKeys.
   */
  val fieldNames = listOf("uid", "videoTypeID", "fileName", "videoUrl",
    "title", "complete", "adkeys", "longDescription", "duration", "images", "poster", "link",
    "state", "textTracks", "economics", "customAttribute")

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: Any?
  ) {
    // The cast throws for null or non-Video6 values.
    val node = value as Video6
    writer.name("uid")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, node.uid)
    writer.name("videoTypeID")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, node.videoTypeID)
    writer.name("fileName")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, node.fileName)
    writer.name("videoUrl")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, node.videoUrl)
    writer.name("title")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, node.title)
    writer.name("complete")
    // complete and duration are the only scalars here wrapped with Adapters.nullable rather than
    // taken from a prebuilt nullable adapter.
    Adapters.nullable(Adapters.BooleanAdapter).emitResult(writer, customScalarAdapters, node.complete)
    writer.name("adkeys")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, node.adkeys)
    writer.name("longDescription")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, node.longDescription)
    writer.name("duration")
    Adapters.nullable(Adapters.DoubleAdapter).emitResult(writer, customScalarAdapters, node.duration)
    writer.name("images")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ImageAdapter5, false))))
        .emitResult(writer, customScalarAdapters, node.images as List<app.content.Image6?>?)
    writer.name("poster")
    Adapters.nullable(Adapters.obj(ImageSourceAdapter2, false))
        .emitResult(writer, customScalarAdapters, node.poster)
    writer.name("link")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, node.link)
    writer.name("state")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, node.state)
    writer.name("textTracks")
    Adapters.nullable(Adapters.obj(TextTrackAdapter2, false))
        .emitResult(writer, customScalarAdapters, node.textTracks)
    writer.name("economics")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, node.economics)
    writer.name("customAttribute")
    Adapters.nullable(Adapters.obj(KeyValueAdapter3, false))
        .emitResult(writer, customScalarAdapters, node.customAttribute)
  }

  /**
   * For {"duration":42.0,"uid":"v1"}, selectName yields 8 then 0, giving a Video6 with uid "v1",
   * duration 42.0 and every other field null.
   */
  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Video6 {
    var uid: String? = null
    var videoTypeId: String? = null
    var fileName: String? = null
    var videoUrl: String? = null
    var title: String? = null
    var complete: Boolean? = null
    var adKeys: String? = null
    var longDescription: String? = null
    var duration: Double? = null
    var images: List<Image?>? = null
    var poster: Poster? = null
    var link: String? = null
    var state: String? = null
    var textTracks: TextTracks2? = null
    var economics: String? = null
    var customAttribute: CustomAttribute3? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> uid = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        1 -> videoTypeId = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        2 -> fileName = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        3 -> videoUrl = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        4 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        5 -> complete = Adapters.nullable(Adapters.BooleanAdapter).resolveField(reader, customScalarAdapters)
        6 -> adKeys = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        7 -> longDescription = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        8 -> duration = Adapters.nullable(Adapters.DoubleAdapter).resolveField(reader, customScalarAdapters)
        // There is no cast here: the list is assigned straight to images, typed with the Image
        // alias of Image6.
        9 -> images = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ImageAdapter5, false))))
            .resolveField(reader, customScalarAdapters)
        // The poster and customAttribute results are cast from the chain's result, while
        // textTracks is assigned without a cast.
        10 -> poster = Adapters.nullable(Adapters.obj(ImageSourceAdapter2, false))
            .resolveField(reader, customScalarAdapters) as Poster?
        11 -> link = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        12 -> state = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        13 -> textTracks = Adapters.nullable(Adapters.obj(TextTrackAdapter2, false))
            .resolveField(reader, customScalarAdapters)
        14 -> economics = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        15 -> customAttribute = Adapters.nullable(Adapters.obj(KeyValueAdapter3, false))
            .resolveField(reader, customScalarAdapters) as CustomAttribute3?
        else -> {
          // Locals map back to Video6's own spellings, so videoTypeId goes to videoTypeID and
          // adKeys to adkeys; no field goes through a missing-field check.
          return Video6(
            uid = uid,
            videoTypeID = videoTypeId,
            fileName = fileName,
            videoUrl = videoUrl,
            title = title,
            complete = complete,
            adkeys = adKeys,
            longDescription = longDescription,
            duration = duration,
            images = images,
            poster = poster,
            link = link,
            state = state,
            textTracks = textTracks,
            economics = economics,
            customAttribute = customAttribute
          )
        }
      }
    }
  }
}
