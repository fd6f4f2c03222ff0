package app.graphql.adapter

import app.content.PageEntries
import app.content.PageEntriesWrapper
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

/**
 * Wraps a single optional pageEntries object.
 */
object PageEntriesAdapter3 : FieldResolver<PageEntriesWrapper> {
    /**
     * A one-name list, so the only branch index that matches is 0.
     */
    val RESPONSE_NAMES: List<String> = ParsingUtils.wrapSingleton("pageEntries")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): PageEntriesWrapper {
        var pageEntries: PageEntries? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The object adapter is created with true here, unlike the other adapters in this
                // package, and the same flag is used in emitResult so both directions agree.
                0 -> pageEntries = Adapters.nullable(Adapters.obj(NavItemAdapter3, true)).fromJson(reader, customScalarAdapters) as PageEntries?
                else -> break
            }
        }
        return PageEntriesWrapper(
            pageEntries = pageEntries
        )
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: PageEntriesWrapper) {
        writer.name("pageEntries")
        Adapters.nullable(Adapters.obj(NavItemAdapter3, true)).toJson(writer, customScalarAdapters, value.pageEntries)
    }
}
