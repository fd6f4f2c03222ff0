/*
 * Converts InternalLink2, a link with optional linkType, title and href strings, to and from JSON.
 * It uses the nullable string adapter on both sides, so every field may be null in either
 * direction.
 */
package app.graphql.adapter

import app.content.InternalLink2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object SimpleLinkAdapter : FieldResolver<InternalLink2> {

        /**
         * The when branches 0 to 2 rely on this order: linkType, title, href.
         */
        val RESPONSE_NAMES = listOf(
            "linkType",
            "title",
            "href"
        )

        /**
         * There are no required fields and no error path. For example, an object with only href
         * gives InternalLink2(null, null, href).
         */
        override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): InternalLink2 {
            var linkType: String? = null
            var title: String? = null
            var href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> linkType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                    1 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                    2 -> href = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                    else -> {
                        return InternalLink2(
                            linkType,
                            title,
                            href
                        )
                    }
                }
            }
        }


        /**
         * Writes all three names every time, even when a value is null, so the output carries the
         * same keys that resolveField reads.
         */
        override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: InternalLink2) {
            writer.name("linkType")
            Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.linkType)
            writer.name("title")
            Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)
            writer.name("href")
            Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.href)
        }
}
