/*
 * Converts a media file object into ImageFile4 and writes it back with the same nine keys. Every
 * key is read through a nullable adapter and none is checked afterwards, so a missing or null key
 * leaves that property null. For example, {"url":"a.png","width":640} gives url "a.png", width 640
 * and null for the other seven. emitResult writes all nine keys in RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.content.ImageFile4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object MediaAssetAdapter : FieldResolver<ImageFile4> {
    /**
     * Each position is the number of its branch in resolveField. The key "contentTypeID" fills the
     * property contentTypeId.
     */
    val RESPONSE_NAMES = listOf(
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
     * The reader must already be inside the object. selectName skips keys that are not listed, and
     * a repeated key keeps the last value read.
     */
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ImageFile4 {
        var uid: String? = null
        var contentTypeId: String? = null
        var fileName: String? = null
        var url: String? = null
        var title: String? = null
        var selected: Boolean? = null
        var width: Int? = null
        var height: Int? = null
        var contentType: String? = null
        reader@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> uid = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> contentTypeId = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> fileName = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 -> url = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                4 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // "selected" is the only boolean here; NullableBooleanAdapter handles it, and width
                // and height use NullableIntAdapter.
                5 -> selected = Adapters.NullableBooleanAdapter.resolveField(reader, customScalarAdapters)
                6 -> width = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
                7 -> height = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
                8 -> contentType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break@reader
            }
        }
        // No missingField checks come before construction, unlike ContentItemAdapter6, which
        // requires uid and contentTypeID.
        return ImageFile4(
            uid = uid,
            contentTypeId = contentTypeId,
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
     * Names and values are written without beginning an object, so the caller must have opened
     * one.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: ImageFile4) {
        writer.name("uid")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.uid)
        // The key is written as "contentTypeID", the same spelling resolveField matches, so output
        // read back fills contentTypeId again.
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
