/*
 * Converts VideoSummary between JSON and objects over thirteen keys. D reads them in any order
 * into nullable locals: the boolean adapter handles complete, the double adapter handles duration,
 * ImageAdapter3 handles the nested poster, and the string adapter handles the other ten. All
 * thirteen then go positionally to VideoSummary, and i writes the same keys in list order. No
 * field is required, so an empty object yields a VideoSummary with every property null.
 */
package app.graphql.adapter

import app.content.PosterImage
import app.content.VideoSummary
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

@Suppress("UNCHECKED_CAST")
object VideoAdapter9 : a_2<VideoSummary> {
  /**
   * Each name's index selects a when branch, from 0 for uid through 12 for poster. The constructor
   * call on return and the writes in i follow the same order, so all three must change together
   * when a field is added, removed or moved.
   */
  val FIELD_NAMES = listOf("uid", "videoTypeID", "fileName", "videoUrl", "title", "complete", "adkeys", "longDescription", "duration", "link", "state", "economics", "poster")
  override fun D(reader: JsonReader, customScalarAdapters: j_2): VideoSummary {
    var _uid: String? = null
    var _videoTypeID: String? = null
    var _fileName: String? = null
    var _videoUrl: String? = null
    var _title: String? = null
    var _complete: Boolean? = null
    var _adkeys: String? = null
    var _longDescription: String? = null
    var _duration: Double? = null
    var _link: String? = null
    var _state: String? = null
    var _economics: String? = null
    // Every local starts as null, so any key absent from the input reaches the constructor as
    // null. A key repeated in the input keeps its last value.
    var _poster: PosterImage? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _uid = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> _videoTypeID = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> _fileName = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        3 -> _videoUrl = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        4 -> _title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        5 -> _complete = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters)
        6 -> _adkeys = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        7 -> _longDescription = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        8 -> _duration = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters)
        9 -> _link = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        10 -> _state = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        11 -> _economics = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        // The poster result is cast to PosterImage?. A non-null value of another type throws
        // ClassCastException and aborts the read.
        12 -> _poster = Adapters.nullable(Adapters.obj(ImageAdapter3, false)).D(reader, customScalarAdapters) as PosterImage?
        else -> break
      }
    }
    return VideoSummary(_uid, _videoTypeID, _fileName, _videoUrl, _title, _complete, _adkeys, _longDescription, _duration, _link, _state, _economics, _poster)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: VideoSummary) {
    writer.name("uid")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.uid)
    writer.name("videoTypeID")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.videoTypeID)
    writer.name("fileName")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.fileName)
    writer.name("videoUrl")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.videoUrl)
    writer.name("title")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
    writer.name("complete")
    Adapters.NullableBooleanAdapter.i(writer, customScalarAdapters, value.complete)
    writer.name("adkeys")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.adkeys)
    writer.name("longDescription")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.longDescription)
    writer.name("duration")
    Adapters.NullableDoubleAdapter.i(writer, customScalarAdapters, value.duration)
    writer.name("link")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.link)
    writer.name("state")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.state)
    writer.name("economics")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.economics)
    // poster is written last, through the same nullable ImageAdapter3 chain that D reads it with.
    writer.name("poster")
    Adapters.nullable(Adapters.obj(ImageAdapter3, false)).i(writer, customScalarAdapters, value.poster)
  }

}
