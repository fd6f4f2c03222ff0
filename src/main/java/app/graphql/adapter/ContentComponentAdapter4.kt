/*
 * Wraps a single optional contentComponent object and hands its body to
 * TypenameProductListPageAdapter, both when reading into Data3 and when writing it back.
 */
package app.graphql.adapter

import app.content.ContentComponent6
import app.content.Data3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object ContentComponentAdapter4 : a_2<Data3> {

  val RESPONSE_NAMES = listOf("contentComponent")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Data3 {
    var contentComponent: ContentComponent6? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // Unlike the other nested reads here, obj receives true. The read value is cast to
        // ContentComponent6, and a missing entry leaves Data3 holding null.
        0 -> contentComponent = Adapters.nullable(Adapters.obj(TypenameProductListPageAdapter, true)).D(reader, customScalarAdapters) as ContentComponent6?
        else -> break
      }
    }
    return Data3(contentComponent)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    value: Data3,
  ) {
    writer.name("contentComponent")
    Adapters.nullable(Adapters.obj(TypenameProductListPageAdapter, true)).i(writer, customScalarAdapters, value.contentComponent)
  }
}
