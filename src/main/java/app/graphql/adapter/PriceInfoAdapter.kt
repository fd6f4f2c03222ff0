/*
 * Converts between a JSON object with price, pricebook and quantity and a PriceDetail. The nested
 * price object is handled by FormattedValueAdapter wrapped in Adapters.obj and Adapters.nullable,
 * while pricebook and quantity use the string and int adapters. emitResult writes the three fields
 * in FIELD_NAMES order.
 */
package app.graphql.adapter

import app.content.PriceDetail
import app.content.Price2
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PriceInfoAdapter : FieldResolver<Any> {
    val FIELD_NAMES =
        listOf(
            "price",
            "pricebook",
            "quantity",
        )

    override fun resolveField(
        reader: JsonReader,
        customScalarAdapters: ExecutionContext,
    ): PriceDetail {
        var price: Price2? = null
        var pricebook: String? = null
        var quantity: Int? = null

        while (true) {
            // A name seen twice keeps its later value and an absent one stays null. Any result
            // outside 0 to 2 builds the PriceDetail.
            when (reader.selectName(FIELD_NAMES)) {
                // The wrapped adapter's result is cast to Price2?, so a non-null result of another
                // type throws ClassCastException here.
                0 ->
                    price =
                        Adapters.nullable(Adapters.obj (FormattedValueAdapter, false)).resolveField(reader, customScalarAdapters) as Price2?
                1 ->
                    pricebook =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                2 ->
                    quantity =
                        Adapters.IntAdapter.resolveField(reader, customScalarAdapters)
                else ->
                    return PriceDetail(
                        price = price,
                        pricebook = pricebook,
                        quantity = quantity,
                    )
            }
        }
    }

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: Any,
    ) {
        val result = value as PriceDetail

        writer.name("price")
        Adapters.nullable(Adapters.obj (FormattedValueAdapter, false))
            .emitResult(writer, customScalarAdapters, result.price)
        writer.name("pricebook")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.pricebook)
        writer.name("quantity")
        Adapters.IntAdapter.emitResult(writer, customScalarAdapters, result.quantity)
    }
}
