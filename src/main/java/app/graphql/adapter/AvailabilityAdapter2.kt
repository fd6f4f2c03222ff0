/*
 * Reads and writes the AvailabilityDetails response shape. resolveField first scans only the
 * __typename key. When the type condition for Availability passes, it rewinds the reader and hands
 * the whole object to DeliveryOptionsAdapter4 to fill onAvailability. emitResult mirrors this: it
 * writes __typename, then lets DeliveryOptionsAdapter4 write the fragment fields into the same
 * object when onAvailability is present.
 */
package app.graphql.adapter

import app.content.Availability
import app.content.AvailabilityDetails
import app.offer.OfferComposables
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object AvailabilityAdapter2 : FieldResolver<AvailabilityDetails> {
    val RESPONSE_NAMES = OfferComposables.wrapSingleton("__typename")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): AvailabilityDetails {
        var typename: String? = null
        var onAvailability: Availability? = null
        while (true) {
            // Index 0 is __typename and any other result ends the scan, so the reader must be
            // rewound before the fragment can read the same object.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }

        check(typename != null) { "__typename was not found" }

        if (ParsingUtils.evaluateAccess(ParsingUtils.fromStrings("Availability"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers)) {
            reader.rewind()
            onAvailability = DeliveryOptionsAdapter4.readFrom(reader, customScalarAdapters)
        }

        return AvailabilityDetails(typename, onAvailability)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: AvailabilityDetails) {
        writer.name("__typename")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.__typename)

        value.onAvailability?.also { DeliveryOptionsAdapter4.writeTo(writer, customScalarAdapters, it) }
    }
}
