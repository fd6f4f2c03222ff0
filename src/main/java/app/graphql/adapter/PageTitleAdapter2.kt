/*
 * Maps a JSON object holding only an optional pageTitle string to InternalLinkPageTitle and writes
 * it back.
 */
package app.graphql.adapter

import app.content.InternalLinkPageTitle
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object PageTitleAdapter2 : l6.a_2<Any> {
    val RESPONSE_NAMES = listOf("pageTitle")

    override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Any {
        var pageTitle: String? = null

        // A repeated pageTitle key keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pageTitle = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        // A missing or null pageTitle gives InternalLinkPageTitle(null), so an empty object still
        // reads successfully.
        return InternalLinkPageTitle(pageTitle)
    }

    override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: Any) {
        // Any value that is not an InternalLinkPageTitle fails this cast.
        val _value = value as InternalLinkPageTitle
        writer.name("pageTitle")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.pageTitle)
    }
}
