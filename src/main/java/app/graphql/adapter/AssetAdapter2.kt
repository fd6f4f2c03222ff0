/*
 * Converts an image asset JSON object to ImageFile1 and back. D walks the object's names with
 * reader.selectName against fieldNames, keeps each matched value in a local, and builds ImageFile1
 * once the names run out. i writes the same nine keys back in a fixed order. Every field is
 * nullable, so an absent key leaves its property null and no field is required. The object holds
 * no state beyond the constant name list, so one instance can serve every call.
 */
package app.graphql.adapter

import app.content.ImageFile1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object AssetAdapter2 : a_2<Any> {
    /**
     * The index of each name here is the case number in D's when, so reordering or inserting an
     * entry must be matched there; for example "width" is index 6 and lands in the width local.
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
        // Loops until selectName returns an index outside 0..8, which it does once the object has
        // no more names; a key listed twice is read twice and the later value wins.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> uid = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                1 -> contentTypeId = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                2 -> fileName = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                3 -> url = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                4 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                // selected uses the boolean reader Adapters.NullableBooleanAdapter, and width and height use the integer
                // reader Adapters.NullableIntAdapter. Every other field is a string.
                5 -> selected = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters)
                6 -> width = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
                7 -> height = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
                8 -> contentType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                else -> return ImageFile1(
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
        }
    }

    /**
     * Writes a name for every field in the same order as fieldNames, whatever its value; the cast
     * to ImageFile1 makes any other type fail with a ClassCastException.
     */
    override fun i(
        writer: JsonWriter,
        customScalarAdapters: j_2,
        value: Any,
    ) {
        value as ImageFile1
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
