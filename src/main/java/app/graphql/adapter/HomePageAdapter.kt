/*
 * Reads and writes a home-page entry from GraphQL JSON in two passes. resolveField first scans the
 * object only for __typename and throws if it is absent. When the OfferComposables check accepts
 * that typename, it rewinds the reader and hands the whole object to PageAdapter to fill
 * onHomePage. emitResult mirrors this: it writes __typename, then lets PageAdapter append its
 * fields to the same object when onHomePage is set.
 */
package app.graphql.adapter

import app.content.HomePage
import app.content.HomePageEntry
import app.offer.OfferComposables
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object HomePageAdapter : FieldResolver<HomePageEntry> {
    /**
     * The first pass matches only __typename; the loop stops as soon as selectName returns an
     * index outside this one-entry list, which leaves the remaining fields for PageAdapter after
     * the rewind.
     */
    val RESPONSE_KEYS: List<String> = ParsingUtils.wrapSingleton("__typename")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): HomePageEntry {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        // __typename is the one required value, because the fragment check needs it, so a missing
        // key throws rather than returning a partial entry.
        if (typename == null) throw IllegalStateException("__typename was not found")
        var onHomePage: HomePage? = null
        // Re-read the object as the HomePage fragment when the typename matches
        if (OfferComposables.evaluateAccess(OfferComposables.fromStrings("HomePage"),
                customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers)) {
            // The first pass has already consumed part of the object, so the reader must go back
            // to the object's start for PageAdapter to see every field.
            reader.rewind()
            onHomePage = PageAdapter.fromJson(reader, customScalarAdapters)
        }
        return HomePageEntry(typename, onHomePage)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: HomePageEntry) {

        writer.name("__typename")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.__typename)
        // With onHomePage null only __typename is written, so the output object has a single key.
        value.onHomePage?.also {
            PageAdapter.toJson(writer, customScalarAdapters, it)
        }
    }
}
