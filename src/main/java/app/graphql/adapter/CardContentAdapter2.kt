/*
 * Converts a large video card between a JSON object and OnVideoLargeCard2 through two companion
 * functions. fromJson walks the object's keys into local variables and builds the card once no
 * listed key remains. toJson writes the same ten keys back in a fixed order. String keys go
 * through the string adapter, and each nested object is handed to its own adapter, wrapped in
 * nullable so that a JSON null becomes a Kotlin null. Neither function opens or closes the object,
 * so the caller must already have the reader or writer positioned inside it.
 */
package app.graphql.adapter

import app.content.BadgeIcon2
import app.content.FullAssest
import app.content.FullBleed
import app.content.OnVideoLargeCard2
import app.content.ShoppableVideo
import app.content.Video5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

/**
 * The class declares no members of its own; all conversion lives in the companion, which callers
 * reach as CardContentAdapter2.fromJson and CardContentAdapter2.toJson.
 */
internal sealed class CardContentAdapter2 : FieldResolver<Any> {
    // Typed read/write helpers for the card, called directly rather than through the resolver interface
    companion object {
        /**
         * The position of each name is the index that selectName returns, and the when branches in
         * fromJson are keyed on it. Inserting a name therefore shifts every later branch: a new
         * name at position 2 would route title's value into the locale branch.
         */
        val fieldNames = listOf("uid", "contentTypeID", "title", "locale", "cardType", "video", "badgeIcon", "fullAssest", "fullBleed", "shoppableVideo")

        /**
         * Keys may arrive in any order, and each assignment overwrites its local, so a key that
         * appears twice keeps its last value. Only uid and contentTypeID are required; every other
         * property stays null when its key is absent.
         */
        fun fromJson(reader: JsonReader, customScalarAdapters: ExecutionContext): OnVideoLargeCard2 {
            var uid: String? = null
            var contentTypeID: String? = null
            var title: String? = null
            var locale: String? = null
            var cardType: String? = null
            var video: Video5? = null
            var badgeIcon: BadgeIcon2? = null
            var fullAsset: FullAssest? = null
            var fullBleed: FullBleed? = null
            var shoppableVideo: ShoppableVideo? = null
            // selectName gives the index of the next key listed in fieldNames, and any other
            // result ends the loop.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // StringAdapter rejects a JSON null, so only an absent key reaches
                    // missingField below.
                    0 -> uid = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                    1 -> contentTypeID = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                    2 -> title = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                    3 -> locale = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                    4 -> cardType = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                    // The nullable wrapper turns a JSON null for video into a null property
                    // instead of passing it to the object adapter.
                    5 -> video = Adapters.nullable(Adapters.obj(VideoAdapter7, false)).resolveField(reader, customScalarAdapters)
                    6 -> badgeIcon = Adapters.nullable(Adapters.obj(BadgeIconAdapter3, false)).resolveField(reader, customScalarAdapters)
                    7 -> fullAsset = Adapters.nullable(Adapters.obj(CallToActionAdapter, false)).resolveField(reader, customScalarAdapters)
                    8 -> fullBleed = Adapters.nullable(Adapters.obj(CtaLinkAdapter, false)).resolveField(reader, customScalarAdapters)
                    9 -> shoppableVideo = Adapters.nullable(Adapters.obj(ColorDataHeadlineBodyAdapter, false)).resolveField(reader, customScalarAdapters) as ShoppableVideo?
                    else -> break
                }
            }

            // The elvis operator sends an absent uid or contentTypeID to missingField together
            // with the reader, so neither one reaches the constructor as null.
            return OnVideoLargeCard2(
                    uid = uid ?: missingField(reader, "uid"),
                    contentTypeID = contentTypeID ?: missingField(reader, "contentTypeID"),
                    title = title,
                    locale = locale,
                    cardType = cardType,
                    video = video,
                    badgeIcon = badgeIcon,
                    fullAssest = fullAsset,
                    fullBleed = fullBleed,
                    shoppableVideo = shoppableVideo
            )
        }

        /**
         * Each name is written immediately before its value, in fieldNames order. The key is
         * spelled fullAssest here as in fieldNames, so output read back through fromJson lands in
         * the same slot.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: OnVideoLargeCard2) {
            writer.name("uid")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.uid)
            writer.name("contentTypeID")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.contentTypeID)
            writer.name("title")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.title)
            writer.name("locale")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.locale)
            writer.name("cardType")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.cardType)
            writer.name("video")
            // The same nullable-wrapped adapters used for reading write each nested object, so
            // reading and writing share one adapter per property.
            Adapters.nullable(Adapters.obj(VideoAdapter7, false)).emitResult(writer, customScalarAdapters, value.video)
            writer.name("badgeIcon")
            Adapters.nullable(Adapters.obj(BadgeIconAdapter3, false)).emitResult(writer, customScalarAdapters, value.badgeIcon)
            writer.name("fullAssest")
            Adapters.nullable(Adapters.obj(CallToActionAdapter, false)).emitResult(writer, customScalarAdapters, value.fullAssest)
            writer.name("fullBleed")
            Adapters.nullable(Adapters.obj(CtaLinkAdapter, false)).emitResult(writer, customScalarAdapters, value.fullBleed)
            writer.name("shoppableVideo")
            Adapters.nullable(Adapters.obj(ColorDataHeadlineBodyAdapter, false)).emitResult(writer, customScalarAdapters, value.shoppableVideo)
        }
    }
}
