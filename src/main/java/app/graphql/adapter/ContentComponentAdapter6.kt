/*
 * Wraps one nullable contentComponent field in a ContentComponentData. Reading and writing both
 * delegate that field to TopOffersCarouselTypenameAdapter through Adapters.obj with true, where
 * the neighbouring list and link adapters pass false.
 */
package app.graphql.adapter

import app.content.ContentComponentData
import app.content.ContentComponentTopOffers
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object ContentComponentAdapter6 : a_2<Any> {
  val RESPONSE_NAMES: List<String> = listOf("contentComponent")

  override fun D(reader: JsonReader,
      customScalarAdapters: j_2): Any? {
    var contentComponent: ContentComponentTopOffers? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A null or absent contentComponent leaves the local null, and ContentComponentData is
        // still built around it.
        0 -> contentComponent =
            Adapters.nullable(Adapters.obj(TopOffersCarouselTypenameAdapter,
                true)).D(reader, customScalarAdapters) as ContentComponentTopOffers?
        else -> break@loop
      }
    }
    return ContentComponentData(contentComponent)
  }

  override fun i(writer: JsonWriter,
      customScalarAdapters: j_2, value: Any?) {
    // The cast throws ClassCastException for any other type before anything is written.
    value as ContentComponentData
        writer.name("contentComponent")
        Adapters.nullable(Adapters.obj(TopOffersCarouselTypenameAdapter,
        true)).i(writer, customScalarAdapters,
        value.contentComponent)
  }
}
