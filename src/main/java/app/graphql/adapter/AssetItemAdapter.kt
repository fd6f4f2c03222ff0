/*
 * Reads and writes the same nine-field image JSON as AssetAdapter2 but produces NavImage2, whose
 * Kotlin property is contentTypeId while the JSON key stays contentTypeID. D collects matched
 * values into nullable locals as selectName walks the object, and it returns NavImage2 when the
 * names are exhausted. i emits each key followed by its value in list order. No field is required,
 * so an empty object yields a NavImage2 with every property null.
 */
package app.graphql.adapter

import app.content.NavImage2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object AssetItemAdapter : a_2<Any> {
    /**
     * Position in this list decides the when branch in D: index 1, "contentTypeID", fills
     * contentTypeId, so the spelling must match the JSON key exactly.
     */
    val fieldNames = listOf(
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

    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any {
        var uid: String? = null
        var contentTypeId: String? = null
        var fileName: String? = null
        var url: String? = null
        var title: String? = null
        var selected: Boolean? = null
        var width: Int? = null
        var height: Int? = null
        var contentType: String? = null
        // Each pass consumes one name and its value; the loop ends only through the else branch,
        // which fires when selectName reports no further name, so a duplicated key keeps its last
        // value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> uid = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                1 -> contentTypeId = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                2 -> fileName = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                3 -> url = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                4 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                5 -> selected = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters)
                6 -> width = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
                7 -> height = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
                8 -> contentType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                else -> return NavImage2(
                    uid = uid,
                    contentTypeId = contentTypeId,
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

    override fun i(
        writer: JsonWriter,
        customScalarAdapters: j_2,
        value: Any,
    ) {
        // The cast makes i accept only NavImage2; the key "contentTypeID" is written from the
        // differently cased contentTypeId property.
        value as NavImage2
        writer.name("uid")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.uid)
        writer.name("contentTypeID")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.contentTypeId)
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
