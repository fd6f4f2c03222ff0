/*
 * Decodes a polymorphic search facet into Facet2. fromJson finds __typename, and when it matches
 * SearchResultFacet it rewinds and lets OptionAdapter2.resolveField read the facet data from the
 * start of the object. toJson writes __typename and, if the facet part is present, passes it to
 * OptionAdapter2.emitResult to write into the same object.
 */
package app.graphql.adapter

import app.content.Facet2
import app.content.OnSearchResultFacet
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object SearchResultAdapter : Adapter<Facet2> {
  private val fieldNames = listOf("__typename")

  @Suppress("ComplexRedundantLet", "LocalVariableName", "RemoveRedundantQualifierName")
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Facet2 {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> __typename =
          StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a typename no branch can be chosen, so the object is rejected with an
    // IllegalStateException.
    if (__typename === null) {
      throw IllegalStateException("__typename was not found")
    }

    var onSearchResultFacet: OnSearchResultFacet? = null
    if (possibleTypes("SearchResultFacet").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Rewinding lets the facet reader see names that the typename scan has already passed.
      reader.rewind()
      onSearchResultFacet = OptionAdapter2.resolveField(reader, l6.j_2.f)
    }

    return Facet2(__typename, onSearchResultFacet)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Facet2,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // For any other typename the facet part is null, and only __typename is written.
    value.onSearchResultFacet
        ?.also { it ->
          OptionAdapter2.emitResult(writer, l6.j_2.f, it)
        }
  }
}
