/*
 * Reads and writes a card object whose content depends on its __typename. resolveField first reads
 * only __typename. Then, for each of two fragment types that OfferComposables.evaluateAccess
 * accepts, it rewinds the reader and hands the same object to PageAdapter3 or HeaderAdapter. The
 * result keeps the typename and one nullable field per fragment, which stays null when its check
 * fails. emitResult writes __typename, then lets each non-null fragment adapter write its fields
 * into the same object.
 */
package app.graphql.adapter

import app.content.AssetCard as Header
import app.content.OnBackgroundWithImageCard
import app.content.OnFullAssetCard
import app.offer.OfferComposables
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object AssetCardAdapter : FieldResolver<Header> {
  /**
   * Only __typename is selected in the first pass; the fragment fields are read after a rewind by
   * the fragment adapters.
   */
  val RESPONSE_NAMES = ParsingUtils.wrapSingleton("__typename")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Header {
    var typename: String? = null
    // Loops while the next selected name is __typename; if the name repeats, the last value read
    // wins.
    while (
      reader.selectName(RESPONSE_NAMES) == 0) {
      typename =
        Adapters.StringAdapter.resolveField(
          reader,
          customScalarAdapters,
        )
    }

    // The typename is required, since both fragment checks below are evaluated against it.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    var onFullAssetCard: OnFullAssetCard? = null
    var onBackgroundWithImageCard: OnBackgroundWithImageCard? = null

    // Each fragment is decided on its own, so neither, one or both fragment fields can end up set
    // for the same typename.
    if (
      OfferComposables.evaluateAccess(
        OfferComposables.fromStrings(
          "FullAssetCard"
        ),
        customScalarAdapters.falseVariables,
        typename,
        customScalarAdapters.deferredFragmentIdentifiers,
      )
    ) {
      // Needed because the first pass has already moved the reader past fields the fragment
      // adapter must read; without the rewind PageAdapter3 would start mid-object.
      reader.rewind()
      onFullAssetCard = PageAdapter3.resolveField(
        reader, customScalarAdapters)
    }

    if (
      OfferComposables.evaluateAccess(
        OfferComposables.fromStrings(
          "BackgroundWithImageCard"
        ),
        customScalarAdapters.falseVariables,
        typename,
        customScalarAdapters.deferredFragmentIdentifiers,
      )
    ) {
      // Rewinds again because PageAdapter3 may have consumed the object when the first fragment
      // matched.
      reader.rewind()
      onBackgroundWithImageCard = HeaderAdapter.resolveField(
        reader, customScalarAdapters)
    }
    return Header(
      __typename = typename,
      onFullAssetCard = onFullAssetCard,
      onBackgroundWithImageCard = onBackgroundWithImageCard,
    )
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: Header,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.write(
      writer,
      customScalarAdapters,
      value.__typename,
    )
    // No writer.name call comes before the fragment output here, so the fragment adapter writes
    // next to __typename in the same object.
    if (value.onFullAssetCard != null) {
      PageAdapter3.emitResult(
        writer,
        customScalarAdapters,
        value.onFullAssetCard,
      )
    }
    if (value.onBackgroundWithImageCard != null) {
      HeaderAdapter.emitResult(
        writer,
        customScalarAdapters,
        value.onBackgroundWithImageCard,
      )
    }
  }
}
