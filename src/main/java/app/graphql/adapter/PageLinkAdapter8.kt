/*
 * Converts a link button, holding a link type, title, href and a list of internal page references,
 * to Button2 and back. resolveField reads the fields by name in any order, and none is required.
 * emitResult writes them in the order of FIELD_NAMES. LinkAdapter19 reads and writes each internal
 * page reference through the same nested list adapter in both directions.
 */
package app.graphql.adapter

import app.content.Button2
import app.content.InternalLinkPage as ContentRef7
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

public object PageLinkAdapter8 : FieldResolver<Button2> {
    private val FIELD_NAMES: List<String> = listOf("linkType", "title", "href", "internalLinkPages")

    /**
     * Every field may be absent; no missing-field check follows the loop, so the result simply
     * carries null for it.
     */
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Button2 {
        var _linkType: String? = null
        var _title: String? = null
        var _href: String? = null
        var _internalLinkPages: List<ContentRef7?>? = null
        loop@ while (true) {
          when (reader.selectName(FIELD_NAMES)) {
            0 -> _linkType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
            1 -> _title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
            2 -> _href = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
            // The outer nullable matches the list itself being nullable, and the inner one matches
            // its elements, as in List<ContentRef7?>?; non-null elements go to LinkAdapter19.
            3 -> _internalLinkPages = Adapters.nullable(
              Adapters.list(
                Adapters.nullable(
                  Adapters.obj(
                    LinkAdapter19, false
                  )
                )
              )
            ).resolveField(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        return Button2(
          linkType = _linkType,
          title = _title,
          href = _href,
          internalLinkPages = _internalLinkPages
        )
      }

    public override fun emitResult(
        writer: JsonWriter, customScalarAdapters: ExecutionContext,
        `value`: Button2,
    ) {
        writer.name("linkType")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.linkType)

        writer.name("title")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)

        writer.name("href")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.href)

        // Uses the same nested chain as resolveField, so a change to one needs the same change to
        // the other.
        writer.name("internalLinkPages")
        Adapters.nullable(
          Adapters.list(
            Adapters.nullable(
              Adapters.obj(
                LinkAdapter19, false
              )
            )
          )
        ).emitResult(writer, customScalarAdapters, value.internalLinkPages)
      }
}
