/*
 * Converts a JSON object with six optional keys into a BadgeDatum and back. decode walks the
 * object key by key, sends each recognised name by its index in fieldNames either to the nullable
 * string adapter or to a nested object adapter (LabelValueAdapter5, LabelValueAdapter7 or
 * OptionAdapter), and builds the result once the loop ends. encode writes the same six keys in
 * fieldNames order. Neither method opens or closes the JSON object, so the caller must already be
 * inside it.
 */
package app.graphql.adapter

import app.content.BadgeDatum
import app.content.ImageBadgePlacement
import app.content.ImageBadgePosition
import app.content.VideoBadgePosition2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object CardImageAdapter : FieldResolver<BadgeDatum> {
    /**
     * Each name's position is the index selectName returns, and the when branches in decode are
     * keyed by those positions. Reordering this list without renumbering the branches would store
     * values in the wrong variables.
     */
    val fieldNames = listOf("imageFile", "imageBadgePlacement", "imageBadgePosition", "videoBadgePlacement", "videoBadgePosition", "cardType")

    override fun decode(reader: JsonReader, customScalarAdapters: ExecutionContext): BadgeDatum {
        var imageFile: String? = null
        var imageBadgePlacement: ImageBadgePlacement? = null
        var imageBadgePosition: ImageBadgePosition? = null
        var videoBadgePlacement: String? = null
        var videoBadgePosition: VideoBadgePosition2? = null
        var cardType: String? = null

        // Keys may arrive in any order, a repeated key overwrites the earlier value, and a key
        // that never appears leaves its variable null. For
        // {"cardType":"promo","imageFile":"a.png"} selectName yields 5 and then 0, so the
        // BadgeDatum has those two fields set and the other four null.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> imageFile = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                1 -> imageBadgePlacement = Adapters.nullable(Adapters.obj(LabelValueAdapter5, false)).decode(reader, customScalarAdapters) as ImageBadgePlacement?
                2 -> imageBadgePosition = Adapters.nullable(Adapters.obj(LabelValueAdapter7, false)).decode(reader, customScalarAdapters) as ImageBadgePosition?
                3 -> videoBadgePlacement = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                4 -> videoBadgePosition = Adapters.nullable(Adapters.obj(OptionAdapter, false)).decode(reader, customScalarAdapters) as VideoBadgePosition2?
                5 -> cardType = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        return BadgeDatum(
            imageFile = imageFile,
            imageBadgePlacement = imageBadgePlacement,
            imageBadgePosition = imageBadgePosition,
            videoBadgePlacement = videoBadgePlacement,
            videoBadgePosition = videoBadgePosition,
            cardType = cardType,
        )
    }

    override fun encode(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: BadgeDatum) {
        val stringAdapter = Adapters.NullableStringAdapter
        writer.name("imageFile")
        stringAdapter.encode(writer, customScalarAdapters, value.imageFile)
        writer.name("imageBadgePlacement")
        Adapters.nullable(Adapters.obj(LabelValueAdapter5, false)).encode(writer, customScalarAdapters, value.imageBadgePlacement)
        writer.name("imageBadgePosition")
        Adapters.nullable(Adapters.obj(LabelValueAdapter7, false)).encode(writer, customScalarAdapters, value.imageBadgePosition)
        writer.name("videoBadgePlacement")
        stringAdapter.encode(writer, customScalarAdapters, value.videoBadgePlacement)
        writer.name("videoBadgePosition")
        Adapters.nullable(Adapters.obj(OptionAdapter, false)).encode(writer, customScalarAdapters, value.videoBadgePosition)
        writer.name("cardType")
        stringAdapter.encode(writer, customScalarAdapters, value.cardType)
    }
}
