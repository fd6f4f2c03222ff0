/*
 * Converts a nine-field image file object between JSON and ImageFile5. D checks the object's names
 * against FIELD_NAMES and stores each matched value in a local. A local stays null if its field
 * never appears, and D builds ImageFile5 once the name lookup gives no listed index. i emits all
 * nine names in list order whatever their values, so a null field is written under its name rather
 * than left out.
 */
package app.graphql.adapter

import app.content.ImageFile5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

/**
 * Maps an image file object. Width and height are read with the NullableIntAdapter scalar adapter and cast to
 * Int.
 */
object ImageFileAdapter2 : l6.a_2<Any> {
  /**
   * Each name's index here must match D's when branch for it; "width" is index 6 and "height"
   * index 7, and both go to NullableIntAdapter.
   */
  @JvmField
  val FIELD_NAMES = listOf("uid", "contentTypeID", "fileName", "url", "title", "selected", "width", "height", "contentType")

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): ImageFile5 {
    var uid: String? = null
    var contentTypeID: String? = null
    var fileName: String? = null
    var url: String? = null
    var title: String? = null
    var selected: Boolean? = null
    var width: Int? = null
    var height: Int? = null
    var contentType: String? = null

    // The loop runs once per matched name, so a name that appears twice is read twice and the
    // later value overwrites the earlier one.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> uid = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        1 -> contentTypeID = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        2 -> fileName = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        3 -> url = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        4 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        5 -> selected = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters) as Boolean?
        6 -> width = Adapters.NullableIntAdapter.D(reader, customScalarAdapters) as Int?
        7 -> height = Adapters.NullableIntAdapter.D(reader, customScalarAdapters) as Int?
        8 -> contentType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        else -> {
          // Any selectName result outside 0..8 ends the loop and returns the object built from
          // whatever was matched so far.
          return ImageFile5(
              uid = uid,
              contentTypeID = contentTypeID,
              fileName = fileName,
              url = url,
              title = title,
              selected = selected,
              width = width,
              height = height,
              contentType = contentType,
          )
        }
      }
    }
  }

  override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: Any) {
    // The parameter is declared as Any, so this cast throws ClassCastException when value is not
    // an ImageFile5.
    val v = value as ImageFile5
    writer.name("uid")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.uid)
    writer.name("contentTypeID")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.contentTypeID)
    writer.name("fileName")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.fileName)
    writer.name("url")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.url)
    writer.name("title")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.title)
    writer.name("selected")
    Adapters.NullableBooleanAdapter.i(writer, customScalarAdapters, v.selected)
    writer.name("width")
    Adapters.NullableIntAdapter.i(writer, customScalarAdapters, v.width)
    writer.name("height")
    Adapters.NullableIntAdapter.i(writer, customScalarAdapters, v.height)
    writer.name("contentType")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.contentType)
  }
}
