/*
 * Performs the same mapping as ImageAdapter7 but yields HomeEndingImage. Nine optional keys are
 * read in any order into locals, and the object is built only after the reader leaves the loop.
 * emitResult writes all nine keys in a fixed order. Since no key is required, partial input never
 * stops decoding here.
 */
package app.graphql.adapter

import app.content.HomeEndingImage
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters.NullableBooleanAdapter
import graphql.core.Adapters.NullableIntAdapter
import graphql.core.Adapters.NullableStringAdapter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ImageAssetAdapter4 : FieldResolver<app.content.HomeEndingImage> {
  /**
   * Indices 0..8 in this list are the values the when in resolveField matches, so keep both in
   * step when editing.
   */
  val RESPONSE_NAMES =
      listOf("uid", "contentTypeID", "fileName", "url",
            "title", "selected", "width", "height",
            "contentType")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): app.content.HomeEndingImage {
    var uid: String? = null
    // "contentTypeID" keeps its capital ID both as the key and as the local name.
    var contentTypeID: String? = null
    var fileName: String? = null
    var url: String? = null
    var title: String? = null
    var selected: Boolean? = null
    var width: Int? = null
    var height: Int? = null
    var contentType: String? = null
    while (true) {
      // Keys may appear in any order, and a repeated key overwrites the earlier value. The first
      // index outside 0..8 ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> uid = NullableStringAdapter.decode(reader, customScalarAdapters)
        1 -> contentTypeID = NullableStringAdapter.decode(reader, customScalarAdapters)
        2 -> fileName = NullableStringAdapter.decode(reader, customScalarAdapters)
        3 -> url = NullableStringAdapter.decode(reader, customScalarAdapters)
        4 -> title = NullableStringAdapter.decode(reader, customScalarAdapters)
        5 -> selected = NullableBooleanAdapter.decode(reader, customScalarAdapters)
        // width and height are decoded as nullable integers, so {"width":640} gives width 640 and
        // height null.
        6 -> width = NullableIntAdapter.decode(reader, customScalarAdapters)
        7 -> height = NullableIntAdapter.decode(reader, customScalarAdapters)
        8 -> contentType = NullableStringAdapter.decode(reader, customScalarAdapters)
        else -> break
      }
    }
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
    // Needs an object already open on the writer. The pairs are written in the list's order,
    // whatever order they arrived in.
    writer.name("uid")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.uid)

    writer.name("contentTypeID")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.contentTypeID)

    writer.name("fileName")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.fileName)

    writer.name("url")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.url)

    writer.name("title")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.title)

    writer.name("selected")
    NullableBooleanAdapter.encode(writer, customScalarAdapters, value.selected)

    writer.name("width")
    NullableIntAdapter.encode(writer, customScalarAdapters, value.width)

    writer.name("height")
    NullableIntAdapter.encode(writer, customScalarAdapters, value.height)

    writer.name("contentType")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.contentType)
  }
}
