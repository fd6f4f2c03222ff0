package app.graphql.adapter

import app.content.ContentComponentTopOffers
import app.content.OnTopOffersCarousel
import com.apollographql.apollo3.api.possibleTypes
import graphql.core.a_2
import graphql.core.c_2
import graphql.core.j_2
import p6.e_2
import p6.f_2

/** Deserializes [ContentComponentTopOffers] from JSON. */
object TopOffersCarouselTypenameAdapter : a_2<Any> {
  /**
   * The fragment's fields are written into the same JSON object right after "__typename", with no
   * nested key of their own.
   */
  override fun i(writer: f_2, customScalarAdapters: j_2, value: Any) {
    value as ContentComponentTopOffers
    writer.J0("__typename")
    c_2.a.i(writer, customScalarAdapters, value.__typename)
    value.onTopOffersCarousel?.let {
      CarouselSectionAdapter.toJson(writer, customScalarAdapters, it)
    }
  }

  /**
   * The first pass reads only "__typename". The fragment's fields are in the same object and are
   * read on a second pass.
   */
  override fun D(reader: e_2, customScalarAdapters: j_2): Any? {
    var typename: String? = null

    while (true) {
      when (reader.B0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.D(reader, customScalarAdapters)
    else -> break
      }
    }

    var onTopOffersCarousel: OnTopOffersCarousel? = null

    // The type name decides whether the fragment applies, so a response without it cannot be
    // parsed.
    if(typename == null) throw IllegalStateException("__typename was not found")

    // The fragment is read only when the type name matches "TopOffersCarousel" under the checks of
    // customScalarAdapters. Otherwise onTopOffersCarousel stays null.
    if(Ld.e_2.g(
      possibleTypes("TopOffersCarousel"), 
      customScalarAdapters.a,
      typename,
      customScalarAdapters.b)) {
      // Rewind and read the fragment's fields
      reader.p()
      // This runs after reader.p() has rewound the reader, so it reads the same object again from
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
