/*
 * Reads and writes BottomNavListItem, whose only entry is a required navigationListItems list;
 * NavigationItemWrapperAdapter handles each element. Both directions are companion functions
 * marked @JvmStatic, so they can be called without an instance of this abstract class.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.BottomNavListItem
import app.content.NavigationListItem2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

abstract class NavigationListAdapter : a_2<BottomNavListItem> {

  companion object {

    val RESPONSE_NAMES = listOf("navigationListItems")

    @JvmStatic
    fun readNavigationList(reader: JsonReader, customScalarAdapters: j_2): BottomNavListItem {
      var navigationListItems: List<app.content.NavigationListItem>? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Unlike the categoryPicker list in CategoryAdapter8, neither this list nor its elements
          // are wrapped in Adapters.nullable.
          0 -> navigationListItems = Adapters.list(Adapters.obj(NavigationItemWrapperAdapter, false)).D(reader, customScalarAdapters) as List<app.content.NavigationListItem>?
          else -> break
        }
      }
      // If the entry never appeared, N4_2.c is called with the reader and the name instead of
      // building with null.
      return BottomNavListItem(navigationListItems ?: N4_2.c(reader, "navigationListItems"))
    }

    @JvmStatic
    fun writeNavigationList(writer: JsonWriter, customScalarAdapters: j_2, value: BottomNavListItem) {
      writer.name("navigationListItems")
      Adapters.list(Adapters.obj(NavigationItemWrapperAdapter, false)).emitResult(writer, customScalarAdapters, value.navigationListItems)
    }
  }
}
