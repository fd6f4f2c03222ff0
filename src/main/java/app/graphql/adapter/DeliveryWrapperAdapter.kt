/*
 * Wraps a single deliveryOptions object in Availability3. D reads it through
 * DeliveryOptionsAdapter and i writes it back the same way, so the two nested adapter chains must
 * stay identical.
 */
package app.graphql.adapter

import app.content.Availability3
import app.content.DeliveryOptions4
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object DeliveryWrapperAdapter : a_2<Any> {

    val FIELD_NAMES = ParsingUtils.wrapSingleton("deliveryOptions")
    /**
     * If deliveryOptions is absent or null, D still returns Availability3(null) instead of
     * failing.
     */
    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any {
        var deliveryOptions: DeliveryOptions4? = null

        // Reads fields until the reader reports an index outside FIELD_NAMES
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> deliveryOptions = Adapters.nullable(Adapters.obj(DeliveryOptionsAdapter, false)).D(reader, customScalarAdapters) as DeliveryOptions4?
                else -> break
            }
        }

        return Availability3(deliveryOptions)
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
        val availability = value as Availability3

        // The key is written even when deliveryOptions is null.
        writer.name("deliveryOptions")
        Adapters.nullable(Adapters.obj(DeliveryOptionsAdapter, false))
            .i(writer, customScalarAdapters, availability.deliveryOptions)
    }

}
