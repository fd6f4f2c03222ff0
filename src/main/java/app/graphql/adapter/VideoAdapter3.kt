/*
 * Maps a video object with twelve optional fields to PlpHeaderVideo and back. fromJson reads each
 * recognised name of an already opened object into a matching local, then builds the result. Keys
 * that are absent or JSON null stay null, and a repeated key keeps its last value. toJson writes
 * all twelve names in list order, nulls included, so each key fromJson knows about is always
 * present in its output.
 */
package app.graphql.adapter

import app.content.PlpHeaderVideo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object VideoAdapter3 : Adapter<PlpHeaderVideo> {
  /**
   * The when branches in fromJson use these positions, so adding a field means appending a name
   * here and a branch with the next index, 12.
   */
  private val fieldNames = listOf(
    "uid",
    "videoTypeID",
    "fileName",
    "videoUrl",
    "title",
    "complete",
    "adkeys",
    "longDescription",
    "duration",
    "link",
    "state",
    "economics",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PlpHeaderVideo {
    var uid: String? = null
    // videoTypeID keeps the upper-case ID in both the JSON key and the model property, so no
    // renaming happens on either side.
    var videoTypeID: String? = null
    var fileName: String? = null
    var videoUrl: String? = null
    var title: String? = null
    var complete: Boolean? = null
    var adkeys: String? = null
    var longDescription: String? = null
    var duration: Double? = null
    var link: String? = null
    var state: String? = null
    var economics: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> videoTypeID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> fileName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> videoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // complete is a nullable Boolean, so an absent key yields null, not false.
        5 -> complete = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> adkeys = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> longDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // duration is read as a nullable Double and is the only numeric field of the twelve.
        8 -> duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        9 -> link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        10 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        11 -> economics = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is optional, so an object with none of the twelve names still gives a
    // PlpHeaderVideo with every field null.
    return PlpHeaderVideo(
      uid = uid,
      videoTypeID = videoTypeID,
      fileName = fileName,
      videoUrl = videoUrl,
      title = title,
      complete = complete,
      adkeys = adkeys,
      longDescription = longDescription,
      duration = duration,
      link = link,
      state = state,
      economics = economics
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlpHeaderVideo,
  ) {
    // Names are written in the same order as fieldNames, so each written key lands on the same
    // branch index when read back.
    writer.name("uid")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
    writer.name("videoTypeID")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoTypeID)
    writer.name("fileName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileName)
    writer.name("videoUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("complete")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.complete)
    writer.name("adkeys")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.adkeys)
    writer.name("longDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.longDescription)
    writer.name("duration")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
    writer.name("link")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
    writer.name("state")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
    writer.name("economics")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.economics)
  }
}
