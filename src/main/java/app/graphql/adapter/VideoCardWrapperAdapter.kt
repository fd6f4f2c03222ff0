/*
 * Reads and writes a content component in two passes. resolveField first scans only for __typename
 * and throws if it is absent. When the OfferComposables check accepts that typename, it rewinds
 * the reader and has CardContentAdapter2 decode the whole object as the video card. emitResult
 * writes __typename and then, when the card is set, lets CardContentAdapter2 append its fields to
 * the same object.
 */
package app.graphql.adapter

import app.content.ContentComponent4
import app.content.OnVideoLargeCard2
import app.offer.OfferComposables
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object VideoCardWrapperAdapter : FieldResolver<Any> {
    /**
     * The first pass matches only __typename, and the loop stops once selectName returns an index
     * outside this one-entry list.
     */
    val RESPONSE_KEYS: List<String> = ParsingUtils.wrapSingleton("__typename")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        // Without __typename the fragment check cannot run, so a missing key throws instead of
        // returning a component with no type.
        if (typename == null) throw IllegalStateException("__typename was not found")
        var videoLargeCard: OnVideoLargeCard2? = null
        // Re-read the object as the VideoLargeCard fragment when the typename matches
        if (OfferComposables.evaluateAccess(OfferComposables.fromStrings("VideoLargeCard"),
                customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers)) {
            // The first pass has already moved through the object, so the reader goes back to the
            // start for CardContentAdapter2 to see every field, __typename included.
            reader.rewind()
            videoLargeCard = CardContentAdapter2.fromJson(reader, customScalarAdapters)
        }
        // The typename is kept whether or not the card was decoded, so callers can still tell
        // component kinds apart when the card part is null.
        return ContentComponent4(typename, videoLargeCard)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val value = value as ContentComponent4
        writer.name("__typename")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.__typename)
        // When onVideoLargeCard is null, only __typename is written, and the output object has a
        // single key.
        value.onVideoLargeCard?.also {
            CardContentAdapter2.toJson(writer, customScalarAdapters, it)
        }
    }
}
