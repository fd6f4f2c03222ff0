/*
 * Decodes and encodes BackgroundImageCard, whose eight fields are two required strings, several
 * optional strings, and nested optional objects and lists. Static companion functions do the work.
 * resolveField collects each field by its RESPONSE_FIELDS index and builds the card when
 * selectName returns anything else. emitResult writes every field in the same order with the same
 * adapter chain used for reading. Nested values go to NavImageHolderAdapter, PromotionAdapter,
 * ThemeColorAdapter and InternalLinkPagesAdapter, so their own field rules apply inside this card.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.BackgroundImageCard
import app.content.ColorScheme
import app.content.InternalLinks
import app.content.NavImageHolder1 as NavImageHolder
import app.content.Promotion
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/**
 * [BackgroundImageCard] adapter.
 */
abstract class ContentBannerAdapter: a_2<Any> {
    companion object {
        @JvmStatic
        fun resolveField(reader: JsonReader, customScalarAdapters: j_2): BackgroundImageCard {
            // Only uid and contentTypeUid are required at build time. The other six locals may
            // stay null, for example when the JSON has no title or link.
            var uid: String? = null
            var title: String? = null
            var foregroundImages: List<NavImageHolder?>? = null
            var promotions: List<Promotion?>? = null
            var colorData: ColorScheme? = null
            var contentTypeUid: String? = null
            var headerType: String? = null
            var link: InternalLinks? = null

            while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    0 -> uid = Adapters.StringAdapter.D(reader, customScalarAdapters)
                    1 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                    // This is a nullable list of nullable items: the outer Adapters.nullable allows a null
                    // list and the inner one a null entry, so [img, null] decodes to two elements,
                    // the second null.
                    2 -> foregroundImages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NavImageHolderAdapter, false)))).D(reader, customScalarAdapters) as List<app.content.NavImageHolder1?>?
                    3 -> promotions = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionAdapter, false)))).D(reader, customScalarAdapters) as List<Promotion?>?
                    4 -> colorData = Adapters.nullable(Adapters.obj(ThemeColorAdapter, false)).D(reader, customScalarAdapters)
                    // Index 5 is contentTypeUid, which, like uid, is read through
                    // Adapters.StringAdapter. If it never appeared, the build step falls back to
                    // N4_2.c.
                    5 -> contentTypeUid = Adapters.StringAdapter.D(reader, customScalarAdapters)
                    6 -> headerType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                    // The decoded link is cast to InternalLinks?, which accepts null, so an absent
                    // link field gives a card whose link is null.
                    7 -> link = Adapters.nullable(Adapters.obj(InternalLinkPagesAdapter, false)).D(reader, customScalarAdapters) as InternalLinks?
                    else ->
                        return BackgroundImageCard(
                            uid = uid ?: N4_2.c(reader, "uid"),
                            title = title,
                            foregroundImages = foregroundImages as List<app.content.ForegroundImage3>?,
                            promotions = promotions,
                            colorData = colorData,
                            contentTypeUid = contentTypeUid ?: N4_2.c(reader, "contentTypeUid"),
                            headerType = headerType,
                            link = link,
                        )
                }
            }
        }

        @JvmStatic
        fun emitResult(writer: JsonWriter, customScalarAdapters: j_2, value: BackgroundImageCard) {
            writer.name("uid")
            Adapters.StringAdapter.i(writer, customScalarAdapters, value.uid)
            writer.name("title")
            Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
            writer.name("foregroundImages")
            // Each write chain repeats its read chain exactly. Changing one side, such as dropping
            // an Adapters.nullable, makes reading and writing the same card disagree.
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NavImageHolderAdapter, false)))).i(writer, customScalarAdapters, value.foregroundImages)
            writer.name("promotions")
            // Before writing, promotions is cast to List<PromotionWithPrice?>?. This is a generic
            // cast, so erasure means only the List itself is checked at runtime, not its elements.
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionAdapter, false)))).i(writer, customScalarAdapters, value.promotions as List<app.content.PromotionWithPrice?>?)
            writer.name("colorData")
            Adapters.nullable(Adapters.obj(ThemeColorAdapter, false)).i(writer, customScalarAdapters, value.colorData)
            writer.name("contentTypeUid")
            Adapters.StringAdapter.i(writer, customScalarAdapters, value.contentTypeUid)
            writer.name("headerType")
            Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.headerType)
            writer.name("link")
            Adapters.nullable(Adapters.obj(InternalLinkPagesAdapter, false)).i(writer, customScalarAdapters, value.link)
        }

        /**
         * The when branches in resolveField use these indices: "uid" is 0 and "link" is 7. A name
         * added here without a matching branch falls into else, which returns the card before the
         * rest of the object is read.
         */
        @JvmField
        val RESPONSE_FIELDS = listOf(
            "uid",
            "title",
            "foregroundImages",
            "promotions",
            "colorData",
            "contentTypeUid",
            "headerType",
            "link",
        )
    }
}
