/*
 * Reads and writes a list price as a ListPrice3; it holds an optional formatted price, an optional
 * pricebook name and an optional quantity. The nested price goes through FormattedValueAdapter2 on
 * both paths. pricebook and quantity use the nullable string and int adapters. No field is
 * required, and emitResult writes price, pricebook and quantity in that order.
 */
package app.graphql.adapter

import app.content.FormattedPrice
import app.content.ListPrice3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import graphql.core.nullable
import graphql.core.obj

object PriceAdapter : FieldResolver<Any> {

    val RESPONSE_NAMES = listOf("price", "pricebook", "quantity")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var price: FormattedPrice? = null
        var pricebook: String? = null
        var quantity: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nested object result is cast to FormattedPrice? to match the local.
                0 -> price = nullable(obj(adapter = FormattedValueAdapter2)).resolveField(reader, customScalarAdapters) as FormattedPrice?
                1 -> pricebook = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> quantity = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
                else -> {
                    // Arguments are positional, so they must follow ListPrice3's parameter order:
                    // price, pricebook, quantity.
                    return ListPrice3(price, pricebook, quantity)
                }
            }
        }
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        // Only name/value pairs are written; the enclosing object is not opened or closed here.
        val listPrice3 = value as ListPrice3
        writer.name("price")
        nullable(obj(adapter = FormattedValueAdapter2)).emitResult(writer, customScalarAdapters, listPrice3.price)
        writer.name("pricebook")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, listPrice3.pricebook)
        writer.name("quantity")
        Adapters.NullableIntAdapter.emitResult(writer, customScalarAdapters, listPrice3.quantity)
    }
}
