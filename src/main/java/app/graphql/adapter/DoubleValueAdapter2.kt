/*
 * Reads a one-field object {"value": number} into a SalePrice and writes it back; if value is
 * missing, SalePrice.value stays null.
 */
package app.graphql.adapter

import app.content.SalePrice
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object DoubleValueAdapter2 : FieldResolver<Any?> {

    val RESPONSE_NAMES = listOf("value")


    /**
     * Returns SalePrice rather than Any?, narrowing the interface's return type. Any selectName
     * result other than 0 ends the loop.
     */
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): SalePrice {
        var value: Double? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = Adapters.DoubleAdapter.resolveField(reader, customScalarAdapters) as Double?
                else -> break
            }
        }

        return SalePrice(value = value)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) {
        (value as SalePrice).let {
            writer.name("value")
            Adapters.DoubleAdapter.emitResult(writer, customScalarAdapters, it.value)
        }
    }
}
