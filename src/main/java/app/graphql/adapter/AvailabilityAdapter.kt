/*
 * Maps a JSON object with two optional flags, one for shipping and one for pickup, to
 * DeliveryOptions3 and back. fromJson loops on selectName until it gets an index with no branch,
 * filling whichever flags appear. toJson always emits both names, even when a flag is null.
 */
package app.graphql.adapter

import app.content.DeliveryOptions3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AvailabilityAdapter : Adapter<Any> {

    val RESPONSE_NAMES =
        listOf("availableForShipping", "availableForPickup")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var availableForShipping: Boolean? = null
        var availableForPickup: Boolean? = null
        while (true) {
            // A name that is absent leaves its flag null, and if a name appears twice the later
            // value overwrites the earlier one.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> availableForShipping =
                    NullableBooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                1 -> availableForPickup =
                    NullableBooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                else -> break
            }
        }
        return DeliveryOptions3(availableForShipping = availableForShipping,
            availableForPickup = availableForPickup)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        // A value that is not a DeliveryOptions3 makes this cast throw before anything is written.
        value as DeliveryOptions3
        writer.name("availableForShipping")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.availableForShipping)
        writer.name("availableForPickup")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.availableForPickup)
    }
}
