/*
 * Wraps one optional nested deliveryOptions object as Availability2, delegating that object to
 * ShippingOptionsAdapter in both directions.
 */
package app.graphql.adapter

import app.content.Availability2
import app.content.DeliveryOptions2
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

internal object DeliveryOptionsAdapter : FieldResolver<Any> {
    override fun emitResult(writer: JsonWriter, scalars: ExecutionContext, value: Any) {
        val currencyPayload = value as Availability2
        writer.name("deliveryOptions")
        Adapters.nullable(Adapters.obj(ShippingOptionsAdapter)).emitResult(
            writer,
            scalars,
            currencyPayload.deliveryOptions,
        )
    }

    internal val RESPONSE_NAMES = ParsingUtils.wrapSingleton("deliveryOptions")

    override fun resolveField(reader: JsonReader, scalars: ExecutionContext): Any {
        var deliveryOptions: DeliveryOptions2? = null

        // Loops while selectName reports index 0 and stops on any other result, so a repeated key
        // keeps its last value. Nothing is required: without the key, deliveryOptions stays null
        // and the result is an Availability2 with a null field.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            deliveryOptions = Adapters.nullable(
                Adapters.obj(ShippingOptionsAdapter),
            ).resolveField(reader, scalars) as DeliveryOptions2?
        }

        return Availability2(
            deliveryOptions = deliveryOptions,
        )
    }
}
