/*
 * Converts a NavVideo3 to and from JSON with four optional strings (uid, videoTypeID, videoUrl,
 * title) and an optional numeric duration. D sets p1 to p5 by the index selectName returns, so
 * each slot's position must match fieldNames. It builds the video once an index has no branch, and
 * i writes the five keys back in the same order. No field is required here, not even uid.
 */
package app.graphql.adapter

import app.content.NavVideo3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

internal object VideoAdapter5 : l6.a_2<Any> {
  val fieldNames = listOf(
    "uid",
    "videoTypeID",
    "videoUrl",
    "title",
    "duration",
  )

  /**
   * An object with none of these keys yields a NavVideo3 with all five fields null.
   */
  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Any? {
    var p1: String? = null
    var p2: String? = null
    var p3: String? = null
    var p4: String? = null
    var p5: Double? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> p1 = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> p2 = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> p3 = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        3 -> p4 = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        // duration is the only non-string field and goes through the nullable Double adapter, so a
        // value such as 12.5 keeps its fraction.
        4 -> p5 = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }

    return NavVideo3(
      uid = p1,
      videoTypeID = p2,
      videoUrl = p3,
      title = p4,
      duration = p5
    )
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: l6.j_2,
    `value`: Any,
  ) {
    // The cast throws for anything but a NavVideo3 and lets the field reads below compile.
    value as NavVideo3
    writer.name("uid")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.uid)
    writer.name("videoTypeID")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.videoTypeID)
    writer.name("videoUrl")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.videoUrl)
    writer.name("title")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
    writer.name("duration")
    Adapters.NullableDoubleAdapter.i(writer, customScalarAdapters, value.duration)
  }
}
