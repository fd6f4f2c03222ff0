/*
 * Converts between a JSON object holding an autoRefresh boolean and a ProductFeatures value:
 * resolveField reads it and emitResult writes it back.
 */
package app.graphql.adapter

import app.content.ProductFeatures
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object AutoRefreshAdapter2 : FieldResolver<Any> {
    val FIELD_NAMES =
        listOf("autoRefresh")

    override fun resolveField(
        reader: JsonReader,
        customScalarAdapters: ExecutionContext,
    ): Any {
        var autoRefresh: Boolean? = null
        // With only one listed name, a result of 0 is the only one that keeps reading. A repeated
        // autoRefresh key overwrites the earlier value, and if the key never appears autoRefresh
        // stays null.
        while (reader.selectName(FIELD_NAMES) == 0) {
            autoRefresh =
                Adapters.BooleanAdapter.resolveField(reader, customScalarAdapters)
        }
        return ProductFeatures(
            autoRefresh = autoRefresh,
        )
    }

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: Any,
    ) {
        val result = value as ProductFeatures

        writer.name("autoRefresh")
        Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, result.autoRefresh)
    }
}
