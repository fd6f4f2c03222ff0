/*
 * Reads a union-typed card item by first finding __typename. Then, for each of three card
 * fragments, it asks OfferComposables.evaluateAccess whether that fragment applies, and if so lets
 * the fragment's adapter read the same object. Unmatched fragments stay null. emitResult writes
 * __typename, then writes each present fragment's fields straight into the same object, without a
 * name of their own.
 */
package app.graphql.adapter

import app.offer.OfferComposables
import app.support.ParsingUtils
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import app.content.GridPageCardItem
import app.content.OnLargeCardBlock
import app.content.OnFeaturedProductLargeCard
import app.content.OnVideoLargeCard
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CardUnionAdapter : FieldResolver<GridPageCardItem> {

    val RESPONSE_KEYS = ParsingUtils.wrapSingleton("__typename")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): GridPageCardItem {
        var typename: String? = null

        // Only __typename is selected here, and the scan stops at the first result other than 0.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Without __typename no fragment can be matched, so reading fails here with
        // IllegalStateException before any fragment adapter runs.
        typename ?: throw IllegalStateException("__typename was not found")

        var onFeaturedProductLargeCard_variant: OnFeaturedProductLargeCard? = null
        var onVideoLargeCard_variant: OnVideoLargeCard? = null
        var onLargeCardBlock_variant: OnLargeCardBlock? = null
        // each matching fragment re-reads the object from its start
        if (OfferComposables.evaluateAccess(
                OfferComposables.fromStrings("FeaturedProductLargeCard"),
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
            )) {
            reader.rewind()
            onFeaturedProductLargeCard_variant =
                ProductTileAdapter2.read(reader, customScalarAdapters)
        }
        // The checks are independent, not else-if. An item whose typename satisfies several
        // conditions gets several variants, each read by its own adapter after its own rewind.
        if (OfferComposables.evaluateAccess(
                OfferComposables.fromStrings("VideoLargeCard"),
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
            )) {
            reader.rewind()
            onVideoLargeCard_variant =
                CardAdapter2.readCard(reader, customScalarAdapters)
        }
        if (OfferComposables.evaluateAccess(
                OfferComposables.fromStrings("LargeCardBlock"),
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
            )) {
            reader.rewind()
            onLargeCardBlock_variant =
                CardContentAdapter.fromJson(reader, customScalarAdapters)
        }

        return GridPageCardItem(typename, onFeaturedProductLargeCard_variant, onVideoLargeCard_variant, onLargeCardBlock_variant)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: GridPageCardItem) {
        writer.name("__typename")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.__typename)
        // Each present variant is written by its own adapter right after __typename, with no
        // enclosing name, so its fields sit in the same object as __typename.
        value.onFeaturedProductLargeCard?.let {
            ProductTileAdapter2.write(writer, customScalarAdapters, it)
        }
        value.onVideoLargeCard?.let {
            CardAdapter2.writeCard(writer, customScalarAdapters, it)
        }
        value.onLargeCardBlock?.let {
            CardContentAdapter.toJson(writer, customScalarAdapters, it)
        }
    }
}
