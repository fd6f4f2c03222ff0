/*
 * Decodes and encodes a BackgroundImageCard2 through two companion functions rather than the
 * resolver methods. fromJson fills five locals from the keys in FIELD_NAMES and delegates nested
 * objects and lists to NavImageAdapter3, ColorSchemeAdapter2 and PromotionAdapter5. It then
 * requires uid before building the card. toJson writes the same five keys in the same order,
 * whether or not their values are null.
 */
package app.graphql.adapter

import app.content.BackgroundImageCard2
import app.content.ColorData5
import app.content.NavImage3
import app.content.Promotion5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

abstract class CardAdapter3() : FieldResolver<BackgroundImageCard2> {
    companion object {
        /**
         * Each position is the selectName index handled in fromJson, so inserting or reordering
         * names here shifts which branch reads which key.
         */
        val FIELD_NAMES = listOf("uid", "title", "foregroundImages", "colorData", "promotions")

        fun fromJson(reader: JsonReader, customScalarAdapters: ExecutionContext): BackgroundImageCard2 {
            var uid: String? = null
            var title: String? = null
            var foregroundImages: List<NavImage3?>? = null
            var colorData: ColorData5? = null
            var promotions: List<Promotion5?>? = null

            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> uid = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                    1 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                    // The list itself and each of its elements may be null, and each element is
                    // read as an object by NavImageAdapter3.
                    2 -> foregroundImages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NavImageAdapter3, false)))).resolveField(reader, customScalarAdapters) as List<NavImage3?>?
                    3 -> colorData = Adapters.nullable(Adapters.obj(ColorSchemeAdapter2, false)).resolveField(reader, customScalarAdapters)
                    4 -> promotions = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionAdapter5, false)))).resolveField(reader, customScalarAdapters) as List<Promotion5?>?
                    else -> break
                }
            }

            // Only uid is required: a missing uid is passed to assertNonNull, and the cast in the
            // constructor call fails if it is still null.
            if (uid == null) assertNonNull(reader, "uid")

            return BackgroundImageCard2(uid as String, title, foregroundImages as List<app.content.ForegroundImage4?>?, colorData, promotions as List<app.content.PromotionWithLink?>?)
        }

        fun toJson(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: BackgroundImageCard2) {
            writer.name("uid")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.uid)

            writer.name("title")
            Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)

            writer.name("foregroundImages")
            // The key is written even when foregroundImages is null, so toJson always emits all
            // five keys.
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NavImageAdapter3, false)))).emitResult(writer, customScalarAdapters, value.foregroundImages)

            writer.name("colorData")
            Adapters.nullable(Adapters.obj(ColorSchemeAdapter2, false)).emitResult(writer, customScalarAdapters, value.colorData)

            writer.name("promotions")
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionAdapter5, false)))).emitResult(writer, customScalarAdapters, value.promotions as List<app.content.PromotionWithLink?>?)
        }
    }
}
