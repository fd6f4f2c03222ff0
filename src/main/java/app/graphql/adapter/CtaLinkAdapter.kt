/*
 * Converts FullBleed, a call-to-action record with a label and up to four kinds of link target, to
 * and from JSON. D matches each incoming key against fieldNames and hands nested objects to
 * InternalLinkAdapter, the aliased ExternalLinkAdapter, InternalLinkAdapter3 and
 * ProductListPageAdapter. i writes all five keys in list order through the same adapters.
 */
package app.graphql.adapter

import app.content.ExternalLink3
import app.content.FullBleed
import app.content.InternalLinkVariant
import app.content.Link7
import app.content.ProductListPage13
import app.graphql.adapter.LinkAdapter4 as ExternalLinkAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object CtaLinkAdapter : l6.a_2<FullBleed> {
  @JvmField
  val fieldNames: List<String> = listOf("ctaLabel", "internalLink", "externalLink", "link", "productListPage")

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): FullBleed {
    var ctaLabel: String? = null
    var internalLink: InternalLinkVariant? = null
    var externalLink: ExternalLink3? = null
    var link: Link7? = null
    var productListPage: ProductListPage13? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> ctaLabel = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        // The result is cast to InternalLinkVariant?, so whatever InternalLinkAdapter returns must
        // be that type or null, or this line throws ClassCastException.
        1 -> internalLink = Adapters.nullable(Adapters.obj(InternalLinkAdapter, false)).D(reader, customScalarAdapters) as InternalLinkVariant?
        2 -> externalLink = Adapters.nullable(Adapters.obj(ExternalLinkAdapter, false)).D(reader, customScalarAdapters)
        3 -> link = Adapters.nullable(Adapters.obj(InternalLinkAdapter3, false)).D(reader, customScalarAdapters) as Link7?
        4 -> productListPage = Adapters.nullable(Adapters.obj(ProductListPageAdapter, false)).D(reader, customScalarAdapters) as ProductListPage13?
        else -> break
      }
    }

    return FullBleed(
      ctaLabel = ctaLabel,
      internalLink = internalLink,
      externalLink = externalLink,
      link = link,
      productListPage = productListPage
    )
  }

  override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: FullBleed) {
    writer.name("ctaLabel")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.ctaLabel)
    writer.name("internalLink")
    // Writing casts the stored value to app.content.ThematicCardLink? before passing it to
    // InternalLinkAdapter, so a non-null internalLink of any other type throws ClassCastException
    // here.
    Adapters.nullable(Adapters.obj(InternalLinkAdapter, false)).i(writer, customScalarAdapters, value.internalLink as app.content.ThematicCardLink?)
    writer.name("externalLink")
    Adapters.nullable(Adapters.obj(ExternalLinkAdapter, false)).i(writer, customScalarAdapters, value.externalLink)
    writer.name("link")
    Adapters.nullable(Adapters.obj(InternalLinkAdapter3, false)).i(writer, customScalarAdapters, value.link)
    writer.name("productListPage")
    Adapters.nullable(Adapters.obj(ProductListPageAdapter, false)).i(writer, customScalarAdapters, value.productListPage)
  }
}
