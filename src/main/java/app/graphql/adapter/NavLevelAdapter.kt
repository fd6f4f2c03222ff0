/*
 * Converts a navigation level object into NavigationItemChildren: two optional strings plus two
 * lists whose elements are handled by other object adapters. resolveField and emitResult each
 * build the same composed adapter chains, so the read and write shapes of each list must be
 * changed together. Two imports are aliased: NavItem is LevelContent and NavItemAdapter is
 * ContentUnionAdapter2.
 */
package app.graphql.adapter

import app.content.LevelContent as NavItem
import app.graphql.adapter.ContentUnionAdapter2 as NavItemAdapter
import app.content.NavigationItemChildren
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NavLevelAdapter : FieldResolver<Any> {
    val fieldNames = listOf("navLabel", "childNavItemsHeadline", "levelContent", "childNavItems")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var navLabel: String? = null
        var childNavItemsHeadline: String? = null
        var levelContent: List<NavItem?>? = null
        var childNavItems: List<app.content.ChildNavItem2>? = null
        while (true) {
            val res = reader.selectName(fieldNames)
            when (res) {
                0 -> navLabel = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> childNavItemsHeadline = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // The target type List<NavItem?>? allows both a null list and null entries,
                // matching the nullable wrappers placed around and inside the list adapter.
                2 -> levelContent = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NavItemAdapter, notNull = true)))).resolveField(reader, customScalarAdapters)
                // Unlike levelContent, the entries are not wrapped in nullable, and the declared
                // type is List<ChildNavItem2>?. The cast is checked only as a List at runtime,
                // since element types are erased.
                3 -> childNavItems = Adapters.nullable(Adapters.list(Adapters.obj(NavigationAdapter, notNull = false))).resolveField(reader, customScalarAdapters) as List<app.content.ChildNavItem2>?
                else -> break
            }
        }
        return NavigationItemChildren(
            navLabel = navLabel,
            childNavItemsHeadline = childNavItemsHeadline,
            levelContent = levelContent,
            childNavItems = childNavItems,
        )
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        value as NavigationItemChildren
        writer.name("navLabel")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.navLabel)
        writer.name("childNavItemsHeadline")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.childNavItemsHeadline)
        writer.name("levelContent")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NavItemAdapter, notNull = true)))).emitResult(writer, customScalarAdapters, value.levelContent)
        writer.name("childNavItems")
        Adapters.nullable(Adapters.list(Adapters.obj(NavigationAdapter, notNull = false))).emitResult(writer, customScalarAdapters, value.childNavItems)
    }
}
