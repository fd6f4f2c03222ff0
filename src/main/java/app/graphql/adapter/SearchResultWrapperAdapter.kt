/*
 * Reads the __typename of a search facet object. When the type condition for "SearchResultFacet"
 * holds, it reads the whole object again through GroupAdapter and keeps the result as
 * onSearchResultFacet. Writing emits __typename and then, only if that fragment is present, lets
 * GroupAdapter write its fields into the same object.
 */
package app.graphql.adapter

import app.content.SearchFacet
import app.offer.OfferComposables
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object SearchResultWrapperAdapter : FieldResolver<SearchFacet> {
    val RESPONSE_NAMES = ParsingUtils.wrapSingleton("__typename")

    /**
     * The first pass looks only for __typename. selectName skips every other key, so fragment
     * fields are read in the second pass.
     */
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): SearchFacet {
        var __typename: String? = null
        reader@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                else -> break@reader
            }
        }
        // Without __typename the type condition cannot be evaluated, so reading stops here with an
        // IllegalStateException.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // GroupAdapter reads the fragment only when the type condition accepts the type name for
        // "SearchResultFacet" against the context's field and name sets.
        if (OfferComposables.evaluateAccess(OfferComposables.fromStrings("SearchResultFacet"),
                customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers)) {
            // rewind moves the reader back to the start of the current object, so GroupAdapter
            // sees every key, including those skipped in the first pass.
            reader.rewind()
            val searchResultFacet = GroupAdapter.read(reader, customScalarAdapters)
            return SearchFacet(
                __typename = __typename,
                onSearchResultFacet = searchResultFacet
            )
        }
        return SearchFacet(
            __typename = __typename,
            onSearchResultFacet = null
        )
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: SearchFacet) {
        writer.name("__typename")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.__typename)
        value.onSearchResultFacet?.let { GroupAdapter.write(writer, customScalarAdapters, it) }
    }
}
