/*
 * Maps an object with one optional url string to an ImageFile3 and writes it back. The while loop
 * runs only while selectName returns 0. A missing url therefore gives ImageFile3(null), and a
 * repeated one keeps the last string read.
 */
package app.graphql.adapter

import app.content.ImageFile3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PageUrlAdapter : FieldResolver<Any> {

    val RESPONSE_NAMES = listOf("url")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var url: String? = null

        while (reader.selectName(RESPONSE_NAMES) == 0) {
            url = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        }
        return ImageFile3(url)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val imageFile3 = value as ImageFile3
        // The name is always written, with null when url is absent.
        writer.name("url")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, imageFile3.url)
    }
}
