/*
 * Reads and writes the Facet union shape. The type name is read first, then each of the two
 * fragment adapters gets its own pass over the same object when its type condition holds for that
 * name. OptionListAdapter fills onSearchResultFacet for SearchResultFacet, and FilterOptionAdapter
 * fills onRangeFacet for RangeFacet. emitResult writes __typename and then whichever fragments are
 * non-null into the same object.
 */
package app.graphql.adapter

import app.content.Facet
import app.content.OnRangeFacet
import app.content.SearchResultFacet2
import app.offer.OfferComposables
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object FacetAdapter : FieldResolver<Facet> {
    val RESPONSE_NAMES = OfferComposables.wrapSingleton("__typename")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Facet {
        var typename: String? = null
        var onSearchResultFacet: SearchResultFacet2? = null
        var onRangeFacet: OnRangeFacet? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }

        // Every later type check depends on this name, so a response without __typename fails here
        // with an IllegalStateException rather than producing an empty facet.
        check(typename != null) { "__typename was not found" }

        // The two checks are independent rather than else-if, so both fragments are read when both
        // conditions pass, each after its own rewind.
        if (ParsingUtils.evaluateAccess(ParsingUtils.fromStrings("SearchResultFacet"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers)) {
            reader.rewind()
            onSearchResultFacet = OptionListAdapter.readFrom(reader, customScalarAdapters)
        }

        if (ParsingUtils.evaluateAccess(ParsingUtils.fromStrings("RangeFacet"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers)) {
            reader.rewind()
            onRangeFacet = FilterOptionAdapter.read(reader, customScalarAdapters)
        }

        return Facet(typename, onSearchResultFacet, onRangeFacet)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Facet) {
        writer.name("__typename")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.__typename)

        value.onSearchResultFacet?.also { OptionListAdapter.writeTo(writer, customScalarAdapters, it) }

        value.onRangeFacet?.also { FilterOptionAdapter.write(writer, customScalarAdapters, it) }
    }
}
