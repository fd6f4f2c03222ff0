/*
 * Handles Disclaimer5 for the a_2 interface. D collects two optional strings and an optional
 * Boolean from the current JSON object. i writes them back under the same names in the same order.
 */
package app.graphql.adapter

import app.content.Disclaimer5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object DisclaimerAdapter4 : a_2<Any> {
    val RESPONSE_NAMES = listOf("disclaimerHeading", "disclaimerDescription", "includeDisclaimer")

    override fun D(reader: JsonReader, customScalarAdapters: j_2): Disclaimer5 {
        var disclaimerHeading: String? = null
        var disclaimerDescription: String? = null
        // Held as Boolean? so that a missing includeDisclaimer stays null rather than turning into
        // false. Unlike the two string fields, it is read through NullableBooleanAdapter.
        var includeDisclaimer: Boolean? = null
        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> disclaimerHeading = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                1 -> disclaimerDescription = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                2 -> includeDisclaimer = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters) as Boolean?
                else -> break
            }
        }

        return Disclaimer5(
            disclaimerHeading = disclaimerHeading,
            disclaimerDescription = disclaimerDescription,
            includeDisclaimer = includeDisclaimer,
        )
    }

    /**
     * The cast fails with ClassCastException for other types. No field is required, so null values
     * are written as they are.
     */
    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
        value as Disclaimer5

        writer.name("disclaimerHeading")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.disclaimerHeading)

        writer.name("disclaimerDescription")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.disclaimerDescription)

        writer.name("includeDisclaimer")
        Adapters.NullableBooleanAdapter.i(writer, customScalarAdapters, value.includeDisclaimer)
    }
}
