/*
 * Maps an image object with nine optional fields to PlpHeaderImage3 and back. fromJson reads each
 * recognised name of an already opened object into a local and then builds the result. A key that
 * is absent or JSON null leaves its field null, and a repeated key keeps its last value. toJson
 * writes all nine names in list order, nulls included, so its output always carries every key that
 * fromJson looks for.
 */
package app.graphql.adapter

import app.content.PlpHeaderImage3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object MediaItemAdapter : Adapter<PlpHeaderImage3> {
  /**
   * fromJson's when branches depend on this index order; for example, width at index 6 is read as
   * an Int into width, and height at 7 likewise.
   */
  private val fieldNames = listOf(
    "uid",
    "contentTypeID",
    "fileName",
    "url",
    "title",
    "selected",
    "width",
    "height",
    "contentType",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PlpHeaderImage3 {
    var uid: String? = null
    var contentTypeID: String? = null
    var fileName: String? = null
    var url: String? = null
    var title: String? = null
    var selected: Boolean? = null
    var width: Int? = null
    var height: Int? = null
    var contentType: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The JSON key is contentTypeID but the model property is contentTypeId. toJson writes the
        // key back with the upper-case ID, so the name survives a round trip.
        1 -> contentTypeID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> fileName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> selected = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // width and height use the nullable Int adapter, so a missing size stays null rather than
        // defaulting to zero.
        6 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        7 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        8 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PlpHeaderImage3(
      uid = uid,
      contentTypeId = contentTypeID,
      fileName = fileName,
      url = url,
      title = title,
      selected = selected,
      width = width,
      height = height,
      contentType = contentType
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlpHeaderImage3,
  ) {
    // Keys are written in the same order as fieldNames, inside an object the caller has already
    // opened.
    writer.name("uid")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
    writer.name("contentTypeID")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentTypeId)
    writer.name("fileName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileName)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("selected")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.selected)
    writer.name("width")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
    writer.name("height")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    writer.name("contentType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)
  }
}
