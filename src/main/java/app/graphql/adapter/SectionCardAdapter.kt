/*
 * Reads and writes Card, a section card whose concrete kind is named by __typename. resolveField
 * first reads __typename. Then, for each of three fragment types, it asks
 * OfferComposables.evaluateAccess whether that fragment applies; if so, it rewinds the reader and
 * lets the fragment's adapter read the whole object. emitResult writes __typename and then lets
 * each present fragment write its fields into the same object.
 */
package app.graphql.adapter

import app.content.BackgroundImageCard
import app.content.Card
import app.content.FullAssetCard2
import app.content.OnNavFeaturedCard
import app.offer.OfferComposables
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object SectionCardAdapter : FieldResolver<Any> {
    val RESPONSE_KEYS = ParsingUtils.wrapSingleton("__typename")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> __typename = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        // Without __typename no fragment can be matched, so reading stops here with
        // IllegalStateException.
        __typename ?: throw IllegalStateException("__typename was not found")

        // Each fragment whose type condition matches __typename is read again from the same object
        var onNavFeaturedCard: OnNavFeaturedCard? = null
        // The check receives the type condition, the context's falseVariables, the __typename just
        // read and the deferredFragmentIdentifiers. More than one fragment can pass, and each one
        // that passes is filled on its own.
        if (OfferComposables.evaluateAccess(OfferComposables.fromStrings("NavFeaturedCard"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers)) {
            // The __typename loop has already moved the reader forward. The rewind lets
            // BannerContentAdapter read the object from its start and find its own keys.
            reader.rewind()
            onNavFeaturedCard = BannerContentAdapter.fromReader(reader, customScalarAdapters)
        }

        var onBackgroundWithImageCard: BackgroundImageCard? = null
        if (OfferComposables.evaluateAccess(OfferComposables.fromStrings("BackgroundWithImageCard"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers)) {
            // The rewind comes before every fragment read, since the previous fragment adapter may
            // have moved the reader.
            reader.rewind()
            onBackgroundWithImageCard = ContentBannerAdapter.resolveField(reader, customScalarAdapters)
        }

        var onFullAssetCard: FullAssetCard2? = null
        if (OfferComposables.evaluateAccess(OfferComposables.fromStrings("FullAssetCard"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers)) {
            reader.rewind()
            onFullAssetCard = MediaGroupAdapter.readMediaGroup(reader, customScalarAdapters)
        }

        return Card(
                 __typename = __typename,
                 onNavFeaturedCard = onNavFeaturedCard,
                 onBackgroundWithImageCard = onBackgroundWithImageCard,
                 onFullAssetCard = onFullAssetCard
            )
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        value as Card

        // __typename goes first. The fragment writers below make no name call of their own, so
        // their fields join this same object instead of nesting under a key.
        writer.name("__typename")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.__typename)

        value.onNavFeaturedCard?.let { onNavFeaturedCard ->
            BannerContentAdapter.toWriter(writer, customScalarAdapters, onNavFeaturedCard)
        }

        value.onBackgroundWithImageCard?.let { onBackgroundWithImageCard ->
            ContentBannerAdapter.emitResult(writer, customScalarAdapters, onBackgroundWithImageCard)
        }

        value.onFullAssetCard?.let { onFullAssetCard ->
            MediaGroupAdapter.writeMediaGroup(writer, customScalarAdapters, onFullAssetCard)
        }
    }
}
