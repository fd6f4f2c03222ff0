/*
 * Wraps a single optional deliveryOptions object in Availability6. The nested object is read and
 * written through AvailabilityAdapter5, and null stays null in both directions.
 */
package app.graphql.adapter

import app.support.ParsingUtils
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import app.content.Availability6
import app.content.DeliveryOptions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeliveryOptionsAdapter3 : FieldResolver<Availability6> {

    val RESPONSE_KEYS = ParsingUtils.wrapSingleton("deliveryOptions")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Availability6 {
        // can be null
        var deliveryOptions: DeliveryOptions? = null

        loop@ while (true) {
            // Any result other than 0 ends the scan. If deliveryOptions never appeared,
            // Availability6 receives null.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> deliveryOptions =
                    Adapters.nullable(Adapters.obj(AvailabilityAdapter5, false)).resolveField(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return Availability6(deliveryOptions)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Availability6) {
        writer.name("deliveryOptions")
        // The name is always written, even when value.deliveryOptions is null, and the nullable
        // adapter is left to write the value.
        Adapters.nullable(Adapters.obj(AvailabilityAdapter5, false)).emitResult(writer, customScalarAdapters, value.deliveryOptions)
    }
}
