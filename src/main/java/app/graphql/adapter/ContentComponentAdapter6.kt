package app.graphql.adapter

import app.content.ContentComponentData
import app.content.ContentComponentTopOffers
import graphql.core.Adapters
import l6.a_2
import l6.j_2
import p6.e_2
import p6.f_2

/**
 * The component is nullable and parsed by TopOffersCarouselTypenameAdapter.
 */
object ContentComponentAdapter6 : a_2<Any> {
  val RESPONSE_NAMES: List<String> = listOf("contentComponent")

  override fun D(reader: e_2,
      customScalarAdapters: j_2): Any? {
    var contentComponent: ContentComponentTopOffers? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> contentComponent =
            Adapters.nullable(Adapters.obj(TopOffersCarouselTypenameAdapter,
                true)).D(reader, customScalarAdapters) as ContentComponentTopOffers?
        else -> break@loop
      }
    }
    return ContentComponentData(contentComponent)
  }

  override fun i(writer: f_2,
      customScalarAdapters: j_2, value: Any?) {
    value as ContentComponentData
        writer.name("contentComponent")
        Adapters.nullable(Adapters.obj(TopOffersCarouselTypenameAdapter,
        true)).i(writer, customScalarAdapters,
        value.contentComponent)
  }
}
