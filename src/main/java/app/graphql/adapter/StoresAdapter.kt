/*
 * Maps an object with an optional stores list to and from StoreListForSkusAvailability, reading
 * and writing each entry through StoreAdapter. Both the list and its entries may be null. Reading
 * loops while selectName returns 0; with one listed name, any other result means the object is
 * done. A missing stores field yields a null list.
 */
package app.graphql.adapter

import app.content.Store
import app.content.StoreListForSkusAvailability
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import graphql.core.list
import graphql.core.nullable
import graphql.core.obj

object StoresAdapter : FieldResolver<Any> {

    val RESPONSE_NAMES = listOf("stores")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var stores: List<Store?>? = null

        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // A repeated stores field replaces the earlier list rather than merging with it.
            stores = nullable(list(adapter = nullable(obj(adapter = StoreAdapter)))).resolveField(reader, customScalarAdapters) as List<Store?>?
        }
        return StoreListForSkusAvailability(stores)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val storeListForSkusAvailability = value as StoreListForSkusAvailability
        writer.name("stores")
        nullable(list(adapter = nullable(obj(adapter = StoreAdapter)))).emitResult(writer, customScalarAdapters, storeListForSkusAvailability.stores)
    }
}
