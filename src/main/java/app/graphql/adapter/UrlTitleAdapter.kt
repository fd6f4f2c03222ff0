/*
 * Converts an object with an optional url and title into PlpHeaderImage2 and writes it back in the
 * same two-field layout.
 */
package app.graphql.adapter

import app.content.PlpHeaderImage2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlTitleAdapter : Adapter<Any> {

    val RESPONSE_NAMES =
        listOf("url", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var url: String? = null
        var title: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 fills url and index 1 fills title. A name that never appears, or that
                // carries JSON null, leaves its local null in the built PlpHeaderImage2.
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        return PlpHeaderImage2(url = url, title = title)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        // The cast fails for anything that is not a PlpHeaderImage2. On success, url and title are
        // both written, and null ones become JSON null.
        value as PlpHeaderImage2
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
