/*
 * Converts a ContentComponentTopOffers to and from JSON, where the object always carries
 * __typename and may also carry TopOffersCarousel fields. i writes __typename and then, if
 * onTopOffersCarousel is set, lets CarouselSectionAdapter write it into the same writer. D reads
 * __typename first and hands the reader to CarouselSectionAdapter only when Ld.e_2.g returns true
 * for that name.
 */
package app.graphql.adapter

import app.content.ContentComponentTopOffers
import app.content.OnTopOffersCarousel
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/** Deserializes [ContentComponentTopOffers] from JSON. */
object TopOffersCarouselTypenameAdapter : a_2<Any> {
  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
    value as ContentComponentTopOffers
    writer.name("__typename")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.__typename)
    value.onTopOffersCarousel?.let {
      CarouselSectionAdapter.toJson(writer, customScalarAdapters, it)
    }
  }

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.D(reader, customScalarAdapters)
    else -> break
      }
    }

    // This stays null unless the branch below runs.
    var onTopOffersCarousel: OnTopOffersCarousel? = null

    // A missing __typename throws IllegalStateException before Ld.e_2.g is called, because the
    // name is passed to it as an argument.
    if(typename == null) throw IllegalStateException("__typename was not found")

    if(Ld.e_2.g(
      possibleTypes("TopOffersCarousel"), 
      customScalarAdapters.a,
      typename,
      customScalarAdapters.b)) {
      // Rewind and read the fragment's fields
      reader.rewind()
      // This runs after reader.rewind() has rewound the reader, so it reads the same object again from
      // its first key.
      onTopOffersCarousel = CarouselSectionAdapter.fromJson(reader, customScalarAdapters)
    }

    return ContentComponentTopOffers(
        __typename = typename,
        onTopOffersCarousel = onTopOffersCarousel,
      )
  }

  val RESPONSE_NAMES = listOf("__typename")
}
