/*
 * Converts a large card block between JSON and an OnLargeCardBlock value. fromJson matches each of
 * the object's names against RESPONSE_NAMES, keeps each matched value in a local, then requires
 * uid and contentTypeID before it builds the result; toJson writes the same seventeen names back
 * in the same order. Nested parts go to other object adapters such as OptionAdapter3, CardAdapter
 * and ColorSchemeAdapter, each wrapped so that a JSON null becomes a Kotlin null. The class holds
 * no state; all of the work happens in its companion functions.
 */
package app.graphql.adapter

import app.content.ColorData32
import app.content.ImageBadgePosition2
import app.content.OnLargeCardBlock
import app.content.ProductMedia
import app.content.ThematicCard2
import app.content.VideoBadgePosition3
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.errors.FieldErrors as FieldAssertions
import app.content.BadgeDatum2 as CardContentFieldSelectionSet
import app.content.MultiPricePromotion as MultiPricePricing
import app.content.PromotionDetails2 as ProductRelatedImage

/**
 * Reads and writes the fields of a large card block.
 */
abstract class CardContentAdapter : FieldResolver<Any> {
    companion object {

        /**
         * A name's position is the number that the when in fromJson matches on, for example
         * "locale" is 4 and "mediaType" is 13, so inserting or moving a name means renumbering
         * every branch after it.
         */
        val RESPONSE_NAMES = listOf(
            "title",
            "uid",
            "contentTypeID",
            "cardType",
            "locale",
            "ctaLabel",
            "activateCtaLabel",
            "bondAcceleratorContentKey",
            "videoBadgePlacement",
            "videoBadgePosition",
            "badgeData",
            "colorData",
            "imageBadgePosition",
            "mediaType",
            "thematicCard",
            "promotion",
            "multiPricePromotion"
        )

        /**
         * Fields may arrive in any order and each lands in its own local. A name absent from the
         * JSON leaves its local null, and a name seen twice keeps the later value.
         */
        fun fromJson(
            reader: JsonReader,
            customScalarAdapters: ExecutionContext
        ): OnLargeCardBlock {
            var title: String? = null
            var uid: String? = null
            var contentTypeID: String? = null
            var cardType: String? = null
            var locale: String? = null
            var ctaLabel: String? = null
            var activateCtaLabel: String? = null
            var bondAcceleratorContentKey: String? = null
            var videoBadgePlacement: String? = null
            var videoBadgePosition: VideoBadgePosition3? = null
            // Nullable list of nullable items: a JSON null gives null, while [null, {...}] gives a
            // two-element list whose first entry is null.
            var badgeData: List<CardContentFieldSelectionSet?>? = null
            var colorData: ColorData32? = null
            var imageBadgePosition: ImageBadgePosition2? = null
            var mediaType: ProductMedia? = null
            var thematicCard: ThematicCard2? = null
            var promotion: List<ProductRelatedImage?>? = null
            var multiPricePromotion: List<MultiPricePricing?>? = null

            while (true) {
                // Every listed name has its own branch, and any result outside 0 to 16 ends the
                // loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                    1 -> uid = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                    2 -> contentTypeID = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                    3 -> cardType = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                    4 -> locale = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                    5 -> ctaLabel = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                    6 -> activateCtaLabel = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                    7 -> bondAcceleratorContentKey =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?

                    8 -> videoBadgePlacement = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                    9 -> videoBadgePosition =
                        Adapters.nullable(Adapters.obj(OptionAdapter3, false)).resolveField(reader, customScalarAdapters) as VideoBadgePosition3?

                    10 -> badgeData =
                        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CardAdapter, false))))
                            .resolveField(reader, customScalarAdapters) as List<CardContentFieldSelectionSet?>?

                    11 -> colorData =
                        Adapters.nullable(Adapters.obj(ColorSchemeAdapter, false)).resolveField(reader, customScalarAdapters) as ColorData32?
                    12 -> imageBadgePosition =
                        Adapters.nullable(Adapters.obj(LabelValueAdapter9, false)).resolveField(reader, customScalarAdapters) as ImageBadgePosition2?
                    13 -> mediaType =
                        Adapters.nullable(Adapters.obj(MediaAdapter, false)).resolveField(reader, customScalarAdapters) as ProductMedia?
                    14 -> thematicCard =
                        Adapters.nullable(Adapters.obj(ThematicCardAdapter, false)).resolveField(reader, customScalarAdapters) as ThematicCard2?

                    15 -> promotion =
                        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductAdapter7, false))))
                            .resolveField(reader, customScalarAdapters) as List<ProductRelatedImage?>?

                    16 -> multiPricePromotion =
                        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductCardAdapter, false))))
                            .resolveField(reader, customScalarAdapters) as List<MultiPricePricing?>?

                    else -> break
                }
            }

            // uid and contentTypeID are the only required fields. missingField reports the absent
            // name; if it returns, the throw still stops construction, so no OnLargeCardBlock is
            // built with either one null. The checks also let the compiler treat both as non-null
            // below.
            if (uid == null) {
                FieldAssertions.missingField(reader, "uid")
                throw NullPointerException()
            }

            // Same rule as uid. Because uid is checked first, a block missing both fields reports
            // only uid.
            if (contentTypeID == null) {
                FieldAssertions.missingField(reader, "contentTypeID")
                throw NullPointerException()
            }

            // Optional fields pass through as read, and are null wherever the JSON had no value.
            return OnLargeCardBlock(
                title = title,
                uid = uid,
                contentTypeID = contentTypeID,
                cardType = cardType,
                locale = locale,
                ctaLabel = ctaLabel,
                activateCtaLabel = activateCtaLabel,
                bondAcceleratorContentKey = bondAcceleratorContentKey,
                videoBadgePlacement = videoBadgePlacement,
                videoBadgePosition = videoBadgePosition,
                badgeData = badgeData,
                colorData = colorData,
                imageBadgePosition = imageBadgePosition,
                mediaType = mediaType,
                thematicCard = thematicCard,
                promotion = promotion,
                multiPricePromotion = multiPricePromotion
            )
        }

        /**
         * Writes the names in RESPONSE_NAMES order, each with the same adapter fromJson uses for
         * that field. Every name is written whether or not its value is null.
         */
        fun toJson(
            writer: JsonWriter, customScalarAdapters: ExecutionContext, value: OnLargeCardBlock
        ) {
            value.let {
                writer.name("title")
                Adapters.StringAdapter.emitResult(writer, customScalarAdapters, it.title)
                writer.name("uid")
                Adapters.StringAdapter.emitResult(writer, customScalarAdapters, it.uid)
                writer.name("contentTypeID")
                Adapters.StringAdapter.emitResult(writer, customScalarAdapters, it.contentTypeID)
                writer.name("cardType")
                Adapters.StringAdapter.emitResult(writer, customScalarAdapters, it.cardType)
                writer.name("locale")
                Adapters.StringAdapter.emitResult(writer, customScalarAdapters, it.locale)
                writer.name("ctaLabel")
                Adapters.StringAdapter.emitResult(writer, customScalarAdapters, it.ctaLabel)
                writer.name("activateCtaLabel")
                Adapters.StringAdapter.emitResult(writer, customScalarAdapters, it.activateCtaLabel)
                writer.name("bondAcceleratorContentKey")
                Adapters.StringAdapter.emitResult(
                    writer,
                    customScalarAdapters,
                    it.bondAcceleratorContentKey
                )
                writer.name("videoBadgePlacement")
                Adapters.StringAdapter.emitResult(writer,
                    customScalarAdapters,
                    it.videoBadgePlacement)
                writer.name("videoBadgePosition")
                Adapters.nullable(Adapters.obj(OptionAdapter3, false))
                    .emitResult(writer, customScalarAdapters, it.videoBadgePosition)
                writer.name("badgeData")
                // The cast only restates the element type: CardContentFieldSelectionSet is an
                // import alias of BadgeDatum2.
                Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CardAdapter, false))))
                    .emitResult(writer, customScalarAdapters, it.badgeData as List<app.content.BadgeDatum2?>?)
                writer.name("colorData")
                Adapters.nullable(Adapters.obj(ColorSchemeAdapter, false))
                    .emitResult(writer, customScalarAdapters, it.colorData)
                writer.name("imageBadgePosition")
                Adapters.nullable(Adapters.obj(LabelValueAdapter9, false))
                    .emitResult(writer, customScalarAdapters, it.imageBadgePosition)
                writer.name("mediaType")
                Adapters.nullable(Adapters.obj(MediaAdapter, false))
                    .emitResult(writer, customScalarAdapters, it.mediaType)
                writer.name("thematicCard")
                Adapters.nullable(Adapters.obj(ThematicCardAdapter, false))
                    .emitResult(writer, customScalarAdapters, it.thematicCard)
                writer.name("promotion")
                // ProductRelatedImage is an import alias of PromotionDetails2, so this cast names
                // the same list type that fromJson built.
                Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductAdapter7, false))))
                    .emitResult(writer, customScalarAdapters, it.promotion as List<app.content.PromotionDetails2?>?)
                writer.name("multiPricePromotion")
                // MultiPricePricing is an alias of MultiPricePromotion, which ProductCardAdapter
                // reads and writes for each non-null element.
                Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductCardAdapter, false))))
                    .emitResult(writer, customScalarAdapters, it.multiPricePromotion)
            }
        }
    }
}
