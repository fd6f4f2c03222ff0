/*
 * Reads and writes ImageAsset, an uploaded file's metadata of nine nullable fields: six strings, a
 * Boolean selected flag and two integer dimensions. D maps each key to its position in fieldNames,
 * stores the value in a matching local and builds ImageAsset after the loop. i writes all nine
 * names back in the same list order. The JSON key contentTypeID becomes the local contentTypeId
 * and goes back to the property contentTypeID, so the spelling differs only inside D.
 */
package app.graphql.adapter

import app.content.ImageAsset
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

internal object UploadedFileAdapter : a_2<ImageAsset> {
    /**
     * The nine names sit at indices 0 to 8, and the when branches in D use these numbers directly.
     * Inserting a name means renumbering every later branch: a new name at 2 would send fileName
     * values into the url slot unless the branches moved too.
     */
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

    override fun D(reader: JsonReader, customScalarAdapters: j_2): ImageAsset {
        var uid: String? = null
        var contentTypeId: String? = null
        var fileName: String? = null
        var url: String? = null
        var title: String? = null
        var selected: Boolean? = null
        var width: Int? = null
        var height: Int? = null
        var contentType: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> uid = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                1 -> contentTypeId = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                2 -> fileName = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                3 -> url = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                4 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                // Selected uses Adapters.NullableBooleanAdapter, unlike the string and Int fields, so it decodes as a
                // Boolean.
                5 -> selected = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters)
                // Width and height use Adapters.NullableIntAdapter and decode as Int, not the string adapter.
                6 -> width = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
                7 -> height = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
                8 -> contentType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                else -> break
            }
        }

        // Any key missing from the input leaves its property null, including selected, which is
        // not defaulted to false.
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
     * The writer emits every field even when null, so writing out a decoded ImageAsset yields all
     * nine keys whichever ones the input held.
     */
    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: ImageAsset) {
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
