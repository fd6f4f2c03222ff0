/*
 * Reads a union value by first finding its __typename, then deciding whether the LargeCardBlock
 * fields apply and, if so, reading the same object again through ContentCardAdapter. The result is
 * a ContentComponent2 that always has the type name and has a card only when the check passed.
 * Writing mirrors this by emitting __typename and then the card fields when a card is present.
 */
package app.graphql.adapter

import app.content.ContentComponent2
import app.offer.OfferComposables
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object UnionTypeAdapter : FieldResolver<Any> {

    /**
     * Only __typename is matched here; other names are left for ContentCardAdapter to read after
     * the rewind.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var typeName: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        // A union value with no __typename cannot be resolved, so reading fails with
        // IllegalStateException.
        typeName ?: throw IllegalStateException("__typename was not found")

        // The LargeCardBlock fields are read only when the typename matches that type.
        val fieldSets = OfferComposables.fromStrings("LargeCardBlock")
        // The decision also takes the context's false variables and deferred fragment identifiers,
        // so the same typename can give different results under different contexts.
        val read = OfferComposables.evaluateAccess(
            fieldSets,
            customScalarAdapters.falseVariables,
            typeName,
            customScalarAdapters.deferredFragmentIdentifiers
        )

        val onLargeCardBlock = if (read) {
            // The loop above has already walked past the object's fields, so the reader goes back
            // to the start of the object before the card adapter reads it.
            reader.rewind()
            ContentCardAdapter.read(reader, customScalarAdapters)
        } else {
            null
        }

        return ContentComponent2(__typename = typeName, onLargeCardBlock = onLargeCardBlock)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val v = value as ContentComponent2
        writer.name("__typename")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, v.__typename)
        val onLargeCardBlock = v.onLargeCardBlock
        // With no card, only __typename is written.
        if (onLargeCardBlock != null) {
            ContentCardAdapter.write(writer, customScalarAdapters, onLargeCardBlock)
        }
    }
}
