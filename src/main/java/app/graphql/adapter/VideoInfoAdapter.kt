/*
 * Reads and writes NavVideo2, a video entry of four nullable strings and a nullable numeric
 * duration. D walks the keys through selectName, fills one local per index in fieldNames and
 * builds NavVideo2 after the loop ends. i writes the five names in that same order. Neither method
 * frames the JSON object, so the caller must open and close it around them.
 */
package app.graphql.adapter

import app.content.NavVideo2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

internal object VideoInfoAdapter : a_2<NavVideo2> {
    val fieldNames: List<String> = listOf(
        "uid",
        "videoTypeID",
        "videoUrl",
        "title",
        "duration"
    )

    override fun D(reader: JsonReader, customScalarAdapters: j_2): NavVideo2 {
        var uid: String? = null
        var videoTypeID: String? = null
        var videoUrl: String? = null
        var title: String? = null
        var duration: Double? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> uid = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                1 -> videoTypeID = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                2 -> videoUrl = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                3 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
                // Duration goes through Adapters.NullableDoubleAdapter, not the string adapter used for the other four
                // fields, so it decodes as a Double.
                4 -> duration = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters)
                else -> break
            }
        }

        // Missing keys leave their fields null, so a payload with only videoUrl gives a NavVideo2
        // with uid, videoTypeID, title and duration all null.
        return NavVideo2(
            uid = uid,
            videoTypeID = videoTypeID,
            videoUrl = videoUrl,
            title = title,
            duration = duration,
        )
    }

    /**
     * duration goes back out through the double adapter, so a value read as 12.5 is written as
     * that number, not as text.
     */
    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: NavVideo2) {
        writer.name("uid")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.uid)
        writer.name("videoTypeID")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.videoTypeID)
        writer.name("videoUrl")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.videoUrl)
        writer.name("title")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
        writer.name("duration")
        Adapters.NullableDoubleAdapter.i(writer, customScalarAdapters, value.duration)
    }
}
