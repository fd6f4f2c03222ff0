/*
 * Reads and writes NavigationListItem2, which holds one optional navigationItem object parsed by
 * NavLevelAdapter. The work sits in companion functions marked @JvmStatic, so they can be called
 * as static methods on this abstract class without an instance.
 */
package app.graphql.adapter

import app.content.NavigationListItem2
import app.content.NavigationItemChildren as NavigationChildren
import l6.a_2
import graphql.core.Adapters
import l6.j_2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class NavigationItemAdapter3 : a_2<NavigationListItem2> {

  companion object {

    val RESPONSE_NAMES = listOf("navigationItem")

    @JvmStatic
    fun readNavigationItem(reader: JsonReader, customScalarAdapters: j_2): NavigationListItem2 {
      var navigationItem: NavigationChildren? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // A missing navigationItem entry leaves the local null, and NavigationListItem2 is then
          // built with null.
          0 -> navigationItem = Adapters.nullable(Adapters.obj(NavLevelAdapter, false)).D(reader, customScalarAdapters) as app.content.NavigationItemChildren?
          else -> break
        }
      }
      return NavigationListItem2(navigationItem)
    }

    @JvmStatic
    fun writeNavigationItem(writer: JsonWriter, customScalarAdapters: j_2, value: NavigationListItem2) {
      writer.name("navigationItem")
      Adapters.nullable(Adapters.obj(NavLevelAdapter, false)).i(writer, customScalarAdapters, value.navigationItem)
    }
  }
}
