/*
 * Converts a video large card between JSON and OnVideoLargeCard. readCard walks the fields of an
 * already opened JSON object, keeps each recognised value in a local, and then builds the card.
 * writeCard writes the same seven names in the same order. Neither method opens or closes the
 * object, so the caller must do that around both calls. The badge, video and full asset parts go
 * to BadgeIconAdapter, VideoAdapter8 and CtaAdapter, each wrapped as nullable.
 */
package app.graphql.adapter

import app.content.BadgeIcon
import app.content.FullAsset
import app.content.OnVideoLargeCard
import app.content.Video4
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.CustomScalarAdapters

internal object CardAdapter2 {
    /**
     * The position of each name is its branch number in readCard, so reordering or inserting a
     * name here means renumbering those branches.
     */
    private val FIELD_NAMES: List<String> = listOf("uid", "contentTypeID", "title", "cardType",
        "badgeIcon", "video", "fullAssest")

    fun readCard(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVideoLargeCard {
        var uid: String? = null
        var contentTypeID: String? = null
        var title: String? = null
        var cardType: String? = null
        var badgeIcon: BadgeIcon? = null
        var video: Video4? = null
        var fullAssest: FullAsset? = null
        // selectName gives the index of the next recognised name, and any other result ends the
        // loop; a name seen twice keeps the later value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> uid = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> contentTypeID = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> cardType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> badgeIcon = Adapters.nullable(Adapters.obj(BadgeIconAdapter, false)).fromJson(reader, customScalarAdapters) as BadgeIcon?
                5 -> video = Adapters.nullable(Adapters.obj(VideoAdapter8, false)).fromJson(reader, customScalarAdapters) as Video4?
                6 -> fullAssest = Adapters.nullable(Adapters.obj(CtaAdapter, false)).fromJson(reader, customScalarAdapters) as FullAsset?
                else -> break
            }
        }
        // uid and contentTypeID are required: if either never appeared, checkNotNull throws
        // IllegalStateException with the missing-field message. For example
        // {"uid":"v1","title":"Clip"} fails on contentTypeID, while
        // {"uid":"v1","contentTypeID":"c"} gives a card with every other property null.
        return OnVideoLargeCard(checkNotNull(uid) { AppText.missingField(reader, "uid") },
            checkNotNull(contentTypeID) { AppText.missingField(reader, "contentTypeID") }, title, cardType, badgeIcon,
            video, fullAssest)
    }

    /**
     * Names are written in FIELD_NAMES order, and each name is written for every card whether its
     * value is null or not.
     */
    fun writeCard(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnVideoLargeCard) {
        writer.name("uid")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.uid)
        writer.name("contentTypeID")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.contentTypeID)
        writer.name("title")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("cardType")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardType)
        writer.name("badgeIcon")
        Adapters.nullable(Adapters.obj(BadgeIconAdapter, false)).toJson(writer, customScalarAdapters, value.badgeIcon)
        writer.name("video")
        Adapters.nullable(Adapters.obj(VideoAdapter8, false)).toJson(writer, customScalarAdapters, value.video)
        writer.name("fullAssest")
        Adapters.nullable(Adapters.obj(CtaAdapter, false)).toJson(writer, customScalarAdapters, value.fullAssest)
    }
}
