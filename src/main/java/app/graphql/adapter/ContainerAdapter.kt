/*
 * Reads a polymorphic component entry by first finding __typename. Then, for each of two type
 * conditions that evaluateAccess accepts, it rewinds the reader and hands the same object to that
 * type's adapter, leaving the other variant null. Writing emits __typename and lets each present
 * variant's adapter write its fields straight into the same object, with no extra key around them.
 */
package app.graphql.adapter

import app.content.ComponentList
import app.content.RecommendationCarousel
import app.content.UserGeneratedContainer
import app.offer.OfferComposables
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object ContainerAdapter :
  a_2<ComponentList> {

  val RESPONSE_NAMES = ParsingUtils.wrapSingleton("__typename")

  override fun D(
    reader: JsonReader,
    customScalarAdapters: j_2
  ): ComponentList {
    var __typename_: String? = null

    // Only __typename is picked out in this pass; the variant adapters read the rest of the object
    // again after the rewind.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename_ = Adapters.StringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a type name no variant can be chosen, so the read fails here rather than returning a
    // ComponentList with neither variant.
    if (__typename_ == null) throw IllegalStateException("__typename was not found")

    // Each matching type condition goes back over the same object to read its own fields
    var onRecommendationCarousel_: RecommendationCarousel? = null
    if (
      OfferComposables.evaluateAccess(
        OfferComposables.fromStrings("RecommendationCarousel"),
        customScalarAdapters.a,
        __typename_,
        customScalarAdapters.b
      )
    ) {
      reader.rewind()
      onRecommendationCarousel_ = ContainerHeadlineAdapter.readFrom(reader, customScalarAdapters)
    }

    var onUserGeneratedContainer_: UserGeneratedContainer? = null
    if (
      OfferComposables.evaluateAccess(
        OfferComposables.fromStrings("UserGeneratedContainer"),
        customScalarAdapters.a,
        __typename_,
        customScalarAdapters.b
      )
    ) {
      reader.rewind()
      onUserGeneratedContainer_ =
        ContentItemAdapter8.read(reader, customScalarAdapters)
    }
    return ComponentList(
      __typename_,
      onRecommendationCarousel_,
      onUserGeneratedContainer_
    )
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    value: ComponentList
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.__typename)

    value.onRecommendationCarousel?.also {
      ContainerHeadlineAdapter.writeTo(writer, customScalarAdapters, it)
    }
    value.onUserGeneratedContainer?.also {
      ContentItemAdapter8.write(writer, customScalarAdapters, it)
    }
  }
}
