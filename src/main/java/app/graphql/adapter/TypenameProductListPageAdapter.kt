/*
 * Reads a polymorphic content object in two passes. It first scans only the __typename key. When
 * that type matches ProductListPage, it rewinds and reads the whole object as a ProductListPage
 * fragment through ContentPageAdapter. The result is a ContentComponent6 holding the typename and
 * either the fragment or null. emitResult mirrors this: it always writes __typename and adds the
 * fragment's fields only when a fragment is present.
 */
package app.graphql.adapter

import app.content.ContentComponent6
import app.content.OnProductListPage
import app.offer.OfferComposables
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object TypenameProductListPageAdapter : FieldResolver<Any?> {
  val FIELD_NAMES = ParsingUtils.wrapSingleton("__typename")

  override fun resolveField(reader: JsonReader,
                            customScalarAdapters: ExecutionContext): ContentComponent6 {
    var typename: String? = null
    var onProductListPage: OnProductListPage? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
        else -> break
      }
    }

    // checkNotNull throws IllegalStateException with this message when no __typename key was seen,
    // so the code below can use typename!!.
    checkNotNull(typename) {
      "__typename was not found"
    }

    // When the typename matches, read the same object again as the ProductListPage fragment.
    if (OfferComposables.evaluateAccess(
            OfferComposables.fromStrings(
                    "ProductListPage"), customScalarAdapters.falseVariables, typename!!,customScalarAdapters.deferredFragmentIdentifiers)) {
      // rewind moves the reader back to the start of the object. This is needed because the scan
      // above already consumed keys, and without it readPage would see only the keys that remain.
      reader.rewind()
      onProductListPage = ContentPageAdapter.readPage(reader, customScalarAdapters)
    }

    return ContentComponent6(
        __typename = typename!!,
        onProductListPage = onProductListPage
    )
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext,
                          value: Any?) {
    value as ContentComponent6
    writer.name("__typename")
    Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.__typename)
    val onProductListPage = value.onProductListPage
    if (onProductListPage != null) {
      ContentPageAdapter.writePage(writer, customScalarAdapters, onProductListPage)
    }
  }
}
