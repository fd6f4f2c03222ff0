/*
 * Reads a suggestion object with id, name, images and productType into ProductResultSuggestion and
 * writes it back in the same order. Images are delegated to ImageMetaAdapter. After the loop,
 * missingField is called for id and then for images if either was not set.
 */
package app.graphql.adapter

import app.content.Images6
import app.content.ProductResultSuggestion
import assertions.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object SwatchAdapter : FieldResolver<Any> {
    val fieldNames = listOf("id", "name", "images", "productType")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var id: String? = null
        var name: String? = null
        var images: Images6? = null
        var productType: String? = null
        while (true) {
            val res = reader.selectName(fieldNames)
            when (res) {
                0 -> id = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // No outer nullable wrapper and no cast: the chain's result is assigned straight
                // to the Images6? local, and a missing key leaves it null for the check below.
                2 -> images = Adapters.obj(ImageMetaAdapter, notNull = false).resolveField(reader, customScalarAdapters)
                3 -> productType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }
        // A JSON null and an absent key both leave id null, so both reach missingField.
        if (id == null) {
            missingField(reader, "id")
        }
        if (images == null) {
            missingField(reader, "images")
        }
        return ProductResultSuggestion(
            id = id,
            name = name,
            images = images,
            productType = productType,
        )
    }

    /**
     * Uses the same ImageMetaAdapter chain as reading does, so the written images shape matches
     * what resolveField accepts.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        value as ProductResultSuggestion
        writer.name("id")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.name)
        writer.name("images")
        Adapters.obj(ImageMetaAdapter, notNull = false).emitResult(writer, customScalarAdapters, value.images)
        writer.name("productType")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.productType)
    }
}
