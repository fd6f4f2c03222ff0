/*
 * Maps a JSON object with id, count and label to a FacetValue and writes it back in that order. id
 * and count are required, and label is optional.
 */
package app.graphql.adapter

import app.content.FacetValue
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object CountedLabelAdapter2 : FieldResolver<FacetValue> {
    val RESPONSE_FIELDS = listOf("id", "count", "label")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): FacetValue {
        var id: String? = null
        var count: Int? = null
        var label: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> id = Adapters.StringAdapter.read(reader, customScalarAdapters)
                // count uses the non-nullable IntAdapter, matching IntAdapter on the write side.
                1 -> count = Adapters.IntAdapter.read(reader, customScalarAdapters)
                2 -> label = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // These checks run only after the loop, in the order id then count, so the fields may
        // arrive in any order before a missing one is reported.
        id ?: AppText.missingField(reader, "id")
        count ?: AppText.missingField(reader, "count")
        return FacetValue(id, count, label)
    }

    /**
     * Writes only name/value pairs. The enclosing object must already be open on the writer.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: FacetValue) {
        val value2: FacetValue = value
        writer.name("id")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value2.id)
        writer.name("count")
        Adapters.IntAdapter.write(writer, customScalarAdapters, value2.count)
        writer.name("label")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.label)
    }
}
