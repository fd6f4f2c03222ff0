/*
 * Converts a Link4, with linkType, title, href and a list of internal page references, between
 * JSON and its model, much as PageLinkAdapter8 does for Button2 but with ContentRefAdapter5
 * handling each reference. No field is required: resolveField leaves absent ones null, and
 * emitResult writes all four names in the order of FIELD_NAMES.
 */
package app.graphql.adapter

import app.content.InternalLinkPage5 as ContentRef5
import app.content.Link4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

public object PageLinkListAdapter : FieldResolver<Link4> {
  private val FIELD_NAMES: List<String> = listOf("linkType", "title", "href", "internalLinkPages")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext):
      Link4 {
    var _linkType: String? = null
    var _title: String? = null
    var _href: String? = null
    // Typed through the alias ContentRef5 for InternalLinkPage5, the same element type that
    // emitResult casts value.internalLinkPages to.
    var _internalLinkPages: List<ContentRef5?>? = null
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _linkType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        1 -> _title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        2 -> _href = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        3 -> _internalLinkPages = Adapters.nullable(
          Adapters.list(
            Adapters.nullable(
              Adapters.obj(
                ContentRefAdapter5, false
              )
            )
          )
        ).resolveField(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return Link4(
      linkType = _linkType,
      title = _title,
      href = _href,
      internalLinkPages = _internalLinkPages
    )
  }

  override fun emitResult(
    writer: JsonWriter, customScalarAdapters: ExecutionContext,
    `value`: Link4,
  ) {
    writer.name("linkType")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.linkType)

    writer.name("title")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)

    writer.name("href")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.href)

    writer.name("internalLinkPages")
    // value.internalLinkPages is cast to a nullable list of nullable InternalLinkPage5 before the
    // nested adapter writes it; that adapter is built as on read, with ContentRefAdapter5.
    Adapters.nullable(
      Adapters.list(
        Adapters.nullable(
          Adapters.obj(
            ContentRefAdapter5, false
          )
        )
      )
    ).emitResult(writer, customScalarAdapters, value.internalLinkPages as List<app.content.InternalLinkPage5?>?)
  }
}
