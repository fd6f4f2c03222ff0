/*
 * Converts a video object of twelve optional fields into NavVideo and back. D reads ten strings,
 * one boolean (complete) and one double (duration), each into its own local, and passes them
 * positionally to NavVideo. i writes the same twelve keys in FIELD_NAMES order with the matching
 * adapter. No key is required and no check follows the loop, so an empty object gives a NavVideo
 * with all values null.
 */
package app.graphql.adapter

import app.content.NavVideo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object VideoAdapter2 : a_2<Any> {

    /**
     * A name's index in this list is its branch number in D and its argument position for
     * NavVideo, so reordering the list moves values between fields.
     */
    val FIELD_NAMES = listOf(
        "uid",
        "videoTypeID",
        "fileName",
        "videoUrl",
        "title",
        "complete",
        "adkeys",
        "longDescription",
        "duration",
        "link",
        "state",
        "economics"
    )

    /**
     * Example: {"uid":"v1","complete":false,"duration":30} gives uid "v1", complete false and
     * duration 30.0, and leaves the other nine null. A key seen twice keeps its last value.
     */
    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any {
        var uid: String? = null
        // The local is videoTypeId, but the JSON key is videoTypeID, as in FIELD_NAMES and in the
        // write done by i.
        var videoTypeId: String? = null
        var fileName: String? = null
        var videoUrl: String? = null
        var title: String? = null
        var complete: Boolean? = null
        var adkeys: String? = null
        var longDescription: String? = null
        var duration: Double? = null
        var link: String? = null
        var state: String? = null
        var economics: String? = null

        // Reads fields until the reader reports an index outside FIELD_NAMES
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> uid = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                1 -> videoTypeId = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                2 -> fileName = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                3 -> videoUrl = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                4 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                5 -> complete = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters) as Boolean?
                6 -> adkeys = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                7 -> longDescription = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                8 -> duration = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters) as Double?
                9 -> link = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                10 -> state = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                11 -> economics = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        // The arguments follow FIELD_NAMES order, so they must line up one for one with the
        // NavVideo constructor parameters.
        return NavVideo(
            uid,
            videoTypeId,
            fileName,
            videoUrl,
            title,
            complete,
            adkeys,
            longDescription,
            duration,
            link,
            state,
            economics
        )
    }

    /**
     * Casts value to NavVideo before writing, so passing any other type throws ClassCastException
     * and nothing is written.
     */
    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
        val video = value as NavVideo

        // Three adapter instances cover all twelve keys: the strings, the complete flag and the
        // duration number.
        val stringAdapter = Adapters.NullableStringAdapter
        val booleanAdapter = Adapters.NullableBooleanAdapter
        val doubleAdapter = Adapters.NullableDoubleAdapter

        writer.name("uid")
        stringAdapter.i(writer, customScalarAdapters, video.uid)

        writer.name("videoTypeID")
        stringAdapter.i(writer, customScalarAdapters, video.videoTypeID)

        writer.name("fileName")
        stringAdapter.i(writer, customScalarAdapters, video.fileName)

        writer.name("videoUrl")
        stringAdapter.i(writer, customScalarAdapters, video.videoUrl)

        writer.name("title")
        stringAdapter.i(writer, customScalarAdapters, video.title)

        writer.name("complete")
        booleanAdapter.i(writer, customScalarAdapters, video.complete)

        writer.name("adkeys")
        stringAdapter.i(writer, customScalarAdapters , video.adkeys)

        writer.name("longDescription")
        stringAdapter.i(writer, customScalarAdapters, video.longDescription)

        // duration is written as a double, matching the NullableDoubleAdapter read in D.
        writer.name("duration")
        doubleAdapter.i(writer, customScalarAdapters, video.duration)

        writer.name("link")
        stringAdapter.i(writer, customScalarAdapters, video.link)

        writer.name("state")
        stringAdapter.i(writer, customScalarAdapters, video.state)

        writer.name("economics")
        stringAdapter.i(writer, customScalarAdapters, video.economics)
    }
}
