/*
 * Adapter for Availability4, an object whose single optional field deliveryOptions is handed to
 * AvailabilityAdapter. fromJson reads fields until selectName reports no recognised name and keeps
 * the last deliveryOptions seen; toJson writes that one name back. Neither method opens or closes
 * the object itself.
 */
package app.graphql.adapter

import app.content.Availability4
import app.content.DeliveryOptions3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapter
import graphql.core.Adapters
import graphql.core.CustomScalarAdapters

internal object DeliveryOptionsAdapter2 : Adapter<Availability4> {
    private val FIELD_NAMES: List<String> = listOf("deliveryOptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Availability4 {
        var deliveryOptions: DeliveryOptions3? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // An absent or null deliveryOptions gives Availability4(null) rather than an
                // error.
                0 -> deliveryOptions = Adapters.nullable(Adapters.obj(AvailabilityAdapter, false)).fromJson(reader, customScalarAdapters) as DeliveryOptions3?
                else -> break
            }
        }
        return Availability4(deliveryOptions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Availability4) {
        writer.name("deliveryOptions")
        Adapters.nullable(Adapters.obj(AvailabilityAdapter, false)).toJson(writer, customScalarAdapters, value.deliveryOptions)
    }
}
