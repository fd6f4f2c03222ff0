/*
 * Maps a one-key image object such as {"url": "a.png"} to NavImage1 and back. A JSON null or an
 * absent key gives a null url, and writing uses the nullable string adapter so that null
 * round-trips.
 */
package app.graphql.adapter

import app.content.NavImage1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

internal object UrlAdapter4 : FieldResolver<Any?> {
    val fieldNames = listOf("url")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var url: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> url = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }

        return NavImage1(
                url = url
        )
    }

    /**
     * The cast throws on a null value or on anything other than NavImage1.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) {
        value as NavImage1

        writer.name("url")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.url)
    }
}
