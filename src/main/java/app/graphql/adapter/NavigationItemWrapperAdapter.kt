/*
 * Maps a JSON object holding a required contentTypeUid and an optional navigationItem to a
 * NavigationListItem and back. The nested item goes to NavigationItemAdapter2 through nullable and
 * obj wrappers on both paths. resolveField collects both keys in any order, then checks that
 * contentTypeUid was present before it builds the result.
 */
package app.graphql.adapter

import app.content.NavigationItemDetailed
import app.content.NavigationListItem
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object NavigationItemWrapperAdapter : FieldResolver<Any?> {
  val FIELD_NAMES = listOf(
    "contentTypeUid",
    "navigationItem"
  )

  override fun resolveField(reader: JsonReader,
                            customScalarAdapters: ExecutionContext): NavigationListItem {
    var contentTypeUid: String? = null
    var navigationItem: NavigationItemDetailed? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // StringAdapter is used rather than the nullable one because contentTypeUid is the one
        // required key. navigationItem may be absent or null.
        0 -> contentTypeUid = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
        1 -> navigationItem =
            Adapters.nullable(Adapters.obj(NavigationItemAdapter2, false)).resolveField(reader,
                customScalarAdapters) as NavigationItemDetailed?
        else -> break
      }
    }

    // The check runs after the loop because contentTypeUid may come after navigationItem in the
    // input.
    if (contentTypeUid == null) AppText.missingValue(reader, "contentTypeUid")

    return NavigationListItem(
        contentTypeUid = contentTypeUid!!,
        navigationItem = navigationItem
    )
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext,
                          value: Any?) {
    value as NavigationListItem
    writer.name("contentTypeUid")
    Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.contentTypeUid)
    writer.name("navigationItem")
    Adapters.nullable(Adapters.obj(NavigationItemAdapter2, false)).emitResult(writer,
        customScalarAdapters, value.navigationItem)
  }
}
