/*
 * Reads a media file description of nine keys (strings, a flag and two integer dimensions) into
 * PlpHeaderImage, and writes every key back in list order. Every key is optional: the read loop
 * fills whatever keys appear, in any order, and leaves the rest null, so no field check follows
 * it.
 */
package app.graphql.adapter

import app.content.PlpHeaderImage
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object MediaFileAdapter2: a_2<PlpHeaderImage> {
  /**
   * The branch numbers in D are positions in this list: width is 6 and height is 7, so moving
   * either name would make the two integer reads swap or land on a string field.
   */
  val RESPONSE_NAMES = listOf<String>(
    "uid",
    "contentTypeID",
    "fileName",
    "url",
    "title",
    "selected",
    "width",
    "height",
    "contentType"
  )

  override fun D(reader: JsonReader, customScalarAdapters: j_2): PlpHeaderImage {
    var uid_: String? = null
    var contentTypeID_: String? = null
    var fileName_: String? = null
    var url_: String? = null
    var title_: String? = null
    var selected_: Boolean? = null
    var width_: Int? = null
    var height_: Int? = null
    var contentType_: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> uid_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> contentTypeID_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> fileName_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        3 -> url_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        4 -> title_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        5 -> selected_ = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters)
        6 -> width_ = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
        7 -> height_ = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
        8 -> contentType_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    // The constructor call is positional with six String? arguments among nine, so their order
    // must match PlpHeaderImage's parameters; width and height are both Int?, and swapping them
    // would compile without complaint.
    return PlpHeaderImage(uid_, contentTypeID_, fileName_, url_, title_, selected_, width_, height_, contentType_)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2,
      value: PlpHeaderImage) {
    writer.name("uid")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.uid)
    writer.name("contentTypeID")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.contentTypeID)
    writer.name("fileName")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.fileName)
    writer.name("url")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.url)
    writer.name("title")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
    writer.name("selected")
    // The Boolean and the two Int values are written with their own nullable adapters, matching
    // how they were read.
    Adapters.NullableBooleanAdapter.i(writer, customScalarAdapters, value.selected)
    writer.name("width")
    Adapters.NullableIntAdapter.i(writer, customScalarAdapters, value.width)
    writer.name("height")
    Adapters.NullableIntAdapter.i(writer, customScalarAdapters, value.height)
    writer.name("contentType")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.contentType)
  }
}
