/*
 * Reads a footer component whose shape depends on its GraphQL __typename. The typename is read
 * first, and when the HomeEnding type condition applies, the same object is read again by
 * HomeEndingAdapter. Writing mirrors this: it emits __typename and then, if present, the
 * HomeEnding fields into the same object.
 */
package app.graphql.adapter

import app.content.OnHomeEnding
import app.content.PageFooterComponent
import app.offer.OfferComposables.evaluateAccess
import app.offer.OfferComposables.fromStrings
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ContentUnionAdapter : FieldResolver<PageFooterComponent> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): PageFooterComponent {
        var typeName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }

        // __typename is required because the fragment check below is decided by it.
        if (typeName == null) throw IllegalStateException("__typename was not found")
        var _onHomeEnding: OnHomeEnding? = null
        // The HomeEnding fields are parsed only when evaluateAccess passes for this typename,
        // given the context's falseVariables and deferredFragmentIdentifiers; otherwise
        // onHomeEnding stays null.
        if (evaluateAccess(fromStrings("HomeEnding"), customScalarAdapters.falseVariables, typeName, customScalarAdapters.deferredFragmentIdentifiers)) {
            // Rewinding returns the reader to the start of this object, so HomeEndingAdapter reads
            // it from the beginning rather than from where the __typename loop stopped.
            reader.rewind()
            _onHomeEnding = HomeEndingAdapter.fromJson(reader, customScalarAdapters)
        }

        return PageFooterComponent(
            typeName,
            _onHomeEnding
        )
    }

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: PageFooterComponent
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.emitResult(writer,customScalarAdapters, value.__typename)

        val res = value.onHomeEnding
        if (res != null) {
            // No name is written before this call, so the HomeEnding fields land beside __typename
            // in the same object.
            HomeEndingAdapter.toJson(writer, customScalarAdapters, res)
        }
    }
}
