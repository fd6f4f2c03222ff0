/*
 * Converts between a JSON link object and Link7, which holds three optional strings plus
 * internalLinkPages, a list whose entries are read and written by PageLinkAdapter2. resolveField
 * gathers the four fields in any order and builds Link7 once selectName yields no further known
 * name. emitResult writes the four names back in FIELD_NAMES order.
 */
package app.graphql.adapter

import app.content.InternalLinkPage33
import app.content.Link7
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object InternalLinkAdapter3 : FieldResolver<Any> {
  private val FIELD_NAMES: List<String> = listOf(
      "linkType",
      "title",
      "href",
      "internalLinkPages"
  )

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Link7 {

    var linkType0: String? = null
    var title1: String? = null
    var href2: String? = null
    var internalLinkPages3: List<InternalLinkPage33?>? = null
    do {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> linkType0 = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        1 -> title1 = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        2 -> href2 = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        // Both the list and each entry are wrapped in nullable, so internalLinkPages may be null
        // as a whole and may also hold null elements, matching its List<InternalLinkPage33?>?
        // type.
        3 -> internalLinkPages3 = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageLinkAdapter2, false)))).resolveField(reader, customScalarAdapters)
        else -> return Link7(
            internalLinkPages = internalLinkPages3,
            linkType = linkType0,
            title = title1,
            href = href2
        )
      }
    } while (true)
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
    value as Link7
    writer.name("linkType")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.linkType)

    writer.name("title")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)

    writer.name("href")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.href)

    writer.name("internalLinkPages")
    // The writer uses the same nullable(list(nullable(obj(PageLinkAdapter2)))) chain as the
    // reader, and the value is cast to List<InternalLinkPage33?>? to match that chain.
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageLinkAdapter2, false)))).emitResult(writer, customScalarAdapters, value.internalLinkPages as List<app.content.InternalLinkPage33?>?)

  }
}
