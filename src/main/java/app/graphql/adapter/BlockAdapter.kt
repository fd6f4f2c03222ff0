/*
 * Reads and writes a ContentComponent5. Reading first scans the object for __typename. If the type
 * condition accepts that name, it rewinds and hands the same object to CardAdapter3, so two
 * adapters read one JSON object. Writing emits __typename and then lets CardAdapter3 add the
 * fragment's fields to that same object.
 */
package app.graphql.adapter

import app.content.BackgroundImageCard2
import app.content.ContentComponent5
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

public object BlockAdapter : a_2<ContentComponent5> {
  public val KEYS = listOf("__typename")

  override fun D(reader: JsonReader, customScalarAdapters: j_2):
      ContentComponent5 {
    var typename: String? = null

    // The loop stops on the first result other than 0. If __typename appears twice, the later
    // value overwrites the earlier one.
    while (reader.selectName(KEYS) == 0) {
      typename = Adapters.StringAdapter.D(reader, customScalarAdapters) as String?
    }
    // An object with no __typename throws here, before any fragment is read.
    val __typename = typename ?: throw IllegalStateException("__typename was not found")
    var onBackgroundWithImageCard: BackgroundImageCard2? = null
    // The fragment's fields are read again from the start only when the type condition matches
    if (Ld.e_2.g(possibleTypes("BackgroundWithImageCard"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
      reader.rewind()
      onBackgroundWithImageCard = CardAdapter3.fromJson(reader, customScalarAdapters)
    }

    return ContentComponent5(
	__typename = __typename,
	onBackgroundWithImageCard =
 onBackgroundWithImageCard
)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    `value`: ContentComponent5
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.__typename)
    // A null fragment writes nothing, so the output then holds only __typename.
    value.onBackgroundWithImageCard?.let {
      CardAdapter3.toJson(writer, customScalarAdapters, it)}
  }
}
