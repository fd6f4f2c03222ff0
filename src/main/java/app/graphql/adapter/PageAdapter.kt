/*
 * Converts a home page JSON object into a HomePage and back. The imports rename content types:
 * AccountGreeting, ComponentSection and ContentUnion here mean PageHeaderComponent, ModularBlock
 * and PageFooterComponent. fromJson reads seven fields in whatever order the reader meets them.
 * Header and footer entries go through AccountGreetingAdapter and ContentUnionAdapter, body blocks
 * through ComponentSectionAdapter, and the audience through TypeAdapter.availabilityStatusAdapter.
 * Only uid and modularBlocks are required, and they are checked after the object has no more
 * listed names, not as they are read. toJson writes all seven names in RESPONSE_NAMES order using
 * the same adapter nesting.
 */
package app.graphql.adapter

import app.adapters.TypeAdapter
import app.content.PageHeaderComponent as AccountGreeting
import app.content.ModularBlock as ComponentSection
import app.content.PageFooterComponent as ContentUnion
import app.content.HomePage
import app.graphql.enums.Audience
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import graphql.core.list
import graphql.core.missingField
import graphql.core.nullable
import graphql.core.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class PageAdapter : FieldResolver<Any> {

    companion object {

        /**
         * Each name's index here is its when branch in fromJson, so the two must change together.
         */
        val RESPONSE_NAMES = listOf(
            "title",
            "uid",
            "url",
            "pageHeaderComponents",
            "audience",
            "modularBlocks",
            "pageFooterComponents"
        )

        fun fromJson(
            reader: JsonReader,
            customScalarAdapters: ExecutionContext
        ): HomePage {
            var title: String? = null
            var uid: String? = null
            var url: String? = null
            // The header and footer lists allow null both for the list and for each entry.
            // modularBlocks allows neither, matching its unwrapped list(obj(...)) adapter.
            var pageHeaderComponents: List<AccountGreeting?>? =
                null
            var audience: Audience? = null
            var modularBlocks: List<ComponentSection>? = null
            var pageFooterComponents: List<ContentUnion?>? = null

            // The loop ends only through the else branch. Kotlin evaluates constructor arguments
            // left to right, so if both uid and modularBlocks are missing, the error names uid.
            // modularBlocks is reported only once uid is present.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                    // uid is read with the non-null StringAdapter. Whether the field appeared at
                    // all is checked only when the result is built.
                    1 -> uid = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                    2 -> url = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                    3 -> pageHeaderComponents = nullable(
                        list(adapter = nullable(obj(adapter = AccountGreetingAdapter, buffered = true)))
                    ).resolveField(reader, customScalarAdapters)
                    // The cast assumes availabilityStatusAdapter produces Audience values.
                    4 -> audience = nullable(adapter = TypeAdapter.availabilityStatusAdapter)
                        .resolveField(reader, customScalarAdapters) as Audience?
                    5 -> modularBlocks =
                        list(adapter = obj(adapter = ComponentSectionAdapter)).resolveField(
                            reader,
                            customScalarAdapters
                        )
                    6 -> pageFooterComponents = nullable(
                        list(adapter = nullable(obj(adapter = ContentUnionAdapter, buffered = true)))
                    ).resolveField(reader, customScalarAdapters)
                    else -> return HomePage(
                        title = title,
                        uid = uid ?: throw missingField(reader, "uid"),
                        url = url,
                        pageHeaderComponents = pageHeaderComponents,
                        audience = audience,
                        modularBlocks = modularBlocks ?: throw missingField(reader, "modularBlocks"),
                        pageFooterComponents = pageFooterComponents
                    )
                }
            }
        }

        fun toJson(
            writer: JsonWriter,
            customScalarAdapters: ExecutionContext,
            value: HomePage
        ) {
            // toJson writes every field name, including those whose value is null, and does not
            // open or close the enclosing object.
            writer.name("title")
            Adapters.NullableStringAdapter.emitResult(
                writer,
                customScalarAdapters,
                value.title
            )
            // uid uses the non-null adapter, mirroring how fromJson requires it.
            writer.name("uid")
            Adapters.StringAdapter.emitResult(
                writer,
                customScalarAdapters,
                value.uid
            )
            writer.name("url")
            Adapters.NullableStringAdapter.emitResult(
                writer,
                customScalarAdapters,
                value.url
            )
            writer.name("pageHeaderComponents")
            nullable(
                list(
                    adapter = nullable(
                        obj(adapter = AccountGreetingAdapter, buffered = true)
                    )
                )
            ).emitResult(
                writer,
                customScalarAdapters,
                value.pageHeaderComponents
            )
            writer.name("audience")
            nullable(adapter = TypeAdapter.availabilityStatusAdapter).emitResult(
                writer,
                customScalarAdapters,
                value.audience
            )
            // modularBlocks is written without a nullable wrapper, matching the required field in
            // fromJson.
            writer.name("modularBlocks")
            list(adapter = obj(adapter = ComponentSectionAdapter)).emitResult(
                writer,
                customScalarAdapters,
                value.modularBlocks
            )
            writer.name("pageFooterComponents")
            nullable(
                list(
                    adapter = nullable(
                        obj(adapter = ContentUnionAdapter, buffered = true)
                    )
                )
            ).emitResult(
                writer,
                customScalarAdapters,
                value.pageFooterComponents
            )
        }
    }
}
