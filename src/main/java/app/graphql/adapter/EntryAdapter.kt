/*
 * Converts an entry with uid, content type, title, locale and a list of modular blocks between
 * JSON and OnProductDetailPage. The work sits in companion functions marked @JvmStatic, so
 * readFrom and writeTo are called without an instance. Each block goes through SectionAdapter in
 * both directions. readFrom accepts keys in any order and checks required fields only after the
 * object is read, while writeTo emits all five keys in RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.content.OnProductDetailPage
import app.content.ModularBlock1 as Section
import app.support.AppText
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class EntryAdapter : FieldResolver<OnProductDetailPage> {
    companion object {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("uid", "contentTypeUid", "title", "locale", "modularBlocks")

        @JvmStatic
        fun readFrom(reader: JsonReader, customScalarAdapters: ExecutionContext): OnProductDetailPage {
            var uid: String? = null
            var contentTypeUid: String? = null
            var title: String? = null
            var locale: String? = null
            var modularBlocks: List<Section?>? = null
            while (true) {
                // A key met twice keeps the later value, and the loop stops at the first index
                // outside 0 to 4.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> uid = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> contentTypeUid = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> locale = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> modularBlocks = Adapters.list(Adapters.obj(SectionAdapter, false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only locale may be null. A missing uid, contentTypeUid, title or modularBlocks is
            // passed with its name to AppText.missingField, while an empty array still counts as
            // present.
            return OnProductDetailPage(
                uid = uid ?: AppText.missingField(reader, "uid"),
                contentTypeUid = contentTypeUid ?: AppText.missingField(reader, "contentTypeUid"),
                title = title ?: AppText.missingField(reader, "title"),
                locale = locale,
                modularBlocks = (modularBlocks ?: AppText.missingField(reader, "modularBlocks")) as ArrayList<*>
            )
        }

        @JvmStatic
        fun writeTo(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: OnProductDetailPage) {
            writer.name("uid")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.uid)
            writer.name("contentTypeUid")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.contentTypeUid)
            writer.name("title")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("locale")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
            writer.name("modularBlocks")
            Adapters.list(Adapters.obj(SectionAdapter, false)).toJson(writer, customScalarAdapters, value.modularBlocks as List<Section>)
        }
    }
}
