/*
 * Converts a thematic card link, ThematicCardLink2, between JSON and four optional fields:
 * linkType, title, href and a list of internal link pages read by ContentAdapter3. resolveField
 * has no required-field check, so any of the four may end up null. emitResult writes the same four
 * names in list order.
 */
package app.graphql.adapter


import app.content.InternalLinkPage1 as SimpleContent9
import app.content.ThematicCardLink2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object LinkWithPagesAdapter3 : FieldResolver<ThematicCardLink2> {

        /**
         * selectName returns a position in this list, so the when branches 0 to 3 must follow this
         * order.
         */
        val RESPONSE_NAMES = listOf(
            "linkType",
            "title",
            "href",
            "internalLinkPages"
        )

        override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ThematicCardLink2 {
            var linkType: String? = null
            var title: String? = null
            var href: String? = null
            var internalLinkPages: List<SimpleContent9?>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> linkType = Adapters.nullable(Adapters.StringAdapter).resolveField(reader, customScalarAdapters)
                    1 -> title = Adapters.nullable(Adapters.StringAdapter).resolveField(reader, customScalarAdapters)
                    2 -> href = Adapters.nullable(Adapters.StringAdapter).resolveField(reader, customScalarAdapters)
                    3 -> internalLinkPages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentAdapter3, false)))).resolveField(reader, customScalarAdapters) as List<app.content.InternalLinkPage1?>?
                    else -> {
                        // The constructor takes internalLinkPages first, then linkType, title and
                        // href, which is not RESPONSE_NAMES order. The three strings share a type,
                        // so misordering them would still compile.
                        return ThematicCardLink2(internalLinkPages as List<Any>?, linkType, title, href)
                    }
                }
            }
        }


        /**
         * Writes the fields in JSON order: the strings through plain StringAdapter and the page
         * list through the same nested adapter chain that resolveField uses.
         */
        override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: ThematicCardLink2) {
            writer.name("linkType")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.linkType)
            writer.name("title")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.title)
            writer.name("href")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.href)
            writer.name("internalLinkPages")
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentAdapter3, false)))).emitResult(writer, customScalarAdapters, value.internalLinkPages)
        }
}
