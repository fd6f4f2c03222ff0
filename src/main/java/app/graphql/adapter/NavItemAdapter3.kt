/*
 * Reads an object whose contents depend on its __typename. The first pass captures only the
 * typename. When the Ld.e_2.g check accepts "BottomNavListItem", the reader is rewound and
 * NavigationListAdapter reads the same object as a BottomNavListItem. The result is a PageEntries
 * whose item stays null for other typenames, and writing emits __typename and then the item's
 * fields only if the item is present.
 */
package app.graphql.adapter

import app.content.BottomNavListItem
import app.content.PageEntries
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object NavItemAdapter3 : a_2<Any> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    var typename: String? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.D(reader, customScalarAdapters) as String?
        else -> break@loop
      }
    }
    // A missing __typename throws here, because the branch below depends on it.
    val typenameNotNull: String = typename ?: throw IllegalStateException("__typename was not found")
    var BottomNavListItem: BottomNavListItem? = null
      // Read the BottomNavListItem fields only when the typename matches
      if (
        Ld.e_2.g(possibleTypes("BottomNavListItem"), customScalarAdapters.a, typenameNotNull, customScalarAdapters.b)) {
        // The loop above has already moved past the object's fields, so this rewind lets
        // readNavigationList see them from the start.
        reader.rewind()
        BottomNavListItem = NavigationListAdapter.readNavigationList(reader, customScalarAdapters)
      }
    return PageEntries(__typename = typenameNotNull, bottomNavListItem = BottomNavListItem)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, `value`: Any?
      ) {
    value as PageEntries
        writer.name("__typename")
        Adapters.StringAdapter.i(writer, customScalarAdapters, value.__typename)
        val bottomNavListItem2: BottomNavListItem? = value.bottomNavListItem
        // A null item means only __typename is written.
        if (bottomNavListItem2 != null) {
          NavigationListAdapter.writeNavigationList(writer, customScalarAdapters, bottomNavListItem2)
        }
  }
}
