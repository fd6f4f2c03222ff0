/*
 * Converts a JSON object holding two optional booleans, pickup and shipping availability, into
 * DeliveryOptions5 and back. resolveField matches keys against RESPONSE_KEYS and builds the value
 * once the scan stops. emitResult writes both names in that same order, nulls included.
 */
package app.graphql.adapter

import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import app.content.DeliveryOptions5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AvailabilityAdapter3 : FieldResolver<DeliveryOptions5> {

    val RESPONSE_KEYS = listOf("availableForPickup", "availableForShipping")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): DeliveryOptions5 {
        // can be null
        var availableForPickup: Boolean? = null
        // can be null
        var availableForShipping: Boolean? = null

        loop@ while (true) {
            // Index 0 or 1 picks the matching key, and any other result ends the scan. A missing
            // key leaves its value null, and a repeated key keeps the last value read.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> availableForPickup = Adapters.NullableBooleanAdapter.resolveField(reader, customScalarAdapters)
                1 -> availableForShipping = Adapters.NullableBooleanAdapter.resolveField(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return DeliveryOptions5(availableForPickup, availableForShipping)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: DeliveryOptions5) {
        writer.name("availableForPickup")
        Adapters.NullableBooleanAdapter.emitResult(writer, customScalarAdapters, value.availableForPickup)
        writer.name("availableForShipping")
        Adapters.NullableBooleanAdapter.emitResult(writer, customScalarAdapters, value.availableForShipping)
    }
}
