/*
 * Converts an image set holding a header image, a navigation image and a placement string into
 * ForegroundImage1 and back. The two images are nested objects handled by MediaFileAdapter2 and
 * AssetItemAdapter. The placement is a plain optional string. Output keys follow the RESPONSE_KEYS
 * order.
 */
package app.graphql.adapter

import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import app.content.ForegroundImage1
import app.content.NavImage2
import app.content.PlpHeaderImage
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageSetAdapter : FieldResolver<ForegroundImage1> {

    val RESPONSE_KEYS = listOf("plpHeaderImage", "navImage", "foregroundImagePlacement")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ForegroundImage1 {
        var plpHeaderImage: PlpHeaderImage? = null
        var navImage: NavImage2? = null
        var foregroundImagePlacement: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> plpHeaderImage =
                    Adapters.nullable(Adapters.obj(MediaFileAdapter2, false)).resolveField(reader, customScalarAdapters)
                // AssetItemAdapter's result is cast to NavImage2?, the type ForegroundImage1 takes
                // for navImage. A JSON null stays null through the cast.
                1 -> navImage = Adapters.nullable(Adapters.obj(AssetItemAdapter, false)).resolveField(reader, customScalarAdapters) as NavImage2?
                2 -> foregroundImagePlacement = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ForegroundImage1(plpHeaderImage, navImage, foregroundImagePlacement)
    }

    /**
     * All three names are written on every call, whether or not their values are null, so the
     * output always carries the same three keys.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: ForegroundImage1) {
        writer.name("plpHeaderImage")
        Adapters.nullable(Adapters.obj(MediaFileAdapter2, false)).emitResult(writer, customScalarAdapters, value.plpHeaderImage)
        writer.name("navImage")
        Adapters.nullable(Adapters.obj(AssetItemAdapter, false)).emitResult(writer, customScalarAdapters, value.navImage)
        writer.name("foregroundImagePlacement")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.foregroundImagePlacement)
    }
}
