/*
 * Reads and writes LevelContent, whose JSON object may carry the fields of a NavContainer
 * fragment, a FullAssetCard fragment, or both, told apart by __typename. D first reads __typename.
 * Then, for each fragment whose possible types Ld.e_2.g accepts, it rewinds and passes the whole
 * object to that fragment's reader. i writes __typename and then the fields of each present
 * fragment.
 */
package app.graphql.adapter

import app.content.FullAssetCard1
import app.content.LevelContent
import app.content.OnNavContainer2
import app.graphql.adapter.CardContainerAdapter2 as FullAssetCard
import app.graphql.adapter.ProductAdapter5 as ButtonVariant
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import com.apollographql.apollo3.api.possibleTypes

object ContentUnionAdapter2 : l6.a_2<LevelContent> {
  @JvmField
  val typenameKeys: List<String> = listOf("__typename")

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): LevelContent {
    var typename: String? = null
    // The loop stops at the first result other than 0, and if no __typename is read, typename
    // stays null.
    while (reader.selectName(typenameKeys) == 0) {
      typename = Adapters.StringAdapter.D(reader, customScalarAdapters)
    }
    if (typename == null) {
      // error throws IllegalStateException, so no LevelContent is built without a typename.
      error("__typename was not found")
    }

    // Each matching fragment rewinds the reader and reads the same object again
    var onNavContainer: OnNavContainer2? = null
    if (Ld.e_2.g(possibleTypes("NavContainer"), customScalarAdapters.a, typename!!, customScalarAdapters.b)) {
      reader.rewind()
      onNavContainer = FullAssetCard.fromReader(reader, customScalarAdapters)
    }

    // This check does not depend on the NavContainer match, so both fragments can be filled from
    // the same object.
    var onFullAssetCard: FullAssetCard1? = null
    if (Ld.e_2.g(possibleTypes("FullAssetCard"), customScalarAdapters.a, typename, customScalarAdapters.b)) {
      reader.rewind()
      onFullAssetCard = ButtonVariant.fromReader(reader, customScalarAdapters)
    }

    return LevelContent(typename, navContainer = onNavContainer, fullAssetCard = onFullAssetCard)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: LevelContent) {
    writer.name("__typename")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.__typename)

    val navContainer = value.navContainer
    val productTile = value.fullAssetCard

    // No writer.name is called for the fragments, so their output goes into the same object right
    // after __typename, and both can add fields.
    if (navContainer != null) {
      FullAssetCard.toWriter(writer, customScalarAdapters, navContainer)
    }
    if (productTile != null) {
      ButtonVariant.toWriter(writer, customScalarAdapters, productTile)
    }
  }
}
