/*
 * Wraps a single optional url string in a ProductImageOverride2 and writes it back under the same
 * key.
 */
package app.graphql.adapter

import app.content.ProductImageOverride2
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object UrlAdapter7 : FieldResolver<Any> {

    val FIELD_NAMES = ParsingUtils.wrapSingleton("url")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ProductImageOverride2 {

        var url: String? = null

        // Loops while the current key is url, which is index 0 of the one-name list. An absent url
        // leaves null, and a repeated one keeps its last value.
        while (reader.selectName(UrlAdapter7.FIELD_NAMES) == 0) {
            url = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        }

        return ProductImageOverride2(url)

    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        value as ProductImageOverride2
        // The key is written even when url is null.
        writer.name("url");
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.url);
    }

}
