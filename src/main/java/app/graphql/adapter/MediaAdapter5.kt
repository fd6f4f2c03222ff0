/*
 * Maps a JSON object describing an image, with strings, one boolean and two integers, onto
 * GreetingImage and back. resolveField asks the reader for each next name in FIELD_NAMES and sends
 * the value, by its index, to the nullable adapter for that field's type. It returns once no
 * listed name remains. emitResult writes all nine fields in list order through the same adapters,
 * so the read side and the write side use one adapter per field.
 */
package app.graphql.adapter

import app.content.GreetingImage
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object MediaAdapter5 : FieldResolver<Any> {
    /**
     * Each name's index is the branch number used in resolveField: uid is 0 and contentType is 8.
     * A new name therefore needs a branch at its position, plus a local, a constructor argument
     * and an emit pair.
     */
    val FIELD_NAMES =
        listOf(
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

    override fun resolveField(
        reader: JsonReader,
        customScalarAdapters: ExecutionContext,
    ): GreetingImage {
        // Every field starts as null, so any name absent from the JSON stays null in the result. A
        // name seen twice keeps the later value.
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
            // For {"fileName":"a.png","width":640,"selected":true} the matches are 2, 6 and 5.
            // That leaves fileName a.png, width 640, selected true and the other six fields null.
            when (reader.selectName(FIELD_NAMES)) {
                0 ->
                    uid =
                        Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 ->
                    contentTypeID =
                        Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 ->
                    fileName =
                        Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 ->
                    url =
                        Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                4 ->
                    title =
                        Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                5 ->
                    selected =
                        Adapters.NullableBooleanAdapter.resolveField(reader, customScalarAdapters)
                // width and height go through NullableIntAdapter, so the JSON values have to be
                // integers. Each one may be absent or null and then stays null.
                6 ->
                    width =
                        Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
                7 ->
                    height =
                        Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
                8 ->
                    contentType =
                        Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else ->
                    return GreetingImage(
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

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: Any,
    ) {
        // Casting to GreetingImage throws ClassCastException for any other type. The pairs below
        // go into an object the caller has opened, since no begin or end call is made here.
        val result = value as GreetingImage

        writer.name("uid")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, result.uid)
        writer.name("contentTypeID")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, result.contentTypeID)
        writer.name("fileName")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, result.fileName)
        writer.name("url")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, result.url)
        writer.name("title")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, result.title)
        writer.name("selected")
        Adapters.NullableBooleanAdapter.emitResult(writer, customScalarAdapters, result.selected)
        writer.name("width")
        Adapters.NullableIntAdapter.emitResult(writer, customScalarAdapters, result.width)
        writer.name("height")
        Adapters.NullableIntAdapter.emitResult(writer, customScalarAdapters, result.height)
        writer.name("contentType")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, result.contentType)
    }
}
