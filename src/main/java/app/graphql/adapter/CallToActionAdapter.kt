package app.graphql.adapter

import app.content.ExternalLink4
import app.content.FullAssest
import app.content.InternalLink4
import app.content.Link8
import app.content.ProductListPage6
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

/**
 * The video large card's fullAssest call to action: the same selection as CtaLinkAdapter's fullBleed, read into
 * FullAssest with the link adapters that build its parts. Every field is optional.
 */
object CallToActionAdapter : l6.a_2<FullAssest> {
  @JvmField
  val fieldNames: List<String> = listOf("ctaLabel", "internalLink", "externalLink", "link", "productListPage")

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): FullAssest {
    var ctaLabel: String? = null
    var internalLink: InternalLink4? = null
    var externalLink: ExternalLink4? = null
    var link: Link8? = null
    var productListPage: ProductListPage6? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> ctaLabel = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> internalLink = Adapters.nullable(Adapters.obj(LinkDataAdapter, false)).D(reader, customScalarAdapters)
        2 -> externalLink = Adapters.nullable(Adapters.obj(LinkAdapter5, false)).D(reader, customScalarAdapters) as ExternalLink4?
        3 -> link = Adapters.nullable(Adapters.obj(LinkWithPagesAdapter2, false)).D(reader, customScalarAdapters) as Link8?
        4 -> productListPage = Adapters.nullable(Adapters.obj(PageAdapter5, false)).D(reader, customScalarAdapters) as ProductListPage6?
        else -> break
      }
    }
    return FullAssest(ctaLabel, internalLink, externalLink, link, productListPage)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: FullAssest) {
    writer.name("ctaLabel")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.ctaLabel)
    writer.name("internalLink")
    Adapters.nullable(Adapters.obj(LinkDataAdapter, false)).i(writer, customScalarAdapters, value.internalLink)
    writer.name("externalLink")
    Adapters.nullable(Adapters.obj(LinkAdapter5, false)).i(writer, customScalarAdapters, value.externalLink)
    writer.name("link")
    Adapters.nullable(Adapters.obj(LinkWithPagesAdapter2, false)).i(writer, customScalarAdapters, value.link)
    writer.name("productListPage")
    Adapters.nullable(Adapters.obj(PageAdapter5, false)).i(writer, customScalarAdapters, value.productListPage)
  }
}
