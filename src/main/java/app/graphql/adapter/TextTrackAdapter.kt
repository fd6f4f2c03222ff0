/*
 * Converts TextTracks3 to and from a JSON object with eight entries describing a text track: seven
 * optional strings and one flag. D collects values by their index in RESPONSE_NAMES and builds the
 * track after the loop. i writes the same names back in the same order.
 */
package app.graphql.adapter

import app.content.TextTracks3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object TextTrackAdapter : a_2<TextTracks3> {

  /**
   * This order fixes the when branch numbers in D: for example, src is 2, default is 6 and kind is
   * 7.
   */
  val RESPONSE_NAMES = listOf("id", "accountId", "src", "label", "status", "mimeType", "default", "kind")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): TextTracks3 {
    var id: String? = null
    var accountId: String? = null
    var src: String? = null
    var label: String? = null
    var status: String? = null
    var mimeType: String? = null
    var isDefault: Boolean? = null
    var kind: String? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> accountId = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> src = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        3 -> label = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        4 -> status = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        5 -> mimeType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        // Index 6 is the Boolean field; it goes through Adapters.NullableBooleanAdapter while the others use Adapters.NullableStringAdapter.
        6 -> isDefault = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters)
        7 -> kind = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every argument may be null. For example, a JSON object with only src and kind yields a track
    // whose other six fields are null.
    return TextTracks3(id, accountId, src, label, status, mimeType, isDefault, kind)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    value: TextTracks3,
  ) {
    // Writing follows the read order; each name is followed directly by its value, and all eight
    // names are written even when their values are null.
    writer.name("id")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.id)
    writer.name("accountId")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.accountId)
    writer.name("src")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.src)
    writer.name("label")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.label)
    writer.name("status")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.status)
    writer.name("mimeType")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.mimeType)
    // The name written is default, not isDefault, so the output matches what D reads at index 6.
    writer.name("default")
    Adapters.NullableBooleanAdapter.i(writer, customScalarAdapters, value.isDefault)
    writer.name("kind")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.kind)
  }
}
