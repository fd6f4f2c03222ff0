/*
 * Decodes a polymorphic content item. It first reads __typename; then, if evaluateAccess accepts
 * the "StoryComponent" condition against the context's falseVariables and
 * deferredFragmentIdentifiers, it rewinds and lets ContentBlockAdapter.readBlock parse the same
 * object. encode writes __typename and appends the StoryComponent fields only when they are
 * present.
 */
package app.graphql.adapter

import app.content.ContentComponent3
import app.content.StoryComponent
import app.offer.evaluateAccess
import app.offer.fromStrings
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object StoryItemAdapter : FieldResolver<ContentComponent3> {

    val fieldNames = listOf("__typename")
    override fun decode(reader: JsonReader, customScalarAdapters: ExecutionContext): ContentComponent3 {
        var typeName: String? = null
        // Reads only while selectName returns 0; the first other result ends the loop.
        while (reader.selectName(fieldNames) == 0) {
            typeName = Adapters.StringAdapter.decode(reader, customScalarAdapters) as String?
        }
        // error throws IllegalStateException, so an object without __typename fails to decode
        // instead of producing a ContentComponent3.
        if (typeName == null) error("__typename was not found")

        // Stays null when the condition is false, giving ContentComponent3(typeName, null).
        var storyComponent: StoryComponent? = null
        if ("StoryComponent".fromStrings().evaluateAccess(
                allowedValues = customScalarAdapters.falseVariables,
                targetValue = typeName,
                mapping = customScalarAdapters.deferredFragmentIdentifiers,
            )
        ) {
            // rewind because we read a field that belongs to a nested fragment.
            reader.rewind()
            storyComponent = ContentBlockAdapter.readBlock(reader, customScalarAdapters)
        }

        return ContentComponent3(typeName, storyComponent)
    }

    override fun encode(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: ContentComponent3) {
        writer.name("__typename")
        Adapters.StringAdapter.encode(writer, customScalarAdapters, value.__typename)

        // The block's fields are written into the same object right after __typename, and only
        // when onStoryComponent is non-null.
        value.onStoryComponent?.let { ContentBlockAdapter.writeBlock(writer, customScalarAdapters, it) }
    }
}
