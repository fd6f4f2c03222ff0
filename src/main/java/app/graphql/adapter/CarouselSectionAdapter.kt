/*
 * Reads and writes the carousel object with carouselFields, headline and backgroundWithImageCards
 * through two companion functions rather than instance overrides, so callers use
 * CarouselSectionAdapter.fromJson and toJson directly. fromJson fills three nullable locals from
 * whichever listed keys appear and builds an OnTopOffersCarousel from them. toJson writes the same
 * three names back in a fixed order and hands nested objects to ContentItemAdapter4 and
 * PageAdapter6.
 */
package app.graphql.adapter

import app.content.CarouselFields2
import app.content.OnTopOffersCarousel
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

abstract class CarouselSectionAdapter(
) : FieldResolver<OnTopOffersCarousel> {
  companion object {
    /**
     * reader.selectName returns a position in this list, and the when in fromJson maps 0, 1 and 2
     * to these keys, so reordering the list without the branches mixes up the fields.
     */
    val RESPONSE_KEYS: List<String> =
        listOf(
            "carouselFields",
            "headline",
            "backgroundWithImageCards",
        )

    /**
     * Expects the reader to be inside the object already; every field is optional, so a missing
     * key leaves null and a repeated key keeps its last value.
     */
    fun fromJson(reader: JsonReader, customScalarAdapters: ExecutionContext): OnTopOffersCarousel {
      var carouselFields: CarouselFields2? = null
      var headline: String? = null
      var backgroundWithImageCards: List<Any>? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> carouselFields = Adapters.nullable(Adapters.obj(ContentItemAdapter4, false)).resolveField(reader, customScalarAdapters) as CarouselFields2?
          1 -> headline = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
          2 -> backgroundWithImageCards = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageAdapter6, false)))).resolveField(reader, customScalarAdapters) as List<Any>?
          else -> break
        }
      }
      return OnTopOffersCarousel(
        carouselFields = carouselFields,
        headline = headline,
        backgroundWithImageCards = backgroundWithImageCards
      )
    }

    fun toJson(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: OnTopOffersCarousel,
    ) {
      writer.name("carouselFields")
      Adapters.nullable(Adapters.obj(ContentItemAdapter4, false)).emitResult(writer, customScalarAdapters, value.carouselFields)

      writer.name("headline")
      Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.headline)

      writer.name("backgroundWithImageCards")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageAdapter6, false)))).emitResult(writer, customScalarAdapters, value.backgroundWithImageCards as List<app.content.BackgroundWithImageCard?>?)
    }
  }
}
