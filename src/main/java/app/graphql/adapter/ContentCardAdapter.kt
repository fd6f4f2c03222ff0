/*
 * Maps the large card block OnLargeCardBlock2 between JSON and its twenty fields, which range from
 * plain strings to nested objects and lists, each with its own adapter. The work sits in the
 * companion's read and write, so callers use them without an instance of the abstract class. read
 * stores each field in a local as its name appears, in whatever order the JSON gives, and builds
 * the result when the object ends. write emits all twenty names in RESPONSE_NAMES order.
 */
package app.graphql.adapter




import app.content.BadgeDatum as ImageItem3
import app.content.MultiPricePromotion2 as ContentItem5
import app.content.Promotion5 as ContentItem18
import app.content.ColorData3
import app.content.ExternalLink2 as ExternalLinkTwo
import app.content.ImageBadgePlacement1
import app.content.ImageBadgePosition1
import app.content.InternalLink22
import app.content.MediaType6
import app.content.OnLargeCardBlock2
import app.content.ThematicCard
import app.content.VideoBadgePosition
import app.support.AppText
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class ContentCardAdapter : FieldResolver<OnLargeCardBlock2> {
    companion object {
        /**
         * Each name's position is the index that read's when matches on, so 0 is title and 19 is
         * externalLink. Inserting or reordering a name means renumbering every branch, and write
         * lists the same names by hand.
         */
        val RESPONSE_NAMES = listOf("title", "uid", "contentTypeID", "cardType", "locale", "mediaType", "colorData", "badgeData", "promotion", "thematicCard", "ctaLabel", "activateCtaLabel", "bondAcceleratorContentKey", "imageBadgePlacement", "imageBadgePosition", "videoBadgePlacement", "videoBadgePosition", "multiPricePromotion", "internalLink", "externalLink")

        /**
         * Only uid and contentTypeID are required. Every other field may be absent and is passed
         * on as null. A key that appears twice keeps its last value, because each branch reassigns
         * the local.
         */
        fun read(reader: JsonReader, customScalarAdapters: ExecutionContext): OnLargeCardBlock2 {
            var title: String? = null
            var uid: String? = null
            var contentTypeID: String? = null
            var cardType: String? = null
            var locale: String? = null
            var mediaType: MediaType6? = null
            var colorData: ColorData3? = null
            // badgeData, promotion and multiPricePromotion are nullable lists whose items may also
            // be null, and each item is read through its own item adapter.
            var badgeData: List<ImageItem3?>? = null
            var promotion: List<ContentItem18?>? = null
            var thematicCard: ThematicCard? = null
            var ctaLabel: String? = null
            var activateCtaLabel: String? = null
            var bondAcceleratorContentKey: String? = null
            // The three badge placement and position objects use separate label-value adapters
            // (LabelValueAdapter4, 6 and 2), while videoBadgePlacement is a plain string.
            var imageBadgePlacement: ImageBadgePlacement1? = null
            var imageBadgePosition: ImageBadgePosition1? = null
            var videoBadgePlacement: String? = null
            var videoBadgePosition: VideoBadgePosition? = null
            var multiPricePromotion: List<ContentItem5?>? = null
            var internalLink: InternalLink22? = null
            var externalLink: ExternalLinkTwo? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // The five leading string fields, plus ctaLabel, activateCtaLabel,
                    // bondAcceleratorContentKey and videoBadgePlacement, are read with
                    // StringAdapter. Required fields are not enforced per branch, only after the
                    // loop.
                    0 -> title = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                    1 -> uid = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                    2 -> contentTypeID = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                    3 -> cardType = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                    4 -> locale = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                    // Object fields go through Adapters.obj wrapped in Adapters.nullable, matching
                    // the nullable locals, with the named adapter (here MediaAdapter4) reading the
                    // inner fields.
                    5 -> mediaType = Adapters.nullable(Adapters.obj(MediaAdapter4, false)).resolveField(reader, customScalarAdapters)
                    6 -> colorData = Adapters.nullable(Adapters.obj(PaletteAdapter2, false)).resolveField(reader, customScalarAdapters) as ColorData3?
                    7 -> badgeData = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CardImageAdapter, false)))).resolveField(reader, customScalarAdapters)
                    8 -> promotion = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentItemAdapter7, false)))).resolveField(reader, customScalarAdapters)
                    9 -> thematicCard = Adapters.nullable(Adapters.obj(ThematicCardAdapter2, false)).resolveField(reader, customScalarAdapters) as ThematicCard?
                    10 -> ctaLabel = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                    11 -> activateCtaLabel = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                    12 -> bondAcceleratorContentKey = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                    13 -> imageBadgePlacement = Adapters.nullable(Adapters.obj(LabelValueAdapter4, false)).resolveField(reader, customScalarAdapters) as ImageBadgePlacement1?
                    14 -> imageBadgePosition = Adapters.nullable(Adapters.obj(LabelValueAdapter6, false)).resolveField(reader, customScalarAdapters) as ImageBadgePosition1?
                    15 -> videoBadgePlacement = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                    16 -> videoBadgePosition = Adapters.nullable(Adapters.obj(LabelValueAdapter2, false)).resolveField(reader, customScalarAdapters) as VideoBadgePosition?
                    17 -> multiPricePromotion = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentItemAdapter6, false)))).resolveField(reader, customScalarAdapters)
                    18 -> internalLink = Adapters.nullable(Adapters.obj(LinkAdapter11, false)).resolveField(reader, customScalarAdapters)
                    19 -> externalLink = Adapters.nullable(Adapters.obj(LinkItemAdapter, false)).resolveField(reader, customScalarAdapters) as app.content.ExternalLink2?
                    else -> {
                        // The checks run in this order, so a card missing both uid and
                        // contentTypeID reports uid. For example, JSON with title and
                        // contentTypeID but no uid ends here with missingField for uid.
                        if(uid == null) throw AppText.missingField(reader, "uid")
                        if(contentTypeID == null) throw AppText.missingField(reader, "contentTypeID")
                        // Arguments follow RESPONSE_NAMES order from title to externalLink. The
                        // checks above smart-cast uid and contentTypeID to non-null.
                        return OnLargeCardBlock2(title, uid, contentTypeID, cardType, locale, mediaType, colorData, badgeData, promotion, thematicCard, ctaLabel, activateCtaLabel, bondAcceleratorContentKey, imageBadgePlacement, imageBadgePosition, videoBadgePlacement, videoBadgePosition, multiPricePromotion, internalLink, externalLink)
                    }
                }
            }
        }

        /**
         * Emits the twenty name/value pairs in RESPONSE_NAMES order with no beginObject or
         * endObject, so the enclosing object is opened and closed by the caller. Each value uses
         * the same adapter chain that read uses for that field.
         */
        fun write(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: OnLargeCardBlock2) {
            writer.name("title")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.title)
            writer.name("uid")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.uid)
            writer.name("contentTypeID")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.contentTypeID)
            writer.name("cardType")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.cardType)
            writer.name("locale")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.locale)
            writer.name("mediaType")
            Adapters.nullable(Adapters.obj(MediaAdapter4, false)).emitResult(writer, customScalarAdapters, value.mediaType)
            writer.name("colorData")
            Adapters.nullable(Adapters.obj(PaletteAdapter2, false)).emitResult(writer, customScalarAdapters, value.colorData)
            writer.name("badgeData")
            // The list fields are cast to their element types before writing, using the same
            // nullable-list-of-nullable-objects chain as the read side.
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CardImageAdapter, false)))).emitResult(writer, customScalarAdapters, value.badgeData as List<app.content.BadgeDatum?>?)
            writer.name("promotion")
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentItemAdapter7, false)))).emitResult(writer, customScalarAdapters, value.promotion as List<app.content.Promotion5?>?)
            writer.name("thematicCard")
            Adapters.nullable(Adapters.obj(ThematicCardAdapter2, false)).emitResult(writer, customScalarAdapters, value.thematicCard)
            writer.name("ctaLabel")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.ctaLabel)
            writer.name("activateCtaLabel")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.activateCtaLabel)
            writer.name("bondAcceleratorContentKey")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.bondAcceleratorContentKey)
            writer.name("imageBadgePlacement")
            Adapters.nullable(Adapters.obj(LabelValueAdapter4, false)).emitResult(writer, customScalarAdapters, value.imageBadgePlacement)
            writer.name("imageBadgePosition")
            Adapters.nullable(Adapters.obj(LabelValueAdapter6, false)).emitResult(writer, customScalarAdapters, value.imageBadgePosition)
            writer.name("videoBadgePlacement")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.videoBadgePlacement)
            writer.name("videoBadgePosition")
            Adapters.nullable(Adapters.obj(LabelValueAdapter2, false)).emitResult(writer, customScalarAdapters, value.videoBadgePosition)
            writer.name("multiPricePromotion")
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ContentItemAdapter6, false)))).emitResult(writer, customScalarAdapters, value.multiPricePromotion as List<app.content.MultiPricePromotion2?>?)
            writer.name("internalLink")
            // internalLink and externalLink come last, written through LinkAdapter11 and
            // LinkItemAdapter as in read's branches 18 and 19.
            Adapters.nullable(Adapters.obj(LinkAdapter11, false)).emitResult(writer, customScalarAdapters, value.internalLink)
            writer.name("externalLink")
            Adapters.nullable(Adapters.obj(LinkItemAdapter, false)).emitResult(writer, customScalarAdapters, value.externalLink)
        }
    }
}
