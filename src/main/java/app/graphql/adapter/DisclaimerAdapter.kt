/*
 * Maps a disclaimer object with three optional fields between Apollo JSON and Disclaimer2.
 * fromJson reads names from an already opened object into locals and then builds the result.
 * toJson writes the same names in the same order, including explicit nulls. No field is required,
 * so an empty object gives a Disclaimer2 whose three fields are all null.
 */
package app.graphql.adapter

import app.content.Disclaimer2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object DisclaimerAdapter : Adapter<Disclaimer2> {
  /**
   * These indices must match the when branches in fromJson: 0 is the heading, 1 the description
   * and 2 the flag.
   */
  private val fieldNames = listOf(
    "disclaimerHeading",
    "disclaimerDescription",
    "includeDisclaimer",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Disclaimer2 {
    var disclaimerHeading: String? = null
    var disclaimerDescription: String? = null
    var includeDisclaimer: Boolean? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> disclaimerHeading = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> disclaimerDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // includeDisclaimer stays a nullable Boolean, so an absent key yields null rather than
        // false.
        2 -> includeDisclaimer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Disclaimer2(
      disclaimerHeading = disclaimerHeading,
      disclaimerDescription = disclaimerDescription,
      includeDisclaimer = includeDisclaimer
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Disclaimer2,
  ) {
    // Only names and values are emitted here, so the caller must already have begun the enclosing
    // object.
    writer.name("disclaimerHeading")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclaimerHeading)
    writer.name("disclaimerDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclaimerDescription)
    writer.name("includeDisclaimer")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.includeDisclaimer)
  }
}
