/*
 * Converts between a JSON object with href and title and an InternalLink, using
 * NullableStringAdapter for both fields in each direction.
 */
package app.graphql.adapter

import app.content.InternalLink
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object LinkAdapter18 : FieldResolver<Any> {
    /**
     * Index 0 is href and index 1 is title in the when of resolveField, so keep the two in step.
     */
    val FIELD_NAMES =
        listOf(
            "href",
            "title",
        )

    override fun resolveField(
        reader: JsonReader,
        customScalarAdapters: ExecutionContext,
    ): InternalLink {
        var href: String? = null
        var title: String? = null

        while (true) {
            // Reading ends at the first result other than 0 or 1, and a missing href or title
            // stays null. For {"title":"Home"} the result has href null and title Home.
            when (reader.selectName(FIELD_NAMES)) {
                0 ->
                    href =
                        Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 ->
                    title =
                        Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else ->
                    return InternalLink(
                        href = href,
                        title = title,
                    )
            }
        }
    }

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: Any,
    ) {
        // The cast throws ClassCastException when the value is not an InternalLink.
        val result = value as InternalLink

        // Names are written in the same order as FIELD_NAMES. Both values go through
        // NullableStringAdapter, so a null one is written as null.
        writer.name("href")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, result.href)
        writer.name("title")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, result.title)
    }
}
