/*
 * Converts an image JSON object with nine optional fields to NavImage3 and back. Reading walks the
 * keys with selectName and stores each match by its index in RESPONSE_NAMES. It builds NavImage3
 * from whatever was found, so absent keys stay null and no field is required. Writing emits all
 * nine names in list order, nulls included.
 */
package app.graphql.adapter

import app.content.NavImage3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object ImageAdapter2 : l6.a_2<Any> {
    /**
     * Each name's index is its branch number in D: uid is 0 and contentType is 8, so inserting a
     * name means renumbering every later branch. The key is spelled contentTypeID here, unlike
     * contentTypeId in PageSummaryAdapter.
     */
    val RESPONSE_NAMES = listOf("uid", "contentTypeID", "fileName", "url", "title", "selected", "width", "height", "contentType")

    override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Any {
        var uid: String? = null
        var contentTypeId: String? = null
        var fileName: String? = null
        var url: String? = null
        var title: String? = null
        var selected: Boolean? = null
        var width: Int? = null
        var height: Int? = null
        var contentType: String? = null

        // A key that appears twice keeps its last value, because each branch simply reassigns. Any
        // selectName result other than 0 to 8 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> uid = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                1 -> contentTypeId = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                2 -> fileName = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                3 -> url = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                4 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                5 -> selected = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters) as Boolean?
                6 -> width = Adapters.NullableIntAdapter.D(reader, customScalarAdapters) as Int?
                7 -> height = Adapters.NullableIntAdapter.D(reader, customScalarAdapters) as Int?
                8 -> contentType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        // Arguments are positional, so they must follow NavImage3's parameter order; for example
        // {"url":"u","width":300} yields url "u", width 300 and null everywhere else.
        return NavImage3(uid, contentTypeId, fileName, url, title, selected, width, height, contentType)
    }

    override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: Any) {
        val _value = value as NavImage3
        writer.name("uid")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.uid)
        writer.name("contentTypeID")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.contentTypeID)
        writer.name("fileName")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.fileName)
        writer.name("url")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.url)
        writer.name("title")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.title)
        writer.name("selected")
        Adapters.NullableBooleanAdapter.i(writer, customScalarAdapters, _value.selected)
        writer.name("width")
        Adapters.NullableIntAdapter.i(writer, customScalarAdapters, _value.width)
        writer.name("height")
        Adapters.NullableIntAdapter.i(writer, customScalarAdapters, _value.height)
        writer.name("contentType")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.contentType)
    }
}
