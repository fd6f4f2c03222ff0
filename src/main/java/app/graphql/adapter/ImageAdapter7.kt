/*
 * Maps an image record between JSON and ProductImageOverride, using the same nine keys as
 * ImageAssetAdapter4 but building a different type. resolveField collects strings, a boolean and
 * two integers by key into locals, then builds the object. No key is required, so absent keys
 * become null. emitResult writes all nine keys back in list order.
 */
package app.graphql.adapter

import app.content.ProductImageOverride
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters.NullableBooleanAdapter
import graphql.core.Adapters.NullableIntAdapter
import graphql.core.Adapters.NullableStringAdapter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ImageAdapter7 : FieldResolver<app.content.ProductImageOverride> {
  /**
   * The key is spelled "contentTypeID" with a capital ID, unlike the contentTypeUid keys of other
   * adapters here. The index of each name is what resolveField's branches test.
   */
  val RESPONSE_NAMES =
      listOf("uid", "contentTypeID", "fileName", "url",
            "title", "selected", "width", "height",
            "contentType")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ProductImageOverride {
    var uid: String? = null
    // The local is spelled contentTypeId, but it is passed to the contentTypeID parameter when the
    // object is built.
    var contentTypeId: String? = null
    var fileName: String? = null
    var url: String? = null
    var title: String? = null
    var selected: Boolean? = null
    var width: Int? = null
    var height: Int? = null
    var contentType: String? = null
    // The loop ends when selectName gives no index in 0..8. For example, a body holding only
    // "width" and "height" yields 6 then 7, and the result has seven null fields.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> uid = NullableStringAdapter.decode(reader, customScalarAdapters)
        1 -> contentTypeId = NullableStringAdapter.decode(reader, customScalarAdapters)
        2 -> fileName = NullableStringAdapter.decode(reader, customScalarAdapters)
        3 -> url = NullableStringAdapter.decode(reader, customScalarAdapters)
        4 -> title = NullableStringAdapter.decode(reader, customScalarAdapters)
        // selected, width and height use boolean and integer adapters, while every other key is
        // read as a nullable string.
        5 -> selected = NullableBooleanAdapter.decode(reader, customScalarAdapters)
        6 -> width = NullableIntAdapter.decode(reader, customScalarAdapters)
        7 -> height = NullableIntAdapter.decode(reader, customScalarAdapters)
        8 -> contentType = NullableStringAdapter.decode(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProductImageOverride(
      uid =  uid,
      contentTypeID =  contentTypeId,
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
    `value`: app.content.ProductImageOverride,
  ) {
    // The writer must already be inside an object, and keys with null values are still written.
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
