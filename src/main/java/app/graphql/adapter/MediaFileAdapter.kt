/*
 * Reads and writes image file metadata as Image7, covering identifiers, file name, URL, title, a
 * selected flag, integer width and height, and a content type. Every field is optional on read, so
 * a partial JSON object still yields an Image7 with the missing values null. Nine names map by
 * position to nine locals, and then to the nine constructor arguments in the same order.
 */
package app.graphql.adapter

import app.content.Image7
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object MediaFileAdapter : FieldResolver<Image7> {

    /**
     * The last name, contentType, is read into the local mediaContentType. Positions in this list
     * are the selectName indices used by the when branches.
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
     * No field is checked for presence. For example, an object with only url and width 640 returns
     * an Image7 with url set, width 640 and the other seven values null.
     */
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Image7 {
        var uid: String? = null
        var contentTypeID: String? = null
        var fileName: String? = null
        var url: String? = null
        var title: String? = null
        var selected: Boolean? = null
        var width: Int? = null
        var height: Int? = null
        var mediaContentType: String? = null

        // Repeated keys overwrite earlier values because each branch reassigns its local, and the
        // loop ends only through the else branch.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> uid = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                1 -> contentTypeID = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                2 -> fileName = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                3 -> url = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                4 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                5 -> selected = Adapters.NullableBooleanAdapter.resolveField(reader, customScalarAdapters) as Boolean?
                6 -> width = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters) as Int?
                7 -> height = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters) as Int?
                8 -> mediaContentType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                else -> {
                    // Arguments are positional in RESPONSE_NAMES order, so mediaContentType is the
                    // ninth, matching the contentType property that emitResult writes.
                    return Image7(
                        uid,
                        contentTypeID,
                        fileName,
                        url,
                        title,
                        selected,
                        width,
                        height,
                        mediaContentType
                    )
                }
            }
        }
    }

    /**
     * Writes all nine names in list order, using StringAdapter, BooleanAdapter and IntAdapter
     * rather than the Nullable variants used on read.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Image7) {
        writer.name("uid")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.uid)
        writer.name("contentTypeID")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.contentTypeID)
        writer.name("fileName")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.fileName)
        writer.name("url")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.url)
        writer.name("title")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.title)
        writer.name("selected")
        Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, value.selected)
        writer.name("width")
        Adapters.IntAdapter.emitResult(writer, customScalarAdapters, value.width)
        writer.name("height")
        Adapters.IntAdapter.emitResult(writer, customScalarAdapters, value.height)
        writer.name("contentType")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.contentType)
    }
}
