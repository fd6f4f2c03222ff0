/*
 * Maps a Disclaimer4 to and from a JSON object with two optional strings and an optional boolean
 * flag. Reading fills whichever of the three keys appear, in any order, and leaves the rest null.
 * Writing always emits all three names in KEYS order.
 */
package app.graphql.adapter

import app.content.Disclaimer4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

public object DisclaimerAdapter2 : a_2<Disclaimer4> {
  public val KEYS = listOf(
        "disclaimerHeading", "disclaimerDescription", "includeDisclaimer"
    )

  override fun D(reader: JsonReader, customScalarAdapters: j_2):
      Disclaimer4 {
    var disclaimerHeading: String? = null
    var disclaimerDescription: String? = null
    var includeDisclaimer: Boolean? = null

    while (true) {
      // A key repeated in the input keeps its last value; for example, includeDisclaimer true
      // followed by includeDisclaimer false gives false.
      when(reader.selectName(KEYS)) {
        0 -> disclaimerHeading = 
            Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        1 -> disclaimerDescription = 
            Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        2 -> includeDisclaimer = 
            Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters) as Boolean?
        else -> break
      }
    }

    // No field is required, so an empty object yields a Disclaimer4 with all three values null.
    return Disclaimer4(
	disclaimerHeading = disclaimerHeading,
	disclaimerDescription = disclaimerDescription,
	includeDisclaimer = includeDisclaimer
)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    `value`: Disclaimer4
  ) {
    writer.name("disclaimerHeading")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.disclaimerHeading)
    writer.name("disclaimerDescription")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.disclaimerDescription)
    writer.name("includeDisclaimer")
    Adapters.NullableBooleanAdapter.i(writer, customScalarAdapters, value.includeDisclaimer)
  }
}
