package app.graphql.adapter

import app.content.HomePageEntry
import app.content.PageEntriesHolder
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/**
 * Holds one optional pageEntries object.
 */
object PageEntriesAdapter: a_2<PageEntriesHolder> {
  val RESPONSE_NAMES = ParsingUtils.wrapSingleton("pageEntries")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): PageEntriesHolder {
    var pageEntries_: HomePageEntry? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The true flag passed to Adapters.obj here differs from the false used elsewhere for nested
        // objects; it must match on the write side.
        0 -> pageEntries_ = Adapters.nullable(Adapters.obj(HomePageAdapter, true)).D(reader, customScalarAdapters)
        else -> break
      }
    }
    return PageEntriesHolder(pageEntries_)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2,
      value: PageEntriesHolder) {
    writer.name("pageEntries")
    // Written with the same wrapping and flag as the read, so a round trip stays symmetric.
    Adapters.nullable(Adapters.obj(HomePageAdapter, true)).i(writer, customScalarAdapters, value.pageEntries)
  }
}
