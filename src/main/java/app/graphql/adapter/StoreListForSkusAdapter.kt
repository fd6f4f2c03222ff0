/*
 * Wraps the single storeListForSkusAvailability field in Data2 and delegates the object itself to
 * StoresAdapter in both directions.
 */
package app.graphql.adapter

import app.content.Data2
import app.content.StoreListForSkusAvailability
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapter
import graphql.core.CustomScalarAdapters
import graphql.core.nullable
import graphql.core.obj

object StoreListForSkusAdapter : Adapter<Data2> {
  val responseNames = listOf("storeListForSkusAvailability")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
    var storeSkuAvailability: StoreListForSkusAvailability? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        // The nullable wrapper lets a JSON null or an absent field give a null property; the cast
        // throws ClassCastException if StoresAdapter yields another type.
        0 -> storeSkuAvailability = StoresAdapter.obj(false).nullable().fromJson(
          reader,
          customScalarAdapters
        ) as StoreListForSkusAvailability?
        else -> break
      }
    }

    return Data2(
      storeListForSkusAvailability = storeSkuAvailability
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
    // The name is written on every call, whatever the value.
    writer.name("storeListForSkusAvailability")
    StoresAdapter.obj(false).nullable().toJson(
      writer,
      customScalarAdapters,
      value.storeListForSkusAvailability
    )
  }
}
