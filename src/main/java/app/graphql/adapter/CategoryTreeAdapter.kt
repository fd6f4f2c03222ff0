/*
 * Serializes CategoryPickerItem to JSON and parses it back, including a nested subCategories array
 * whose entries are handled by PageLinkAdapter3. Both methods build the array adapter the same
 * way, as a nullable list of nullable objects, so the array and any of its entries may be JSON
 * null. RESPONSE_NAMES supplies the index each branch in resolveField matches, and emitResult
 * writes the keys in that same order.
 */
package app.graphql.adapter

import app.content.CategoryPickerItem
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

internal object CategoryTreeAdapter : FieldResolver<Any> {
    override fun emitResult(writer: JsonWriter, scalars: ExecutionContext, value: Any) {
        val currencyPayload = value as CategoryPickerItem
        writer.name("id")
        Adapters.StringAdapter.emitResult(writer, scalars, currencyPayload.id)
        writer.name("name")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.name)
        writer.name("pageTitle")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.pageTitle)
        writer.name("pageUrl")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.pageUrl)
        // Example: subCategories [null, {…}] is written as a two-entry array, the first entry as
        // null and the second through PageLinkAdapter3; a null list writes null for the whole key.
        writer.name("subCategories")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PageLinkAdapter3)))).emitResult(
            writer,
            scalars,
            currencyPayload.subCategories,
        )
    }

    internal val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "pageTitle",
        "pageUrl",
        "subCategories",
    )

    override fun resolveField(reader: JsonReader, scalars: ExecutionContext): Any {
        var id: String? = null
        var name: String? = null
        var pageTitle: String? = null
        var pageUrl: String? = null
        // Typed List<Any?> because the composed element adapter yields Any.
        var subCategories: List<Any?>? = null

        // Only id is required. The four other keys stay null when absent, and a repeated key keeps
        // its last value. The loop returns on the first selectName result outside 0..4.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolveField(reader, scalars) as String?
                1 -> name = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                2 -> pageTitle = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                3 -> pageUrl = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                4 -> subCategories = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(Adapters.obj(PageLinkAdapter3)),
                    ),
                ).resolveField(reader, scalars) as List<Any?>?
                else -> return CategoryPickerItem(
                    id = id ?: AppText.missingField(reader, "id"),
                    name = name,
                    pageTitle = pageTitle,
                    pageUrl = pageUrl,
                    subCategories = subCategories,
                )
            }
        }
    }
}
