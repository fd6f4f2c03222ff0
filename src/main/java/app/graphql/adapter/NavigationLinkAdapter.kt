/*
 * Converts a Link6 to and from JSON with the keys linkType and internalLinkPages. i writes the
 * nullable linkType string and then the list, sending each element through ContentRefAdapter4. D
 * reads until selectName returns neither 0 nor 1. Both fields are optional, so Link6 is built from
 * whichever keys appeared.
 */
package app.graphql.adapter

import app.content.InternalLinkPage8
import app.content.Link6
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/** Deserializes [Link6] from JSON. */
object NavigationLinkAdapter : a_2<Any> {
  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
    value as Link6
    writer.name("linkType")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.linkType)
    writer.name("internalLinkPages")
      // The same nested adapter chain appears in D, so the written form matches what D reads back.
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(
    ContentRefAdapter4, false)))).i(writer, customScalarAdapters, value.internalLinkPages)
  }

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    var linkType: String? = null
    var internalLinkPages: List<InternalLinkPage8?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> linkType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        // The elements are the InternalLinkPage8s that ContentRefAdapter4 reads, Link6.internalLinkPages' element type.
        1 -> internalLinkPages =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentRefAdapter4,
                false)))).D(reader,
                customScalarAdapters) as List<InternalLinkPage8?>?
    else -> break
      }
    }
    return Link6(
      linkType = linkType,
      internalLinkPages = internalLinkPages
    )
  }

  /**
   * In D's when, index 0 is linkType and index 1 is internalLinkPages.
   */
  val RESPONSE_NAMES = listOf("linkType", "internalLinkPages")
}
