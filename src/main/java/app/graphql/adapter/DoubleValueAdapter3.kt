/*
 * Maps a one-key JSON object such as {"value": 12.5} to ListPrice1 and back. An absent value key
 * leaves the price null.
 */
package app.graphql.adapter

import app.content.ListPrice1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

internal object DoubleValueAdapter3 : FieldResolver<Any?> {
    val fieldNames = listOf("value")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var value: Double? = null
        while (true) {
            // Keys other than value end the loop through the else branch; a repeated value key
            // keeps the last number read.
            when (reader.selectName(fieldNames)) {
                0 -> value = Adapters.DoubleAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }

        return ListPrice1(
                value = value
        )
    }

    /**
     * The cast throws before any name is written if value is null or not a ListPrice1.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) {
        value as ListPrice1

        writer.name("value")
        Adapters.DoubleAdapter.emitResult(writer, customScalarAdapters, value.value)
    }
}
