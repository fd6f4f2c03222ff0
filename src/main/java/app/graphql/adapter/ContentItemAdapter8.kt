/*
 * Reads and writes a UserGeneratedContainer, whose uid and contentTypeUid are required and whose
 * title and headline may be null. The work is done in companion functions, so callers use
 * ContentItemAdapter8.read and ContentItemAdapter8.write without an instance of the abstract
 * class.
 */
package app.graphql.adapter

import app.content.UserGeneratedContainer
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

abstract class ContentItemAdapter8 : FieldResolver<Any> {
    companion object {
        /**
         * Positions in this list are the indexes the when branches match: uid 0, contentTypeUid 1,
         * title 2 and headline 3.
         */
        val FIELD_NAMES = listOf("uid", "contentTypeUid", "title", "headline")

        fun read(reader: JsonReader, customScalarAdapters: ExecutionContext): UserGeneratedContainer {
            var uid: String? = null
            var contentTypeUid: String? = null
            var title: String? = null
            var headline: String? = null
            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    // uid and contentTypeUid go through the non-nullable StringAdapter, unlike
                    // title and headline.
                    0 -> uid = Adapters.StringAdapter.read(reader, customScalarAdapters)
                    1 -> contentTypeUid = Adapters.StringAdapter.read(reader, customScalarAdapters)
                    2 -> title = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                    3 -> headline = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // These checks run only after the loop ends, so a required field counts as missing
            // only if it never appeared anywhere in the object. AppText.missingField is called
            // only when the value is still null.
            uid ?: AppText.missingField(reader, "uid")
            contentTypeUid ?: AppText.missingField(reader, "contentTypeUid")
            return UserGeneratedContainer(uid, contentTypeUid, title, headline)
        }

        fun write(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: UserGeneratedContainer) {
            writer.name("uid")
            Adapters.StringAdapter.write(writer, customScalarAdapters, value.uid)
            writer.name("contentTypeUid")
            Adapters.StringAdapter.write(writer, customScalarAdapters, value.contentTypeUid)
            writer.name("title")
            Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.title)
            writer.name("headline")
            Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.headline)
        }
    }
}
