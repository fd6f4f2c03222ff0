/*
 * Decodes and encodes OnNavContainer, which holds a uid, a content type uid, an optional card type
 * and headline, and a list of asset cards. The class is abstract, and all of its logic sits in
 * static companion functions. resolveField keeps each field in a local, matched by name so JSON
 * order does not matter, until selectName gives a result outside the five indices. emitResult
 * writes the fields back in list order. uid, contentTypeUid and cards are required, while cardType
 * and containerHeadline may stay null.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.AssetCard
import app.content.OnNavContainer
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/**
 * [OnNavContainer] adapter.
 */
abstract class CardContainerAdapter: a_2<Any> {
    companion object {
        @JvmStatic
        fun resolveField(reader: JsonReader, customScalarAdapters: j_2): OnNavContainer {
            // Every local starts null, so a name that never appears in the JSON leaves it null.
            // For the required fields, the build step then substitutes the result of N4_2.c, given
            // the reader and the field name.
            var uid: String? = null
            var contentTypeUid: String? = null
            var cardType: String? = null
            var containerHeadline: String? = null
            var cards: List<AssetCard?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    0 -> uid = Adapters.StringAdapter.D(reader, customScalarAdapters)
                    1 -> contentTypeUid = Adapters.StringAdapter.D(reader, customScalarAdapters)
                    2 -> cardType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                    3 -> containerHeadline = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                    // cards has no outer Adapters.nullable, so a null list is not allowed, but entries may be
                    // null; AssetCardAdapter is passed true here, unlike the false used elsewhere.
                    4 -> cards = Adapters.list(Adapters.nullable(Adapters.obj(AssetCardAdapter, true))).D(reader, customScalarAdapters)
                    else ->
                        return OnNavContainer(
                            uid = uid ?: N4_2.c(reader, "uid"),
                            contentTypeUid = contentTypeUid ?: N4_2.c(reader, "contentTypeUid"),
                            cardType = cardType,
                            containerHeadline = containerHeadline,
                            cards =
                            (cards ?: N4_2.c(
                                reader,
                                "cards"
                            )) as ArrayList<*>,
                        )
                }
            }
        }

        @JvmStatic
        fun emitResult(writer: JsonWriter, customScalarAdapters: j_2, value: OnNavContainer) {
            writer.name("uid")
            Adapters.StringAdapter.i(writer, customScalarAdapters, value.uid)
            writer.name("contentTypeUid")
            Adapters.StringAdapter.i(writer, customScalarAdapters, value.contentTypeUid)
            writer.name("cardType")
            Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.cardType)
            writer.name("containerHeadline")
            Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.containerHeadline)
            writer.name("cards")
            // Before writing, the cards value is cast to List<AssetCard?>. The adapter chain is
            // the same one resolveField uses, so a decoded container writes back the same list
            // structure.
            Adapters.list(Adapters.nullable(Adapters.obj(AssetCardAdapter, true))).emitResult(writer, customScalarAdapters, value.cards as List<app.content.AssetCard?>)
        }

        /**
         * The when branches key on this order: "uid" is 0 and "cards" is 4. Moving a name without
         * moving its branch sends the value to the wrong local. An index with no branch falls into
         * else and returns before the rest of the object is read.
         */
        @JvmField
        val RESPONSE_FIELDS = listOf(
            "uid",
            "contentTypeUid",
            "cardType",
            "containerHeadline",
            "cards",
        )
    }
}
