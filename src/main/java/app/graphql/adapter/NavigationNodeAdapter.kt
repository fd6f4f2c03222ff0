/*
 * Decodes a child navigation node whose JSON carries __typename plus the fields of a navigation
 * item fragment, producing ChildNavItem. D reads __typename in a first pass, rewinds the reader,
 * and hands the same object to NavigationItemAdapter4.readNavigationItem. i writes __typename and
 * then lets NavigationItemAdapter4.writeNavigationItem add the fragment's keys to the same object.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.ChildNavItem
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object NavigationNodeAdapter : a_2<Any> {
    val fieldNames = listOf("__typename")

    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any {
        var typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = Adapters.StringAdapter.D(reader, customScalarAdapters)
                else -> break
            }
        }
        // read the same object again for the fragment's fields
        reader.rewind()
        val navigationListItem = NavigationItemAdapter4.readNavigationItem(reader, customScalarAdapters)
        // The required __typename is checked only after the fragment pass, so a node without it
        // still has its fragment read before N4_2.c is called and NullPointerException is thrown.
        if (typename == null) {
            N4_2.c(reader, "__typename")
            throw NullPointerException()
        }
        return ChildNavItem(
            typename = typename,
            navigationListItem = navigationListItem,
        )
    }

    override fun i(
        writer: JsonWriter,
        customScalarAdapters: j_2,
        value: Any,
    ) {
        value as ChildNavItem
        writer.name("__typename")
        Adapters.StringAdapter.i(writer, customScalarAdapters, value.typename)
        NavigationItemAdapter4.writeNavigationItem(writer, customScalarAdapters, value.navigationListItem)
    }
}
