/*
 * Reads and writes CarouselFields: two required strings, uid and contentTypeId, two optional
 * strings, and two optional lists of nested image objects. Foreground images go through
 * ImageFileAdapter4, imported under the name ImageFileAdapter, and background images through
 * TypeAdapter. resolveField gathers the six keys in any order and checks the required pair
 * afterwards; emitResult writes all six in list order.
 */
package app.graphql.adapter

import app.content.CarouselFields
import app.graphql.adapter.ImageFileAdapter4 as ImageFileAdapter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.support.AppText

object PageAdapter2 : FieldResolver<CarouselFields> {
    /**
     * List positions 0 to 5 are the branch numbers in resolveField.
     */
    val RESPONSE_NAMES = listOf("uid", "contentTypeId", "title", "locale", "foregroundImages", "backgroundImages")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): CarouselFields {
        var _uid: String? = null
        var _contentTypeId: String? = null
        var _title: String? = null
        var _locale: String? = null
        var _foregroundImages: List<Any?>? = null
        var _backgroundImages: List<Any?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _uid = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                1 -> _contentTypeId = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                2 -> _title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 -> _locale = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // Each layer of the wrapping matches the JSON: the list itself may be null, and so
                // may each element. The locals are typed List<Any?>? so they accept whatever this
                // chain yields.
                4 -> _foregroundImages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ImageFileAdapter, false)))).resolveField(reader, customScalarAdapters)
                5 -> _backgroundImages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypeAdapter, false)))).resolveField(reader, customScalarAdapters)
                else -> break
            }
        }
        // uid is checked before contentTypeId, so if both are absent the name passed to
        // AppText.missingField is "uid".
        val uid = _uid ?: AppText.missingField(reader, "uid")
        val contentTypeId = _contentTypeId ?: AppText.missingField(reader, "contentTypeId")
        return CarouselFields(
          uid = uid,
          contentTypeId = contentTypeId,
          title = _title,
          locale = _locale,
          foregroundImages = _foregroundImages,
          backgroundImages = _backgroundImages
        )
    }

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: CarouselFields
    ) {
        writer.name("uid")
        Adapters.StringAdapter.emitResult(writer,customScalarAdapters, value.uid)
        writer.name("contentTypeId")
        Adapters.StringAdapter.emitResult(writer,customScalarAdapters, value.contentTypeId)
        writer.name("title")
        Adapters.NullableStringAdapter.emitResult(writer,customScalarAdapters, value.title)
        writer.name("locale")
        Adapters.NullableStringAdapter.emitResult(writer,customScalarAdapters, value.locale)
        writer.name("foregroundImages")
        // The cast to List<ForegroundImage?>? changes only the static type for the writer; list
        // element types are erased at runtime, so the cast itself checks no element.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ImageFileAdapter, false)))).emitResult(writer,customScalarAdapters, value.foregroundImages as List<app.content.ForegroundImage?>?)
        writer.name("backgroundImages")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypeAdapter, false)))).emitResult(writer,customScalarAdapters, value.backgroundImages)
    }
}
