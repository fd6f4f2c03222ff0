/*
 * Converts between a JSON object and a CarouselFields2. resolveField collects seven keys in any
 * order into locals, requires uid and contentTypeId, and builds the object. emitResult writes all
 * seven keys back in FIELD_NAMES order. Nested values are handed to other adapters: foreground
 * images to ImageFileAdapter3, background images to TypeAdapter3 and colour data to
 * ColorPaletteAdapter.
 */
package app.graphql.adapter

import app.content.CarouselFields2
import app.content.ColorData9
import app.content.ImageFile2
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

/** Reads and writes [CarouselFields2]. */
object ContentItemAdapter4 : FieldResolver<Any> {

    /** Field names; the index of a name selects its branch in [resolveField]. */
    val FIELD_NAMES = listOf("uid", "contentTypeId", "title", "locale", "foregroundImages", "backgroundImages", "colorData");

    /** Reads the listed fields into a [CarouselFields2]. */
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): CarouselFields2 {

        // Stores values as field values are decoded.
        var uid: String? = null
        // Like uid, contentTypeId is read with the non-null string adapter and checked after the
        // loop, so it is one of the two required fields.
        var contentTypeId: String? = null
        var title: String? = null
        var locale: String? = null
        var foregroundImages: List<ImageFile2?>? = null
        var backgroundImages: List<ImageFile2?>? = null
        var colorData: ColorData9? = null

        // Each pass consumes one key and its value. For example, {"title":"A","uid":"x"} sets
        // title on index 2, then uid on index 0. The loop ends when no listed key remains.
        while (true) {

            when (reader.selectName(ContentItemAdapter4.FIELD_NAMES)) {

                // When found between curly brackets, store their value.
                0 -> uid = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                1 -> contentTypeId = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                2 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 -> locale = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // Both image lists accept a null list and null elements. The two lists use
                // different element adapters even though both are stored as ImageFile2 lists.
                4 -> foregroundImages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ImageFileAdapter3, false)))).resolveField(reader, customScalarAdapters) as List<ImageFile2?>?
                5 -> backgroundImages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypeAdapter3, false)))).resolveField(reader, customScalarAdapters) as List<ImageFile2?>?
                6 -> colorData = Adapters.nullable(Adapters.obj(ColorPaletteAdapter, false)).resolveField(reader, customScalarAdapters) as ColorData9?
                else -> break

            }
        }

        // Validate that required values are non-null.
        if(uid == null) return AppText.missingField(reader, "uid")
        // The checks run in this order, so when both keys are missing it is the uid check that
        // ends the method.
        if(contentTypeId == null) return AppText.missingField(reader, "contentTypeId")

        // title, locale, the two image lists and colorData stay null when their keys are absent.
        return CarouselFields2(uid, contentTypeId, title, locale, foregroundImages, backgroundImages, colorData)
    }

    /** Code that sets the `writer` fields. */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {

        value as CarouselFields2 // Cast our value to `CarouselFields2`.

        // The order of these writes fixes the order of keys in the output, which matches
        // FIELD_NAMES.
        writer.name("uid")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.uid)

        writer.name("contentTypeId")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.contentTypeId)

        writer.name("title")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)

        writer.name("locale")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.locale)

        writer.name("foregroundImages")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ImageFileAdapter3, false)))).emitResult(writer, customScalarAdapters, value.foregroundImages as List<app.content.ForegroundImage2?>?)

        writer.name("backgroundImages")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypeAdapter3, false)))).emitResult(writer, customScalarAdapters, value.backgroundImages as List<app.content.BackgroundImageType?>?)

        writer.name("colorData")
        Adapters.nullable(Adapters.obj(ColorPaletteAdapter, false)).emitResult(writer, customScalarAdapters, value.colorData)

    }

}
