/*
 * Converts ProductFeatures5 to and from JSON, with one optional boolean named autoRefresh. D reads
 * names until selectName returns anything but 0 and then builds the object. i writes the same
 * single field.
 */
package app.graphql.adapter

import app.content.ProductFeatures5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/**
 * [ProductFeatures5] adapter.
 */
object AutoRefreshAdapter: a_2<Any> {
    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
        var autoRefresh: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> autoRefresh = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters)
                else ->
                    return ProductFeatures5(
                        autoRefresh = autoRefresh,
                    )
            }
        }
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any?) {
        // This cast throws ClassCastException for null or for any type other than
        // ProductFeatures5, before anything is written.
        value as ProductFeatures5
        writer.name("autoRefresh")
        Adapters.NullableBooleanAdapter.i(writer, customScalarAdapters, value.autoRefresh)
    }

    @JvmField
    val RESPONSE_FIELDS = listOf("autoRefresh")
}
