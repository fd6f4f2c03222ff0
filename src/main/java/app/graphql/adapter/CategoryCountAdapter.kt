/*
 * Maps the JSON object with keys id, count and label to LabeledCount and back, with RESPONSE_NAMES
 * giving each key's branch index in resolveField.
 */
package app.graphql.adapter

import app.content.LabeledCount
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

internal object CategoryCountAdapter : FieldResolver<Any> {
    override fun emitResult(writer: JsonWriter, scalars: ExecutionContext, value: Any) {
        val currencyPayload = value as LabeledCount
        writer.name("id")
        Adapters.StringAdapter.emitResult(writer, scalars, currencyPayload.id)
        writer.name("count")
        Adapters.IntAdapter.emitResult(writer, scalars, currencyPayload.count)
        writer.name("label")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.label)
    }

    internal val RESPONSE_NAMES = listOf(
        "id",
        "count",
        "label",
    )

    /**
     * Reads keys until selectName gives a value outside 0..2, then builds the LabeledCount. Both
     * id and count are required: if either was never read or was null, it goes to
     * AppText.missingField with its JSON name, while a missing label simply stays null. Example:
     * {"id":"a","count":3} yields id a, count 3 and label null.
     */
    override fun resolveField(reader: JsonReader, scalars: ExecutionContext): Any {
        var id: String? = null
        var count: Int? = null
        var label: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolveField(reader, scalars) as String?
                1 -> count = Adapters.IntAdapter.resolveField(reader, scalars) as Int?
                2 -> label = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                else -> return LabeledCount(
                    id = id ?: AppText.missingField(reader, "id"),
                    count = count ?: AppText.missingField(reader, "count"),
                    label = label,
                )
            }
        }
    }
}
