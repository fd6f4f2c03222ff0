/*
 * Reads and writes a header card as OnBackgroundWithImageCard through two @JvmStatic companion
 * functions, which callers reach through the class name without an instance. resolveField fills
 * eight locals from the names in FIELD_NAMES, requires uid and contentTypeUid, and builds the
 * card. emitResult writes the same eight keys in the same order. Colors, images and promotions are
 * handed to ColorDataAdapter, BackgroundImageAdapter, ForegroundImageAdapter and PromotionAdapter
 * on both paths.
 */
package app.graphql.adapter

import app.content.BackgroundImage
import app.content.ColorData12
import app.content.ForegroundImage5 as CustomAttribute
import app.content.OnBackgroundWithImageCard
import app.content.Promotion
import app.support.AppText
import l6.a_2
import graphql.core.Adapters
import l6.j_2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.ContrastPaletteAdapter as ColorDataAdapter
import app.graphql.adapter.PlpHeaderAdapter as ForegroundImageAdapter

abstract class HeaderAdapter : a_2<Any> {

    companion object {
        /**
         * The first two entries are required. Their indices 0 and 1 are tied to the Adapters.StringAdapter branches
         * in resolveField.
         */
        val FIELD_NAMES = listOf(
            "uid",
            "contentTypeUid",
            "headerType",
            "pageDescription",
            "colorData",
            "backgroundImage",
            "foregroundImages",
            "promotions"
        )

        /**
         * A missing key leaves its local null, and a repeated key keeps the last value read.
         * Example: {"uid":"h1","contentTypeUid":"hero","promotions":[null]} gives uid "h1",
         * contentTypeUid "hero", promotions as a one-entry list holding null, and the other five
         * fields null.
         */
        @JvmStatic
        fun resolveField(reader: JsonReader, customScalarAdapters: j_2): OnBackgroundWithImageCard {
            var uid:String? = null
            var contentTypeUId:String? = null
            var headerType: String? = null
            var pageDescription: String? = null
            var pageColor: ColorData12? = null
            var backgroundImage: BackgroundImage? = null
            var foregroundImages: List<CustomAttribute>? = null
            var promotions: List<Promotion>? = null

            // Reads fields until the reader reports an index outside FIELD_NAMES
            while (true) {
                // Branch numbers are positions in FIELD_NAMES, so inserting a name shifts every
                // later index.
                when (reader.selectName(FIELD_NAMES)) {
                    // A null value for either required field fails inside Adapters.StringAdapter instead of
                    // reaching the missing-field checks below.
                    0 -> uid = Adapters.StringAdapter.D(reader, customScalarAdapters) as String
                    1 -> contentTypeUId = Adapters.StringAdapter.D(reader, customScalarAdapters) as String
                    2 -> headerType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                    3 -> pageDescription = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                    4 -> pageColor = Adapters.nullable(Adapters.obj(ColorDataAdapter, false)).D(reader, customScalarAdapters) as ColorData12?
                    5 -> backgroundImage = Adapters.nullable(Adapters.obj(BackgroundImageAdapter, false)).D(reader, customScalarAdapters) as BackgroundImage?
                    6 -> foregroundImages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ForegroundImageAdapter, false)))).D(reader, customScalarAdapters) as List<CustomAttribute>?
                    7 -> promotions = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionAdapter, false)))).D(reader, customScalarAdapters) as List<Promotion>?
                    else -> break
                }
            }
            // Both required fields are checked only after the whole object has been read, because
            // keys may arrive in any order.
            if (uid == null) AppText.missingField(reader, "uid")
            if (contentTypeUId == null) AppText.missingField(reader, "contentTypeUid")

            return OnBackgroundWithImageCard (
                uid = uid,
                contentTypeUid = contentTypeUId,
                headerType = headerType,
                pageDescription = pageDescription,
                colorData =  pageColor,
                backgroundImage = backgroundImage,
                foregroundImages = foregroundImages,
                promotions = promotions
            )
        }

        /**
         * Writes every key in FIELD_NAMES order, null optional ones included. uid and
         * contentTypeUid go through Adapters.StringAdapter, which matches the required reads in
         * resolveField.
         */
        @JvmStatic
        fun emitResult(writer: JsonWriter, customScalarAdapters: j_2, value: OnBackgroundWithImageCard) {
            val stringAdapter =Adapters.NullableStringAdapter
            val requiredStringAdapter = Adapters.StringAdapter
            writer.name("uid")
            requiredStringAdapter.i(writer, customScalarAdapters, value.uid)

            writer.name("contentTypeUid")
            requiredStringAdapter.i(writer, customScalarAdapters, value.contentTypeUid)

            writer.name("headerType")
            stringAdapter.i(writer, customScalarAdapters, value.headerType)

            writer.name("pageDescription")
            stringAdapter.i(writer, customScalarAdapters, value.pageDescription)

            writer.name("colorData")
            Adapters.nullable(Adapters.obj(ColorDataAdapter, false)).i(writer, customScalarAdapters, value.colorData)

            writer.name("backgroundImage")
            Adapters.nullable(Adapters.obj(BackgroundImageAdapter, false)).i(writer, customScalarAdapters, value.backgroundImage)

            writer.name("foregroundImages")
            // Both list fields use the same layering: the list may be null, and so may any entry
            // in it.
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ForegroundImageAdapter, false)))).i(writer, customScalarAdapters, value.foregroundImages)

            writer.name("promotions")
            // The list is cast to List<app.content.PromotionWithPrice?>?. A generic cast checks no
            // elements, so each entry reaches PromotionAdapter as the object stored in
            // value.promotions.
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionAdapter, false)))).i(writer, customScalarAdapters, value.promotions as List<app.content.PromotionWithPrice?>?)
        }
    }
}
