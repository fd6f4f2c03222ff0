/*
 * Reads a polymorphic component by first finding its __typename and then, only when that type
 * qualifies, reading the RecommendationCarousel fragment from the same object. The reader is
 * scanned twice: once for the typename, then again after the rewind for the fragment fields
 * through ProductTileAdapter. Writing mirrors this by emitting __typename followed by the
 * fragment's fields in the same object.
 */
package app.graphql.adapter

import app.content.ComponentList2
import app.content.RecommendationCarousel2
import app.offer.OfferComposables
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object RecommendationTypeAdapter : FieldResolver<ComponentList2> {
  val RESPONSE_KEYS: List<String> =
    ParsingUtils.wrapSingleton("__typename")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ComponentList2 {
    var onRecommendationCarousel: RecommendationCarousel2? = null
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
        else -> break
      }
    }
    // Kotlin's check throws IllegalStateException with this message when the object had no
    // __typename key.
    check(typename != null) {
      "__typename was not found"
    }
    // evaluateAccess decides from the possible types for RecommendationCarousel, the context's
    // falseVariables and its deferredFragmentIdentifiers; when it declines,
    // onRecommendationCarousel stays null.
    if (OfferComposables.evaluateAccess(OfferComposables.possibleTypes("RecommendationCarousel"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers)) {
      // The typename loop read the object to its end; the fragment reads it again from its start.
      reader.rewind()
      onRecommendationCarousel = ProductTileAdapter.read(reader, customScalarAdapters)
    }
    return ComponentList2(
      __typename = typename,
      onRecommendationCarousel = onRecommendationCarousel
    )
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: ComponentList2) {
    writer.name("__typename")
    Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.__typename)

    // ProductTileAdapter.write gets no name of its own, so its fields sit beside __typename; a
    // null fragment writes only the typename.
    value.onRecommendationCarousel?.let {
      ProductTileAdapter.write(writer, customScalarAdapters, it)
    }
  }
}
