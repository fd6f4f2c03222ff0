package app.graphql.adapter

import app.content.HomeEndingImage
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters.nullableBooleanAdapter
import graphql.core.Adapters.nullableIntAdapter
import graphql.core.Adapters.nullableStringAdapter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

/**
 * Maps a home ending image; same keys and rules as ImageAdapter7, but the field here is named
 * contentTypeID.
 */
object ImageAssetAdapter4 : FieldResolver<app.content.HomeEndingImage> {
  /**
   * Branch indices 0..8 below follow this order, so the list and branches change together.
   */
  val RESPONSE_NAMES =
      listOf("uid", "contentTypeID", "fileName", "url",
            "title", "selected", "width", "height",
            "contentType")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): app.content.HomeEndingImage {
    var uid: String? = null
    var contentTypeID: String? = null
    var fileName: String? = null
    var url: String? = null
    var title: String? = null
    var selected: Boolean? = null
    var width: Int? = null
    var height: Int? = null
    var contentType: String? = null
    // Keys may arrive in any order; the loop ends at the first unmatched index.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> uid = nullableStringAdapter.decode(reader, customScalarAdapters)
        1 -> contentTypeID = nullableStringAdapter.decode(reader, customScalarAdapters)
        2 -> fileName = nullableStringAdapter.decode(reader, customScalarAdapters)
        3 -> url = nullableStringAdapter.decode(reader, customScalarAdapters)
        4 -> title = nullableStringAdapter.decode(reader, customScalarAdapters)
        5 -> selected = nullableBooleanAdapter.decode(reader, customScalarAdapters)
        6 -> width = nullableIntAdapter.decode(reader, customScalarAdapters)
        // width and height are nullable Ints with no range check here.
        7 -> height = nullableIntAdapter.decode(reader, customScalarAdapters)
        8 -> contentType = nullableStringAdapter.decode(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is optional, so no missingField checks precede construction.
    return HomeEndingImage(
      uid =  uid,
      contentTypeID =  contentTypeID,
      fileName =  fileName,
      url =  url,
      title =  title,
      selected =  selected,
      width =  width,
      height =  height,
      contentType =  contentType
    )
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    `value`: app.content.HomeEndingImage,
  ) {
    // Output order matches RESPONSE_NAMES, with nulls written explicitly.
    writer.name("uid")
    nullableStringAdapter.encode(writer, customScalarAdapters, value.uid)

    writer.name("contentTypeID")
    nullableStringAdapter.encode(writer, customScalarAdapters, value.contentTypeID)

    writer.name("fileName")
    nullableStringAdapter.encode(writer, customScalarAdapters, value.fileName)

    writer.name("url")
    nullableStringAdapter.encode(writer, customScalarAdapters, value.url)

    writer.name("title")
    nullableStringAdapter.encode(writer, customScalarAdapters, value.title)

    writer.name("selected")
    nullableBooleanAdapter.encode(writer, customScalarAdapters, value.selected)

    writer.name("width")
    nullableIntAdapter.encode(writer, customScalarAdapters, value.width)

    writer.name("height")
    nullableIntAdapter.encode(writer, customScalarAdapters, value.height)

    writer.name("contentType")
    nullableStringAdapter.encode(writer, customScalarAdapters, value.contentType)
  }
}
