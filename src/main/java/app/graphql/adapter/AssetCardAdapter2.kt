/*
 * Reads and writes a polymorphic card that carries a __typename and up to two fragment parts.
 * resolveField first scans for __typename. Then, for each fragment whose includes check passes for
 * that typename, it rewinds the reader and passes the whole object to BannerAdapter2 or
 * ProductPageAdapter. emitResult writes __typename and then lets each present fragment write its
 * own fields into the same object.
 */
package app.graphql.adapter

import app.content.Card2
import app.content.OnBackgroundWithImageCard2
import app.content.OnFullAssetCard2
import app.support.ParsingUtils
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import Ld.evaluate as includes
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object AssetCardAdapter2 : FieldResolver<Card2> {
    /**
     * Lists only __typename, so the first scan keeps nothing else, and the fragment resolvers pick
     * up the remaining fields after the rewind.
     */
    private val FIELD_NAMES: List<String> = ParsingUtils.wrapSingleton("__typename")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext):
        Card2 {
        var typename: String? = null
        var backgroundWithImageCard: OnBackgroundWithImageCard2? = null
        var fullAssetCard: OnFullAssetCard2? = null

        loop@ while (true) {
          when (reader.selectName(FIELD_NAMES)) {
            0 -> typename = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // The fragment checks below need the typename, so reading stops here with an
        // IllegalStateException when it is absent.
        if (typename == null) {
          throw IllegalStateException("__typename was not found")
        }
        // Each fragment is read only when the typename matches one of its possible types
        if ((possibleTypes("BackgroundWithImageCard")
              .includes(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers))) {
          // The reader goes back to the object's start for the fragment reader, and both fragments
          // may be filled when the typename matches both.
          reader.rewind()
          backgroundWithImageCard = BannerAdapter2.resolveField(reader, customScalarAdapters)
        }

        if ((possibleTypes("FullAssetCard").includes(customScalarAdapters.falseVariables,
              typename, customScalarAdapters.deferredFragmentIdentifiers))) {
          reader.rewind()
          fullAssetCard = ProductPageAdapter.resolveField(reader, customScalarAdapters)
        }

        // Example: a typename that passes only the FullAssetCard check gives a Card2 whose
        // backgroundWithImageCard is null.
        return Card2(
          typename = typename,
          backgroundWithImageCard = backgroundWithImageCard,
          fullAssetCard = fullAssetCard
        )
      }

    public override fun emitResult(
        writer: JsonWriter, customScalarAdapters: ExecutionContext,
        `value`: Card2,
    ) {
        writer.name("__typename")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.typename)

        // No name is written before a fragment, so its fields continue the current object straight
        // after __typename.
        value.backgroundWithImageCard?.let {
          BannerAdapter2.emitResult(writer, customScalarAdapters, it)
        }
        value.fullAssetCard?.let {
          ProductPageAdapter.emitResult(writer, customScalarAdapters, it)
        }
      }
}
