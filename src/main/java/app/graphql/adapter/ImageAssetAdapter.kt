/*
 * Maps ImageChoice, an image asset record, to and from JSON. The record holds identifiers, a file
 * name, a URL, a title, a selected flag, integer width and height, and a content type. D reads the
 * nine optional fields in any order, and i writes them back in fieldNames order through the
 * nullable string, boolean and int adapters.
 */
package app.graphql.adapter

import app.content.ImageChoice
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object ImageAssetAdapter : l6.a_2<ImageChoice> {
  @JvmField
  val fieldNames: List<String> = listOf("uid", "contentTypeID", "fileName", "url", "title", "selected", "width", "height", "contentType")

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): ImageChoice {
    var uid: String? = null
    var contentTypeID: String? = null
    var fileName: String? = null
    var url: String? = null
    var title: String? = null
    var selected: Boolean? = null
    var width: Int? = null
    var height: Int? = null
    var contentType: String? = null

    // A missing key leaves its variable null, a repeated key keeps its last value, and any index
    // outside 0 to 8 ends the loop.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> uid = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> contentTypeID = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> fileName = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        3 -> url = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        4 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        5 -> selected = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters)
        // width and height are read as Int? through NullableIntAdapter, so an absent size stays
        // null and does not become 0.
        6 -> width = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
        7 -> height = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
        8 -> contentType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }

    // Named arguments are used here, so reordering fieldNames affects only the branch numbers in
    // the loop and not how the record is built.
    return ImageChoice(
      uid = uid,
      contentTypeID = contentTypeID,
      fileName = fileName,
      url = url,
      title = title,
      selected = selected,
      width = width,
      height = height,
      contentType = contentType
    )
  }

  /**
   * All nine names are written in fieldNames order, so the output key order is fixed no matter
   * what order the input had.
   */
  override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: ImageChoice) {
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
    Adapters.NullableBooleanAdapter.i(writer, customScalarAdapters, value.selected)
    writer.name("width")
    Adapters.NullableIntAdapter.i(writer, customScalarAdapters, value.width)
    writer.name("height")
    Adapters.NullableIntAdapter.i(writer, customScalarAdapters, value.height)
    writer.name("contentType")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.contentType)
  }
}
