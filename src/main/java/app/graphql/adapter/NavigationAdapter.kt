/*
 * Converts a child navigation entry between JSON and ChildNavItem2. The entry holds two identifier
 * strings plus an optional nested navigation item, which is decoded and encoded through
 * NavItemAdapter2.
 */
package app.graphql.adapter

import app.content.ChildNavItem2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters.StringAdapter
import graphql.core.Adapters.nullable
import graphql.core.Adapters.obj
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import graphql.errors.FieldErrors.missingField

object NavigationAdapter : FieldResolver<ChildNavItem2> {
  val RESPONSE_NAMES =
      listOf("uid", "contentTypeUid", "navigationItem")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ChildNavItem2 {
    var uid: String? = null
    var contentTypeUid: String? = null
    var navigationItem: app.content.NavigationItem1? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // uid and contentTypeUid are read with StringAdapter and later checked by missingField.
        // navigationItem is the only one of the three keys that may be absent.
        0 -> uid = StringAdapter.decode(reader, customScalarAdapters)
        1 -> contentTypeUid = StringAdapter.decode(reader, customScalarAdapters)
        // A JSON null leaves navigationItem null; otherwise NavItemAdapter2 decodes the nested
        // object.
        2 -> navigationItem = nullable(obj(NavItemAdapter2, false)).decode(reader, customScalarAdapters)
        else -> break
      }
    }
    // The check runs after the loop, so key order in the input does not matter. uid is checked
    // before contentTypeUid.
    if (uid == null) {
      missingField(reader, "uid")
    }
    if (contentTypeUid == null) {
      missingField(reader, "contentTypeUid")
    }
    return ChildNavItem2(
      uid =  uid,
      contentTypeUid =  contentTypeUid,
      navigationItem =  navigationItem
    )
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    `value`: ChildNavItem2,
  ) {
    // The writer must already be inside an object, and all three keys are written.
    writer.name("uid")
    StringAdapter.encode(writer, customScalarAdapters, value.uid)

    writer.name("contentTypeUid")
    StringAdapter.encode(writer, customScalarAdapters, value.contentTypeUid)

    writer.name("navigationItem")
    nullable(obj(NavItemAdapter2, false)).encode(writer, customScalarAdapters, value.navigationItem)
  }
}
