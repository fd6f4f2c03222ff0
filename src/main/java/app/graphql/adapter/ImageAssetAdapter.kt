package app.graphql.adapter

import app.content.ImageChoice

/**
 * Image asset adapter in which every field, including uid, is optional; contrast
 * ProductTileAdapter2, where uid is required.
 */
object ImageAssetAdapter : l6.a_2<ImageChoice> {
  @JvmField
  val fieldNames: List<String> = listOf("uid", "contentTypeID", "fileName", "url", "title", "selected", "width", "height", "contentType")

  override fun D(reader: p6.e_2, customScalarAdapters: l6.j_2): ImageChoice {
    var uid: String? = null
    var contentTypeID: String? = null
    var fileName: String? = null
    var url: String? = null
    var title: String? = null
    var selected: Boolean? = null
    // width and height are Int? and use the g adapter, distinct from the e adapter used for the
    // string fields.
    var width: Int? = null
    var height: Int? = null
    var contentType: String? = null

    while (true) {
      when (reader.B0(fieldNames)) {
        0 -> uid = l6.c_2.e.D(reader, customScalarAdapters)
        1 -> contentTypeID = l6.c_2.e.D(reader, customScalarAdapters)
        2 -> fileName = l6.c_2.e.D(reader, customScalarAdapters)
        3 -> url = l6.c_2.e.D(reader, customScalarAdapters)
        4 -> title = l6.c_2.e.D(reader, customScalarAdapters)
        5 -> selected = l6.c_2.h.D(reader, customScalarAdapters)
        // Size values are taken as read; there is no check for zero or negative values.
        6 -> width = l6.c_2.g.D(reader, customScalarAdapters)
        7 -> height = l6.c_2.g.D(reader, customScalarAdapters)
        8 -> contentType = l6.c_2.e.D(reader, customScalarAdapters)
        else -> break
      }
    }

    // Builds the result even if nothing was read, giving an ImageChoice with all fields null.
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
   * Output key order matches fieldNames, so a round trip keeps the same layout.
   */
  override fun i(writer: p6.f_2, customScalarAdapters: l6.j_2, value: ImageChoice) {
    writer.J0("uid")
    l6.c_2.e.i(writer, customScalarAdapters, value.uid)
    writer.J0("contentTypeID")
    l6.c_2.e.i(writer, customScalarAdapters, value.contentTypeID)
    writer.J0("fileName")
    l6.c_2.e.i(writer, customScalarAdapters, value.fileName)
    writer.J0("url")
    l6.c_2.e.i(writer, customScalarAdapters, value.url)
    writer.J0("title")
    l6.c_2.e.i(writer, customScalarAdapters, value.title)
    writer.J0("selected")
    l6.c_2.h.i(writer, customScalarAdapters, value.selected)
    writer.J0("width")
    l6.c_2.g.i(writer, customScalarAdapters, value.width)
    writer.J0("height")
    l6.c_2.g.i(writer, customScalarAdapters, value.height)
    writer.J0("contentType")
    l6.c_2.e.i(writer, customScalarAdapters, value.contentType)
  }
}
