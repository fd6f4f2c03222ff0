/*
 * Maps a promotion with five optional fields to and from Promotion4. resolveField reads four
 * nullable strings and a nullable list of nullable prices decoded by PriceAdapter7. No field is
 * required, so an empty object gives a Promotion4 with every field null. emitResult writes all
 * five keys in RESPONSE_NAMES order, with price before urgency.
 */
package app.graphql.adapter

import app.content.Price6
import app.content.Promotion4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PromotionAdapter4 : FieldResolver<Promotion4> {
    val RESPONSE_NAMES = listOf("formHeadline", "promotionHeadline", "type", "price", "urgency")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Promotion4 {
        var formHeadline: String? = null
        var promotionHeadline: String? = null
        var type: String? = null
        var price: List<Price6?>? = null
        var urgency: String? = null

        while (true) {
            // For example, a key "urgency" gives index 4 even though urgency is the fourth local
            // declared, because the index follows the name list and not the variable order.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> formHeadline = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> promotionHeadline = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> type = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 -> price = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter7, false)))).resolveField(reader, customScalarAdapters) as List<Price6?>?
                4 -> urgency = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }

        // The first three strings are passed positionally, while urgency and price are named, so
        // the constructor's order for those two need not match the key order.
        return Promotion4(formHeadline, promotionHeadline, type, urgency = urgency, price = price)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Promotion4) {
        writer.name("formHeadline")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.formHeadline)

        writer.name("promotionHeadline")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.promotionHeadline)

        writer.name("type")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.type)

        writer.name("price")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter7, false)))).emitResult(writer, customScalarAdapters, value.price)

        writer.name("urgency")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.urgency)
    }
}
