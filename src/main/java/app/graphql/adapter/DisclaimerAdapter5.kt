/*
 * Maps a disclaimer object with three optional fields to and from Disclaimer. resolveField reads
 * whichever of disclaimerHeading, disclaimerDescription and includeDisclaimer appear and leaves
 * the missing ones null. emitResult writes all three keys in the order of RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.content.Disclaimer
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object DisclaimerAdapter5 : FieldResolver<Disclaimer> {
    val RESPONSE_NAMES = listOf("disclaimerHeading", "disclaimerDescription", "includeDisclaimer")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Disclaimer {
        var disclaimerHeading: String? = null
        var disclaimerDescription: String? = null
        var includeDisclaimer: Boolean? = null

        while (true) {
            // No field is required, so an empty object yields a Disclaimer whose three values are
            // all null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> disclaimerHeading = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> disclaimerDescription = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> includeDisclaimer = Adapters.NullableBooleanAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }

        // The constructor takes includeDisclaimer first, unlike the key order. The Boolean
        // position is type-checked, but swapping the two string arguments would compile without
        // complaint.
        return Disclaimer(includeDisclaimer, disclaimerHeading, disclaimerDescription)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Disclaimer) {
        writer.name("disclaimerHeading")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.disclaimerHeading)

        writer.name("disclaimerDescription")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.disclaimerDescription)

        writer.name("includeDisclaimer")
        Adapters.NullableBooleanAdapter.emitResult(writer, customScalarAdapters, value.includeDisclaimer)
    }
}
