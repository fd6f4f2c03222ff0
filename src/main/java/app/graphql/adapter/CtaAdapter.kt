/*
 * Converts a call-to-action object into a FullAsset holding an optional label and two optional
 * links. The internal link goes through LinkAdapter18 and the external one through LinkAdapter13,
 * and both reading and writing use these same pairs.
 */
package app.graphql.adapter

import app.content.ExternalLink5
import app.content.FullAsset
import app.content.InternalLink
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object CtaAdapter : a_2<Any> {
  /**
   * The indices 0, 1 and 2 choose the label, internal-link and external-link branches
   * respectively.
   */
  val RESPONSE_NAMES: List<String> = listOf("ctaLabel", "internalLink", "externalLink")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    var ctaLabel: String? = null
    var internalLink: InternalLink? = null
    var externalLink: ExternalLink5? = null
    // Both links may be present, absent or null together. Nothing here requires exactly one of
    // them.
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ctaLabel =
            Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        1 -> internalLink =
            Adapters.nullable(Adapters.obj(LinkAdapter18, false)).D(reader,
                customScalarAdapters) as InternalLink?
        2 -> externalLink =
            Adapters.nullable(Adapters.obj(LinkAdapter13,
            false)).D(reader, customScalarAdapters) as ExternalLink5?
        else -> break@loop
      }
    }
    // The arguments are positional, in the order ctaLabel, internalLink, externalLink.
    return FullAsset(ctaLabel, internalLink, externalLink)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, `value`: Any?
      ) {
    // A non-FullAsset value fails at this cast. Otherwise the three fields are written in the same
    // order as RESPONSE_NAMES.
    value as FullAsset
        writer.name("ctaLabel")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.ctaLabel)
        writer.name("internalLink")
        Adapters.nullable(Adapters.obj(LinkAdapter18, false))
        .i(writer,
            customScalarAdapters, value.internalLink)
        writer.name("externalLink")
        Adapters.nullable(Adapters.obj(LinkAdapter13,
        false)).i(writer, customScalarAdapters, value.externalLink)
  }
}
