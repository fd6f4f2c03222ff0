package app.graphql.adapter

import app.content.ImageAsset
import graphql.core.a_2
import graphql.core.c_2
import graphql.core.j_2
import p6.e_2
import p6.f_2

internal object UploadedFileAdapter : a_2<ImageAsset> {
    val fieldNames: List<String> = listOf(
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

    /**
     * All nine fields are optional, so a missing key leaves its property null.
     */
    override fun D(reader: e_2, customScalarAdapters: j_2): ImageAsset {
        var uid: String? = null
        // The JSON key is "contentTypeID" while the property is contentTypeId; the writer must
        // keep the JSON spelling.
        var contentTypeId: String? = null
        var fileName: String? = null
        var url: String? = null
        var title: String? = null
        var selected: Boolean? = null
        var width: Int? = null
        var height: Int? = null
        var contentType: String? = null
        while (true) {
            // Indices 0 to 8 follow fieldNames order, so reordering that list means renumbering
            // every branch.
            when (reader.B0(fieldNames)) {
                0 -> uid = c_2.e.D(reader, customScalarAdapters)
                1 -> contentTypeId = c_2.e.D(reader, customScalarAdapters)
                2 -> fileName = c_2.e.D(reader, customScalarAdapters)
                3 -> url = c_2.e.D(reader, customScalarAdapters)
                4 -> title = c_2.e.D(reader, customScalarAdapters)
                // Selected uses c_2.h, unlike the string and Int fields, so it decodes as a
                // Boolean.
                5 -> selected = c_2.h.D(reader, customScalarAdapters)
                // Width and height use c_2.g and decode as Int, not the string adapter.
                6 -> width = c_2.g.D(reader, customScalarAdapters)
                7 -> height = c_2.g.D(reader, customScalarAdapters)
                8 -> contentType = c_2.e.D(reader, customScalarAdapters)
                else -> break
            }
        }

        return ImageAsset(
            uid = uid,
            contentTypeID = contentTypeId,
            fileName = fileName,
            url = url,
            title = title,
            selected = selected,
            width = width,
            height = height,
            contentType = contentType,
        )
    }

    /**
     * Writes keys in the same order as fieldNames, so a value read and written back keeps its
     * layout.
     */
    override fun i(writer: f_2, customScalarAdapters: j_2, value: ImageAsset) {
        writer.J0("uid")
        c_2.e.i(writer, customScalarAdapters, value.uid)
        // Writes the "contentTypeID" key from the contentTypeId property.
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
}
