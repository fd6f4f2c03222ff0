/*
 * Converts an availability object with two flags, availableForShipping and availableForPickup,
 * into DeliveryOptions2 and writes it back under the same keys.
 */
package app.graphql.adapter

import app.content.DeliveryOptions2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ShippingOptionsAdapter : FieldResolver<Any> {
    val RESPONSE_KEYS: List<String> = listOf("availableForShipping", "availableForPickup")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var availableForShipping: Boolean? = null
        var availableForPickup: Boolean? = null
        // A flag that never appears stays null, so a missing key stays distinct from false. For
        // example, {"availableForShipping":true} gives DeliveryOptions2(true, null).
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> availableForShipping = Adapters.BooleanAdapter.resolveField(reader, customScalarAdapters) as Boolean?
                1 -> availableForPickup = Adapters.BooleanAdapter.resolveField(reader, customScalarAdapters) as Boolean?
                else -> break
            }
        }
        return DeliveryOptions2(availableForShipping, availableForPickup)
    }

    /**
     * A value that is not DeliveryOptions2 fails the cast. Both flags are written every time
     * through BooleanAdapter, in the order of RESPONSE_KEYS.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val value = value as DeliveryOptions2
        writer.name("availableForShipping")
        Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, value.availableForShipping)
        writer.name("availableForPickup")
        Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, value.availableForPickup)
    }
}
