/*
 * Maps a JSON object to OnNavContainer2 and back through companion functions. It reads three
 * required fields (uid, contentTypeUid, cards) and two optional strings. The cards list is handled
 * entry by entry by AssetCardAdapter2. Null entries are allowed inside the list, but the list
 * itself must be present.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.OnNavContainer2
import app.content.Card2 as SectionCard
import l6.a_2
import graphql.core.Adapters
import l6.j_2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class CardContainerAdapter2 : a_2<Any> {
    companion object {
        /**
         * Each name's position in this list is the index the when in fromReader matches, so names
         * and branch numbers must move together.
         */
        val RESPONSE_NAMES = listOf("uid", "contentTypeUid", "cardType", "containerHeadline", "cards")

        fun fromReader(reader: JsonReader, customScalarAdapters: j_2): OnNavContainer2 {
            var uid: String? = null
            var contentTypeUid: String? = null
            var cardType: String? = null
            var containerHeadline: String? = null
            var cards: List<SectionCard?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The value is cast to a non-null String. If the name never appears, the
                    // variable stays null and the check after the loop rejects it.
                    0 -> uid = Adapters.StringAdapter.D(reader, customScalarAdapters) as String
                    1 -> contentTypeUid = Adapters.StringAdapter.D(reader, customScalarAdapters) as String
                    2 -> cardType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                    3 -> containerHeadline = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                    4 -> cards = Adapters.list(Adapters.nullable(Adapters.obj(AssetCardAdapter2, true))).D(reader, customScalarAdapters) as List<SectionCard?>
                    else -> break
                }
            }
            // The checks run after the loop, so fields may arrive in any order. A missing uid,
            // contentTypeUid or cards leads to N4_2.c being called with the reader and that name,
            // followed by a NullPointerException. cardType and containerHeadline have no such
            // check.
            if (uid == null) {
                N4_2.c(reader, "uid")
                throw NullPointerException()
            }
            if (contentTypeUid == null) {
                N4_2.c(reader, "contentTypeUid")
                throw NullPointerException()
            }
            if (cards == null) {
                N4_2.c(reader, "cards")
                throw NullPointerException()
            }

            return OnNavContainer2(
                uid = uid,
                contentTypeUid = contentTypeUid,
                cardType = cardType,
                containerHeadline = containerHeadline,
                cards = cards,
            )
        }

        /**
         * Emits the five names in RESPONSE_NAMES order into an object the caller has already
         * opened.
         */
        fun toWriter(writer: JsonWriter, customScalarAdapters: j_2, value: OnNavContainer2) {
            writer.name("uid")
            Adapters.StringAdapter.i(writer, customScalarAdapters, value.uid)

            writer.name("contentTypeUid")
            Adapters.StringAdapter.i(writer, customScalarAdapters, value.contentTypeUid)

            writer.name("cardType")
            Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.cardType)

            writer.name("containerHeadline")
            Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.containerHeadline)

            writer.name("cards")
            Adapters.list(Adapters.nullable(Adapters.obj(AssetCardAdapter2, true))).emitResult(writer, customScalarAdapters, value.cards)

        }
    }
}
