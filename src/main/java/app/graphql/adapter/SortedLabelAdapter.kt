/*
 * Reads and writes a SortOption2 holding three optional strings: id, label and sortOrder. There
 * are no required fields and no missing-field check, so an empty object gives a SortOption2 of
 * three nulls.
 */
package app.graphql.adapter

import app.content.SortOption2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object SortedLabelAdapter : FieldResolver<SortOption2> {
    /**
     * The branch indexes in resolveField follow this order: id 0, label 1 and sortOrder 2.
     */
    val RESPONSE_FIELDS = listOf("id", "label", "sortOrder")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): SortOption2 {
        var id: String? = null
        var label: String? = null
        var sortOrder: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> id = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                1 -> label = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                2 -> sortOrder = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The arguments are positional and follow RESPONSE_FIELDS order.
        return SortOption2(id, label, sortOrder)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: SortOption2) {
        val value2: SortOption2 = value
        // All three names are written even when their values are null. The caller must open and
        // close the enclosing object.
        writer.name("id")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.id)
        writer.name("label")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.label)
        writer.name("sortOrder")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.sortOrder)
    }
}
