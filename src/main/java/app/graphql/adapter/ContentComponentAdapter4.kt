package app.graphql.adapter

import app.content.ContentComponent6
import app.content.Data3
import graphql.core.Adapters
import l6.a_2
import l6.j_2
import p6.e_2
import p6.f_2

object ContentComponentAdapter4 : a_2<Data3> {

  /**
   * The position of each name in this list is the index B0 returns, so the when branches below
   * depend on this order.
   */
  val RESPONSE_NAMES = listOf("contentComponent")

  override fun D(reader: e_2, customScalarAdapters: j_2): Data3 {
    var contentComponent: ContentComponent6? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // The nested adapter is wrapped as nullable, so an absent or null contentComponent leaves
        // Data3 holding null rather than failing.
        0 -> contentComponent = Adapters.nullable(Adapters.obj(TypenameProductListPageAdapter, true)).D(reader, customScalarAdapters) as ContentComponent6?
        else -> break
      }
    }
    return Data3(contentComponent)
  }

  override fun i(
    writer: f_2,
    customScalarAdapters: j_2,
    value: Data3,
  ) {
    writer.name("contentComponent")
    Adapters.nullable(Adapters.obj(TypenameProductListPageAdapter, true)).i(writer, customScalarAdapters, value.contentComponent)
  }
}
