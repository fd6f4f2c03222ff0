package app.graphql.adapter

import app.content.ProductImageNavOverride2
import graphql.core.a_2
import graphql.core.c_2
import graphql.core.j_2
import p6.e_2
import p6.f_2

/**
 * [ProductImageNavOverride2] adapter.
 */
object ImageAssetAdapter3 : a_2<Any> {
    /**
     * None of the nine fields is required; anything the response leaves out stays null in
     * ProductImageNavOverride2.
     */
    override fun D(reader: e_2, customScalarAdapters: j_2): Any? {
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
            // Branch numbers are positions in RESPONSE_FIELDS, so inserting a name in the middle
            // of that list shifts every later field, for example width would land in height.
            when (reader.B0(RESPONSE_FIELDS)) {
                0 -> uid = c_2.e.D(reader, customScalarAdapters)
                1 -> contentTypeID = c_2.e.D(reader, customScalarAdapters)
                2 -> fileName = c_2.e.D(reader, customScalarAdapters)
                3 -> url = c_2.e.D(reader, customScalarAdapters)
                4 -> title = c_2.e.D(reader, customScalarAdapters)
                // selected uses c_2.h and width and height use c_2.g, while the text fields use
                // c_2.e; the writer below must use the same adapter per field for a round trip.
                5 -> selected = c_2.h.D(reader, customScalarAdapters)
                6 -> width = c_2.g.D(reader, customScalarAdapters)
                7 -> height = c_2.g.D(reader, customScalarAdapters)
                8 -> contentType = c_2.e.D(reader, customScalarAdapters)
                else ->
                    return ProductImageNavOverride2(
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

    /**
     * Writes all nine fields in list order, nulls included.
     */
    override fun i(writer: f_2, customScalarAdapters: j_2, value: Any?) {
        value as ProductImageNavOverride2
        writer.J0("uid")
        c_2.e.i(writer, customScalarAdapters, value.uid)
        writer.J0("contentTypeID")
        c_2.e.i(writer, customScalarAdapters, value.contentTypeID)
        writer.J0("fileName")
        c_2.e.i(writer, customScalarAdapters, value.fileName)
        writer.J0("url")
        c_2.e.i(writer, customScalarAdapters, value.url)
        writer.J0("title")
        c_2.e.i(writer, customScalarAdapters, value.title)
        writer.J0("selected")
        c_2.h.i(writer, customScalarAdapters, value.selected)
        writer.J0("width")
        c_2.g.i(writer, customScalarAdapters, value.width)
        writer.J0("height")
        c_2.g.i(writer, customScalarAdapters, value.height)
        writer.J0("contentType")
        c_2.e.i(writer, customScalarAdapters, value.contentType)
    }

    @JvmField
    val RESPONSE_FIELDS = listOf(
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
}
