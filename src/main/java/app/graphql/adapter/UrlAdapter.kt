/*
 * Maps an object with one optional url string to an ImageFile2 and back. The loop uses when and
 * returns from the else branch, instead of the while condition PageUrlAdapter uses. The behaviour
 * is the same: a missing url gives null, and a repeated url keeps the last value.
 */
package app.graphql.adapter

import app.content.ImageFile2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object UrlAdapter : FieldResolver<Any> {

    val RESPONSE_NAMES = listOf("url")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var url: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> {
                    return ImageFile2(url)
                }
            }
        }
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val imageFile2 = value as ImageFile2
        // emitResult writes only the name/value pair; it does not open or close an object itself.
        writer.name("url")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, imageFile2.url)
    }
}
