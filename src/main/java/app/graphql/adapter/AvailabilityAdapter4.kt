/*
 * Reads and writes DeliveryOptions1, a pair of pickup and shipping availability flags, to and from
 * a JSON object with the keys availableForPickup and availableForShipping.
 */
package app.graphql.adapter

import app.content.DeliveryOptions1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object AvailabilityAdapter4 : FieldResolver<Any> {
    val RESPONSE_KEYS = listOf("availableForPickup", "availableForShipping")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var availableForPickup: Boolean? = null
        var availableForShipping: Boolean? = null
        // Indexes 0 and 1 follow RESPONSE_KEYS order. A flag missing from the object stays null
        // and is passed to DeliveryOptions1 as null.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> availableForPickup = Adapters.BooleanAdapter.resolveField(reader, customScalarAdapters) as Boolean?
                1 -> availableForShipping = Adapters.BooleanAdapter.resolveField(reader, customScalarAdapters) as Boolean?
                else -> break
            }
        }
        return DeliveryOptions1(availableForPickup, availableForShipping)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        value as DeliveryOptions1

        // Both keys are written even when a flag is null, so the output has exactly these two
        // names in this order.
        writer.name("availableForPickup")
        Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, value.availableForPickup)
        writer.name("availableForShipping")
        Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, value.availableForShipping)
    }
}
