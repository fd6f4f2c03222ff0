/*
 * Converts a disclaimer object to Disclaimer3 and back, using the same three optional names as the
 * Disclaimer2 mapping. fromJson collects the heading, description and flag from an already opened
 * object. toJson writes them in list order with explicit nulls. Because nothing is required, an
 * empty object still produces a Disclaimer3 of three nulls.
 */
package app.graphql.adapter

import app.content.Disclaimer3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object DisclaimerAltAdapter : Adapter<Disclaimer3> {
  /**
   * fromJson's when branches rely on these positions, so swapping two names here would swap the
   * fields they fill.
   */
  private val fieldNames = listOf(
    "disclaimerHeading",
    "disclaimerDescription",
    "includeDisclaimer",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Disclaimer3 {
    var disclaimerHeading: String? = null
    var disclaimerDescription: String? = null
    var includeDisclaimer: Boolean? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> disclaimerHeading = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> disclaimerDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The flag is read as a nullable Boolean, so a missing key leaves it null rather than
        // false.
        2 -> includeDisclaimer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Disclaimer3(
      disclaimerHeading = disclaimerHeading,
      disclaimerDescription = disclaimerDescription,
      includeDisclaimer = includeDisclaimer
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Disclaimer3,
  ) {
    // Writes the keys in fieldNames order inside an object the caller has already opened.
    writer.name("disclaimerHeading")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclaimerHeading)
    writer.name("disclaimerDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclaimerDescription)
    writer.name("includeDisclaimer")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.includeDisclaimer)
  }
}
