/*
 * Converts between a JSON object and a Disclaimer22 made of a heading, a description and an
 * include flag. Every key is optional when read, and emitResult writes all three keys in
 * FIELD_NAMES order.
 */
package app.graphql.adapter

import app.content.Disclaimer22
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object DisclaimerAdapter3 : FieldResolver<Any> {

    /** Field names; the index of a name selects its branch in [resolveField]. */
    val FIELD_NAMES = listOf("disclaimerHeading", "disclaimerDescription", "includeDisclaimer")

    /**
     * includeDisclaimer is read with the nullable boolean adapter and is not checked after the
     * loop, so a missing key or an explicit null leaves it null.
     */
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Disclaimer22 {

        var disclaimerHeading: String? = null
        var disclaimerDescription: String? = null
        var includeDisclaimer: Boolean? = null

        // Keys may come in any order, for example "includeDisclaimer" (index 2) before
        // "disclaimerHeading" (index 0). The loop stops on the first result outside 0 to 2.
        while (true) {

            when (reader.selectName(DisclaimerAdapter3.FIELD_NAMES)) {

                0 -> disclaimerHeading = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> disclaimerDescription = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> includeDisclaimer = Adapters.NullableBooleanAdapter.resolveField(reader, customScalarAdapters)
                else -> break

            }
        }
        // Named arguments send each value to its matching parameter, whatever order the
        // constructor declares them in.
        return Disclaimer22(includeDisclaimer = includeDisclaimer, disclaimerHeading = disclaimerHeading, disclaimerDescription = disclaimerDescription)

    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {

        value as Disclaimer22

        // The output always holds all three keys, in the same order as FIELD_NAMES.
        writer.name("disclaimerHeading");
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.disclaimerHeading);

        writer.name("disclaimerDescription");
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.disclaimerDescription);

        writer.name("includeDisclaimer");
        Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, value.includeDisclaimer);

    }

}
