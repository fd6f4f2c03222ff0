/*
 * Serialises a content link made of three optional strings plus an optional list of optional
 * linked pages, whose items go through PageLinkAdapter7. emitResult and resolveField build the
 * same nullable-list-of-nullable-object chain, so writing and reading stay mirrored. resolveField
 * fills locals by name index and returns a ContentLink once an unlisted index comes back. No field
 * is required.
 */
package app.graphql.adapter

import app.content.ContentLink
import app.content.InternalLinkPageFull as FlyoutPaneContent
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object LinkAdapter16 : FieldResolver<Any?> {
  val fieldNames = listOf("linkType", "title", "href", "internalLinkPages")

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: Any?
  ) {
    val action = value as ContentLink
    writer.name("linkType")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, action.linkType)
    writer.name("title")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, action.title)
    writer.name("href")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, action.href)
    writer.name("internalLinkPages")
    // Each list element goes through PageLinkAdapter7; the outer nullable and list wrappers must
    // match those built in resolveField.
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageLinkAdapter7, false))))
        .emitResult(writer, customScalarAdapters, action.internalLinkPages)
  }

  override fun resolveField(
    reader: JsonReader,
    customScalarAdapters: ExecutionContext
  ): ContentLink {
    var linkType: String? = null
    var title: String? = null
    var href: String? = null
    // Elements are typed with the FlyoutPaneContent alias, which is InternalLinkPageFull imported
    // under another name.
    var internalLinkPages: List<FlyoutPaneContent?>? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> linkType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        1 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        2 -> href = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        // The chain's result is cast to the list type that ContentLink holds.
        3 -> internalLinkPages = Adapters.nullable(Adapters.list(
            Adapters.nullable(Adapters.obj(PageLinkAdapter7, false))))
            .resolveField(reader, customScalarAdapters) as List<FlyoutPaneContent?>?
        else -> {
          return ContentLink(
            linkType = linkType,
            title = title,
            href = href,
            internalLinkPages = internalLinkPages
          )
        }
      }
    }
  }
}
