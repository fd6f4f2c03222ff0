/*
 * Reads and writes an OnNavigationListItem through two companion functions rather than through a_2
 * overrides. readNavigationItem collects uid, contentTypeUid and navigationItem from the reader,
 * and writeNavigationItem emits the same three keys in the same order. Both pass the nested
 * navigationItem through NavLabelImageAdapter.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.NavigationItemImage
import app.content.OnNavigationListItem
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

abstract class NavigationItemAdapter4 : a_2<Any> {
  companion object {

    /** Deserializes a field from [reader] */
    fun readNavigationItem(reader: JsonReader, customScalarAdapters: j_2): OnNavigationListItem {
        var uid: String? = null
        var contentTypeUid: String? = null
        var navigationItem: NavigationItemImage? = null
        while (true) {
          // Positions 0 to 2 in RESPONSE_NAMES pick the branch, and any other result ends the
          // loop.
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> uid = Adapters.StringAdapter.D(reader, customScalarAdapters)
            1 -> contentTypeUid = Adapters.StringAdapter.D(reader, customScalarAdapters)
            2 -> navigationItem = Adapters.nullable(Adapters.obj(NavLabelImageAdapter, false))
              .D(reader, customScalarAdapters) as NavigationItemImage?
        else -> break
          }
        }
        // A missing uid or contentTypeUid is replaced by N4_2.c(reader, name), while a missing
        // navigationItem stays null.
        return OnNavigationListItem(
          uid = uid ?: N4_2.c(reader, "uid"),
          contentTypeUid = contentTypeUid ?: N4_2.c(reader, "contentTypeUid"),
          navigationItem = navigationItem
        )
    }

    /** Writes the fields [readNavigationItem] reads, under the same names. */
    fun writeNavigationItem(writer: JsonWriter, customScalarAdapters: j_2, value: OnNavigationListItem) {
        writer.name("uid")
        Adapters.StringAdapter.i(writer, customScalarAdapters, value.uid)
        writer.name("contentTypeUid")
        Adapters.StringAdapter.i(writer, customScalarAdapters, value.contentTypeUid)
        writer.name("navigationItem")
        Adapters.nullable(Adapters.obj(NavLabelImageAdapter, false)).i(writer, customScalarAdapters, value.navigationItem)
    }

    /**
     * Only readNavigationItem uses this list; writeNavigationItem spells the same names out
     * literally, so renaming a key means changing both.
     */
    val RESPONSE_NAMES = listOf("uid", "contentTypeUid", "navigationItem")
  }
}
