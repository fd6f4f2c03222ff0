/*
 * Decodes a polymorphic navigation entry. It reads __typename first; when the type condition for
 * NavigationListItem holds, it reads the same object again through NavigationItemAdapter3 to fill
 * the fragment. toJson mirrors this by writing __typename and then letting the fragment writer add
 * its fields to the same object.
 */
package app.graphql.adapter

import Ld.evaluate
import com.apollographql.apollo3.api.possibleTypes
import app.content.ContentComponent
import app.content.NavigationListItem2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapter
import graphql.core.CustomScalarAdapters
import graphql.core.StringAdapter

object NavigationItemAdapter : Adapter<ContentComponent> {
  val responseNames = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentComponent {
    var typename: String? = null
    var onNavigationListItem: NavigationListItem2? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename is mandatory because the fragment decision below depends on it.
    if (typename == null) throw IllegalStateException("__typename was not found")

    val condition0 = possibleTypes(
      "NavigationListItem"
    )
    if (condition0.evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers)) {
      // The typename loop has already advanced the reader, so it must be rewound to the object's
      // start before the fragment reader walks it again.
      reader.rewind()
      onNavigationListItem = NavigationItemAdapter3.readNavigationItem(reader, customScalarAdapters)
    }

    return ContentComponent(
      __typename = typename,
      onNavigationListItem = onNavigationListItem
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentComponent) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNavigationListItem?.let { NavigationItemAdapter3.writeNavigationItem(writer, customScalarAdapters, it) }
  }
}
