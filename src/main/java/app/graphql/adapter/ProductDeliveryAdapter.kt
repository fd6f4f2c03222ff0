/*
 * Converts a product's delivery availability into Availability5 and back. The object holds nested
 * delivery options plus product and store ids. The options object is handled by
 * AvailabilityAdapter4, and the ids are optional strings.
 */
package app.graphql.adapter

import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import app.content.Availability5
import app.content.DeliveryOptions1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductDeliveryAdapter : FieldResolver<Availability5> {

    val RESPONSE_KEYS = listOf("deliveryOptions", "productId", "storeId")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Availability5 {
        var deliveryOptions: DeliveryOptions1? = null
        var productId: String? = null
        var storeId: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> deliveryOptions =
                    Adapters.nullable(Adapters.obj(AvailabilityAdapter4, false)).resolveField(reader, customScalarAdapters) as DeliveryOptions1?
                1 -> productId = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> storeId = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // All three fields are optional, so an object with none of the keys still yields an
        // Availability5 holding three nulls.
        return Availability5(deliveryOptions, productId, storeId)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Availability5) {
        writer.name("deliveryOptions")
        // The same nullable wrapper is used as for reading, so the nested object goes through
        // AvailabilityAdapter4 in both directions.
        Adapters.nullable(Adapters.obj(AvailabilityAdapter4, false))
            .emitResult(writer, customScalarAdapters, value.deliveryOptions)
        writer.name("productId")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.productId)
        writer.name("storeId")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.storeId)
    }
}
