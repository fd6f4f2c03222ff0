/*
 * Maps a video's JSON, with five scalar fields and a nested poster object, to a Video3 and back.
 * resolveField reads keys in any order into nullable locals. No key is required, so a missing one
 * leaves its field null. The poster object goes to ImageSourceAdapter4, imported here under the
 * alias CarouselFieldsAdapter, through nullable and obj wrappers. emitResult writes all six keys
 * in FIELD_NAMES order.
 */
package app.graphql.adapter

import app.content.Poster2
import app.graphql.adapter.ImageSourceAdapter4 as CarouselFieldsAdapter
import app.content.Video3
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object VideoAdapter6 : FieldResolver<Any?> {
  /**
   * This order must match the when branches in resolveField: index 4 is duration and index 5 is
   * poster.
   */
  val FIELD_NAMES = listOf(
    "uid",
    "videoTypeID",
    "videoUrl",
    "title",
    "duration",
    "poster"
  )

  override fun resolveField(reader: JsonReader,
                            customScalarAdapters: ExecutionContext): Video3 {
    var uid: String? = null
    var videoTypeID: String? = null
    var videoUrl: String? = null
    var title: String? = null
    var duration: Double? = null
    var poster: Poster2? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> uid = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        1 -> videoTypeID = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        2 -> videoUrl =
            Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        3 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        // duration goes through NullableDoubleAdapter, unlike the other scalar fields, so it is
        // treated as a number.
        4 -> duration =
            Adapters.NullableDoubleAdapter.resolveField(reader, customScalarAdapters)
        5 -> poster =
            Adapters.nullable(Adapters.obj(CarouselFieldsAdapter, false)).resolveField(reader,
                customScalarAdapters) as Poster2?
        else -> break
      }
    }

    // Every field is passed straight through. For example, input with only videoUrl and a duration
    // of 12.5 gives a Video3 with those two set and the other four null.
    return Video3(
        uid = uid,
        videoTypeID = videoTypeID,
        videoUrl = videoUrl,
        title = title,
        duration = duration,
        poster = poster
    )
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext,
                          value: Any?) {
    value as Video3
    writer.name("uid")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.uid)
    writer.name("videoTypeID")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.videoTypeID)
    writer.name("videoUrl")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.videoUrl)
    writer.name("title")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)
    writer.name("duration")
    Adapters.DoubleAdapter.emitResult(writer, customScalarAdapters,
        value.duration)
    writer.name("poster")
    // poster uses the same CarouselFieldsAdapter wrapper as resolveField, so the nested shape
    // matches on both paths.
    Adapters.nullable(Adapters.obj(CarouselFieldsAdapter, false)).emitResult(writer,
        customScalarAdapters, value.poster)
  }
}
