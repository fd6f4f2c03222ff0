/*
 * Handles an object with a single optional pageEntries field, decoding it into PageEntriesData on
 * read and writing it back out. The nested object goes through ProductDetailAdapter, wrapped by
 * Adapters.obj and Adapters.nullable.
 */
package app.graphql.adapter

import app.content.PageEntriesData
import app.content.ProductDetailPageEntry
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PageEntriesAdapter2 : FieldResolver<Any> {
    val FIELD_NAMES =
        listOf("pageEntries")

    override fun resolveField(
        reader: JsonReader,
        customScalarAdapters: ExecutionContext,
    ): Any {
        var pageEntries: ProductDetailPageEntry? = null
        // Only index 0 continues the loop. If pageEntries never appears the result holds null, and
        // a repeated key keeps the last object read.
        while (reader.selectName(FIELD_NAMES) == 0) {
            pageEntries =
                Adapters.nullable(Adapters.obj (ProductDetailAdapter, true)).resolveField(reader, customScalarAdapters)
        }
        return PageEntriesData(
            pageEntries = pageEntries,
        )
    }

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: Any,
    ) {
        val result = value as PageEntriesData

        writer.name("pageEntries")
        // This adapter is built the same way as on the read side, so both directions treat
        // pageEntries alike.
        Adapters.nullable(Adapters.obj (ProductDetailAdapter, true))
            .emitResult(writer, customScalarAdapters, result.pageEntries)
    }
}
