/*
 * Reads and writes a BackgroundImage3 made of an optional type string and an optional imageFile
 * object. The object is delegated to PageUrlAdapter in both directions. Neither key is required,
 * so {"type":"x"} gives type "x" and imageFile null.
 */
package app.graphql.adapter

import app.content.BackgroundImage3
import app.content.ImageFile3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ImageTypeAdapter : FieldResolver<BackgroundImage3> {
    val RESPONSE_NAMES = listOf(
        "type",
        "imageFile"
    )

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): BackgroundImage3 {
        var type: String? = null
        var imageFile: ImageFile3? = null
        reader@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // The result from PageUrlAdapter is cast to ImageFile3?, so that adapter must
                // return an ImageFile3 or null.
                1 -> imageFile = Adapters.nullable(Adapters.obj(PageUrlAdapter)).resolveField(reader, customScalarAdapters) as ImageFile3?
                else -> break@reader
            }
        }
        return BackgroundImage3(
            type = type,
            imageFile = imageFile
        )
    }

    /**
     * Both keys are always written, and imageFile goes through the same nullable wrapper used for
     * reading.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: BackgroundImage3) {
        writer.name("type")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.type)
        writer.name("imageFile")
        Adapters.nullable(Adapters.obj(PageUrlAdapter)).emitResult(writer, customScalarAdapters, value.imageFile)
    }
}
