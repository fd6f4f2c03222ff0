/*
 * Converts an object with a single optional url string into ProductImageOverride3 and back.
 */
package app.graphql.adapter

import app.support.ParsingUtils
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import app.content.ProductImageOverride3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlAdapter9 : FieldResolver<ProductImageOverride3> {

    val RESPONSE_KEYS = ParsingUtils.wrapSingleton("url")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ProductImageOverride3 {
        // can be null
        var url: String? = null

        loop@ while (true) {
            // Only index 0 is a match. Any other result ends the scan and leaves url null if it
            // never appeared.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> url = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ProductImageOverride3(url)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: ProductImageOverride3) {
        // url is written on every call, and the nullable adapter handles a null value.
        writer.name("url")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.url)
    }
}
