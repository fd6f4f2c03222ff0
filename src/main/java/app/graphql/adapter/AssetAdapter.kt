/*
 * Converts between the JSON form of an image asset and Image8. resolveField pulls nine fields out
 * of the current JSON object by name, and emitResult writes the same nine back under the same
 * keys. Reading goes through RESPONSE_KEYS, but writing spells each key out again, so a renamed
 * key must be changed in both places.
 */
package app.graphql.adapter

import app.content.Image8
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object AssetAdapter : FieldResolver<Any> {
    /**
     * A key's position in this list is the index selectName gives back, so the when branches 0 to
     * 8 depend on this order. The JSON key is contentTypeID while the Kotlin field is
     * contentTypeId.
     */
    val RESPONSE_KEYS = listOf("uid", "contentTypeID", "fileName", "url", "title", "selected", "width", "height", "contentType")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var uid: String? = null
        var contentTypeId: String? = null
        var fileName: String? = null
        var url: String? = null
        var title: String? = null
        var selected: Boolean? = null
        var width: Int? = null
        var height: Int? = null
        var contentType: String? = null

        // Fields may arrive in any order, and each recognised name fills its own variable. A name
        // missing from the object leaves its variable null, so Image8 can receive null for any of
        // its nine arguments. Any index without a branch ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> uid = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                1 -> contentTypeId = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                2 -> fileName = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                3 -> url = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                4 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                5 -> selected = Adapters.NullableBooleanAdapter.resolveField(reader, customScalarAdapters) as Boolean?
                6 -> width = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters) as Int?
                7 -> height = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters) as Int?
                8 -> contentType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        return Image8(uid, contentTypeId, fileName, url, title, selected, width, height, contentType)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        // The cast expects an Image8. Any other type fails with ClassCastException before anything
        // is written.
        value as Image8

        // Keys are written in the same order as RESPONSE_KEYS, with one name call before each
        // value. Every key is written even when its value is null.
        writer.name("uid")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.uid)
        writer.name("contentTypeID")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.contentTypeId)
        writer.name("fileName")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.fileName)
        writer.name("url")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.url)
        writer.name("title")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)
        writer.name("selected")
        Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, value.selected)
        writer.name("width")
        Adapters.IntAdapter.emitResult(writer, customScalarAdapters, value.width)
        writer.name("height")
        Adapters.IntAdapter.emitResult(writer, customScalarAdapters, value.height)
        writer.name("contentType")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.contentType)
    }
}
