/*
 * Maps a delivery-options JSON object with two optional flags, availableForShipping and
 * availableForPickup, to and from DeliveryOptions4. D loops over the matched names and builds the
 * value once the loop stops. i always writes both names, including when a flag is null.
 */
package app.graphql.adapter

import app.content.DeliveryOptions4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object FulfillmentAdapter : a_2<DeliveryOptions4> {

  val RESPONSE_NAMES = listOf("availableForShipping", "availableForPickup")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): DeliveryOptions4 {
    var availableForShipping: Boolean? = null
    var availableForPickup: Boolean? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // Both flags go through Adapters.NullableBooleanAdapter as optional Booleans, so an absent flag is null rather than
        // false.
        0 -> availableForShipping = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters)
        1 -> availableForPickup = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeliveryOptions4(availableForShipping, availableForPickup)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    value: DeliveryOptions4,
  ) {
    // Each writer.name call must come directly before its value; swapping the two lines of a pair
    // would attach the wrong name to the value.
    writer.name("availableForShipping")
    Adapters.NullableBooleanAdapter.i(writer, customScalarAdapters, value.availableForShipping)
    writer.name("availableForPickup")
    Adapters.NullableBooleanAdapter.i(writer, customScalarAdapters, value.availableForPickup)
  }
}
