/*
 * Decodes and encodes ProductImageNavOverride2, which has nine optional fields: text fields such
 * as uid, fileName and url, a selected flag, and integer width and height. D keeps one local per
 * field and fills it by the index selectName returns for RESPONSE_FIELDS, then builds the object
 * from whatever it found. i writes all nine names in list order, whatever their values. No field
 * is required, so an empty JSON object decodes to an instance with every field null.
 */
package app.graphql.adapter

import app.content.ProductImageNavOverride2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/**
 * [ProductImageNavOverride2] adapter.
 */
object ImageAssetAdapter3 : a_2<Any> {
    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
        // All nine locals start null and are set only when their name appears, so fields missing
        // from the JSON come through as null.
        var uid: String? = null
        var contentTypeID: String? = null
        var fileName: String? = null
        var url: String? = null
        var title: String? = null
        var selected: Boolean? = null
        var width: Int? = null
        var height: Int? = null
        // contentType and contentTypeID are different JSON names with their own indices, 8 and 1,
        // so they are never read into each other.
        var contentType: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> uid = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                1 -> contentTypeID = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                2 -> fileName = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                3 -> url = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                4 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                // selected uses Adapters.NullableBooleanAdapter and width and height use Adapters.NullableIntAdapter, while the text fields use
                // Adapters.NullableStringAdapter; the writer below must use the same adapter per field for a round trip.
                5 -> selected = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters)
                6 -> width = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
                7 -> height = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
                8 -> contentType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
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

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any?) {
        // Only a ProductImageNavOverride2 passes this cast; null or any other value throws
        // ClassCastException before the first name is written.
        value as ProductImageNavOverride2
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

    /**
     * The indices follow this order, so "selected" is 5 and "contentType" is 8. They must stay
     * aligned with the when branches in D, because an unmapped index would end decoding early
     * through else.
     */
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
