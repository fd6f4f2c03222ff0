/*
 * Decodes a polymorphic landing-page node into ContentComponent7. fromJson first scans the object
 * for __typename. If that type can satisfy the StoryTellingLandingPage fragment, it rewinds and
 * hands the whole object to StorytellingModuleAdapter. toJson mirrors this by writing __typename
 * and then, when the fragment is present, the fragment's fields into the same object.
 */
package app.graphql.adapter

import app.content.ContentComponent7
import app.content.OnStoryTellingLandingPage
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object LandingPageNodeAdapter : Adapter<ContentComponent7> {
  private val fieldNames = listOf("__typename")

  @Suppress("ComplexRedundantLet", "LocalVariableName", "RemoveRedundantQualifierName")
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ContentComponent7 {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> __typename =
          StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A typename is needed to choose the fragment, so an object without one fails here with an
    // IllegalStateException.
    if (__typename === null) {
      throw IllegalStateException("__typename was not found")
    }

    var onStoryTellingLandingPage: OnStoryTellingLandingPage? = null
    // True when the typename is among the listed possible types; the false variables and deferred
    // identifiers are passed through for conditions that depend on them.
    if (possibleTypes("StoryTellingLandingPage").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // The typename scan has already consumed names, so the reader is rewound to the object's
      // start so that the fragment adapter reads every field.
      reader.rewind()
      onStoryTellingLandingPage = StorytellingModuleAdapter.fromJson(reader, customScalarAdapters)
    }

    return ContentComponent7(__typename, onStoryTellingLandingPage)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContentComponent7,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // When the typename did not match, the fragment is null and only __typename is written.
    value.storyTellingLandingPage
        ?.also { it ->
          StorytellingModuleAdapter.toJson(writer, customScalarAdapters, it)
        }
  }
}
