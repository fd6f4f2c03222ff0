/*
 * Maps the JSON for a detailed navigation item, which has three optional strings and three
 * optional lists, to a NavigationItemDetailed and back. The lists are read into List<Any?> locals
 * through adapters built from nullable, list and obj wrappers. They are cast to their element
 * types when the result is built. emitResult writes all six keys in FIELD_NAMES order with the
 * same built adapters, so reading and writing agree on each field's shape.
 */
package app.graphql.adapter

import app.content.NavigationItemDetailed
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object NavigationItemAdapter2 : FieldResolver<Any?> {
  val FIELD_NAMES = listOf(
    "title",
    "navLabel",
    "childNavItemsHeadline",
    "childNavItems",
    "levelContent",
    "iconImage"
  )

  override fun resolveField(reader: JsonReader,
                            customScalarAdapters: ExecutionContext): NavigationItemDetailed {
    var title: String? = null
    var navLabel: String? = null
    var childNavItemsHeadline: String? = null
    var childNavItems: List<Any?>? = null
    var levelContent: List<Any?>? = null
    var iconImage: List<Any?>? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        1 -> navLabel = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        2 -> childNavItemsHeadline =
            Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        // childNavItems allows a null list but not null elements, while levelContent and iconImage
        // also allow null entries. obj gets true for childNavItems and levelContent and false for
        // iconImage, and emitResult uses the same flags.
        3 -> childNavItems =
            Adapters.nullable(Adapters.list(Adapters.obj(NavigationNodeAdapter, true))).resolveField(reader,
                customScalarAdapters)
        4 -> levelContent =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentUnionAdapter2, true)))).resolveField(reader,
                customScalarAdapters)
        5 -> iconImage =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(UrlSelectionAdapter, false)))).resolveField(reader,
                customScalarAdapters)
        else -> break
      }
    }

    // These unchecked list casts trust the element adapters. Because of generic erasure, a wrong
    // element type would show up only when an element is used, not here.
    return NavigationItemDetailed(
        title = title,
        navLabel = navLabel,
        childNavItemsHeadline = childNavItemsHeadline,
        childNavItems = childNavItems as List<app.content.ChildNavItem>?,
        levelContent = levelContent as List<app.content.LevelContent?>?,
        iconImage = iconImage as List<app.content.IconImage?>?
    )
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext,
                          value: Any?) {
    value as NavigationItemDetailed
    writer.name("title")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)
    writer.name("navLabel")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.navLabel)
    writer.name("childNavItemsHeadline")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.childNavItemsHeadline)
    writer.name("childNavItems")
    Adapters.nullable(Adapters.list(Adapters.obj(NavigationNodeAdapter, true))).emitResult(writer,
        customScalarAdapters, value.childNavItems)
    writer.name("levelContent")
    // Each list goes through the same adapter shape used in resolveField, so a written item keeps
    // null list entries wherever resolveField allowed them.
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentUnionAdapter2, true)))).emitResult(writer,
        customScalarAdapters, value.levelContent as List<app.content.LevelContent?>?)
    writer.name("iconImage")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(UrlSelectionAdapter, false)))).emitResult(writer,
        customScalarAdapters, value.iconImage as List<app.content.IconImage?>?)
  }
}
