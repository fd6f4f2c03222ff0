/*
 * Reads and writes DeliveryOptions as a JSON object with two nullable booleans. D accepts the keys
 * in either order, and i always writes availableForPickup before availableForShipping.
 */
package app.graphql.adapter

import app.content.DeliveryOptions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

@Suppress("UNCHECKED_CAST")
object AvailabilityAdapter5 : a_2<DeliveryOptions> {
  val FIELD_NAMES = listOf("availableForPickup", "availableForShipping")
  override fun D(reader: JsonReader, customScalarAdapters: j_2): DeliveryOptions {
    var _availableForPickup: Boolean? = null
    var _availableForShipping: Boolean? = null
    // The loop ends on any index other than 0 or 1. A key seen twice keeps its last value, and a
    // key never seen leaves its flag null; for example, {"availableForShipping":true} gives
    // DeliveryOptions(null, true).
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _availableForPickup = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters)
        1 -> _availableForShipping = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeliveryOptions(_availableForPickup, _availableForShipping)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: DeliveryOptions) {
    writer.name("availableForPickup")
    Adapters.NullableBooleanAdapter.i(writer, customScalarAdapters, value.availableForPickup)
    writer.name("availableForShipping")
    Adapters.NullableBooleanAdapter.i(writer, customScalarAdapters, value.availableForShipping)
  }

}
