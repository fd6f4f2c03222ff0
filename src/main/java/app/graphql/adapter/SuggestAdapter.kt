/*
 * Converts a suggestion response holding one optional suggest object to SuggestData and back, with
 * the nested results handled by ResultsAdapter. Unlike most adapters here it is typed as
 * FieldResolver<SuggestData?>, so callers get a SuggestData from resolveField without casting.
 */
package app.graphql.adapter

import app.content.SuggestData
import app.content.SuggestResults
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

internal object SuggestAdapter : FieldResolver<SuggestData?> {
    val fieldNames = listOf("suggest")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): SuggestData {
        var suggest: SuggestResults? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // The nullable wrapper turns a JSON null suggest into a null property, and an
                // absent key leaves it null too.
                0 -> suggest = Adapters.nullable(Adapters.obj(ResultsAdapter, false)).resolveField(reader,
                        customScalarAdapters) as SuggestResults?
                else -> break
            }
        }

        // Since suggest is optional, an empty object yields a SuggestData with suggest null.
        return SuggestData(
                suggest = suggest
        )
    }

    /**
     * The parameter type admits null, but the cast throws on a null value, so callers must pass a
     * real SuggestData.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: SuggestData?) {
        value as SuggestData

        writer.name("suggest")
        // The nested results are written with the same nullable ResultsAdapter used for reading.
        Adapters.nullable(Adapters.obj(ResultsAdapter, false)).emitResult(writer,
                customScalarAdapters, value.suggest)
    }
}
