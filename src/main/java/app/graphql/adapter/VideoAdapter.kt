/*
 * Converts Video2 to and from a JSON object of sixteen keys, none of them required. Most keys are
 * strings, plus a boolean, a double, an image array and three nested objects. The array entries go
 * through ImageSourceAdapter3, and poster, textTracks and customAttribute go through
 * ImageSizeAdapter, MediaAssetAdapter2 and KeyValueAdapter2. emitResult writes the keys in
 * RESPONSE_NAMES order, and resolveField matches them by index in that list. While reading, the
 * three nested objects are kept as Any and cast to their model types only when the Video2 is
 * built.
 */
package app.graphql.adapter

import app.content.Video2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

internal object VideoAdapter : FieldResolver<Any> {
    override fun emitResult(writer: JsonWriter, scalars: ExecutionContext, value: Any) {
        val currencyPayload = value as Video2
        writer.name("uid")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.uid)
        // The wire key is videoTypeID while the property is videoTypeId. The writer,
        // RESPONSE_NAMES and the branch numbers must all keep that spelling for a round trip to
        // work.
        writer.name("videoTypeID")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.videoTypeId)
        writer.name("fileName")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.fileName)
        writer.name("videoUrl")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.videoUrl)
        writer.name("title")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.title)
        writer.name("complete")
        Adapters.NullableBooleanAdapter.emitResult(writer, scalars, currencyPayload.complete)
        writer.name("adkeys")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.adkeys)
        writer.name("longDescription")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.longDescription)
        // Duration is a JSON number read as a Double, so fractional values such as 12.5 survive,
        // and null stays null.
        writer.name("duration")
        Adapters.NullableDoubleAdapter.emitResult(writer, scalars, currencyPayload.duration)
        // The cast gives images the static type the composed adapter takes. Each entry is written
        // through ImageSourceAdapter3 and each null entry as JSON null, while a null list writes
        // null for the key.
        writer.name("images")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ImageSourceAdapter3)))).emitResult(
            writer,
            scalars,
            currencyPayload.images as List<app.content.ImageSource?>?,
        )
        // poster, textTracks and customAttribute are each written as a nested object, or as null
        // when the property is null.
        writer.name("poster")
        Adapters.nullable(Adapters.obj(ImageSizeAdapter)).emitResult(writer, scalars, currencyPayload.poster)
        writer.name("link")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.link)
        writer.name("state")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.state)
        writer.name("textTracks")
        Adapters.nullable(Adapters.obj(MediaAssetAdapter2)).emitResult(writer, scalars, currencyPayload.textTracks)
        writer.name("economics")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.economics)
        writer.name("customAttribute")
        Adapters.nullable(Adapters.obj(KeyValueAdapter2)).emitResult(writer, scalars, currencyPayload.customAttribute)
    }

    /**
     * Each name's index is its branch number in resolveField, so reordering requires renumbering
     * there too; for example, "images" at index 9 must stay branch 9.
     */
    internal val RESPONSE_NAMES = listOf(
        "uid",
        "videoTypeID",
        "fileName",
        "videoUrl",
        "title",
        "complete",
        "adkeys",
        "longDescription",
        "duration",
        "images",
        "poster",
        "link",
        "state",
        "textTracks",
        "economics",
        "customAttribute",
    )

    /**
     * Expects the reader to be already inside the video object, and calls no beginObject or
     * endObject itself. Each matched key is stored in its local, with a repeated key overwriting
     * the earlier value. The first selectName result outside 0..15 returns the built Video2.
     */
    override fun resolveField(reader: JsonReader, scalars: ExecutionContext): Any {
        var uid: String? = null
        var videoTypeId: String? = null
        var fileName: String? = null
        var videoUrl: String? = null
        var title: String? = null
        var complete: Boolean? = null
        var adkeys: String? = null
        var longDescription: String? = null
        var duration: Double? = null
        // Left as List<Any?> because the element adapter yields Any, and passed to Video2 without
        // a further cast.
        var images: List<Any?>? = null
        // poster, textTracks and customAttribute are held as Any? while reading. They are cast to
        // Poster4, TextTracks and CustomAttribute only in the final constructor call, and a null
        // value casts to null.
        var poster: Any? = null
        var link: String? = null
        var state: String? = null
        var textTracks: Any? = null
        var economics: String? = null
        var customAttribute: Any? = null

        // Example: {"title":"T","duration":30.0} sets title and duration, and the loop then
        // returns a Video2 with the fourteen other fields null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> uid = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                1 -> videoTypeId = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                2 -> fileName = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                3 -> videoUrl = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                4 -> title = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                5 -> complete = Adapters.NullableBooleanAdapter.resolveField(reader, scalars) as Boolean?
                6 -> adkeys = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                7 -> longDescription = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                8 -> duration = Adapters.NullableDoubleAdapter.resolveField(reader, scalars) as Double?
                9 -> images = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(Adapters.obj(ImageSourceAdapter3)),
                    ),
                ).resolveField(reader, scalars) as List<Any?>?
                10 -> poster = Adapters.nullable(Adapters.obj(ImageSizeAdapter)).resolveField(
                    reader,
                    scalars,
                )
                11 -> link = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                12 -> state = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                13 -> textTracks = Adapters.nullable(
                    Adapters.obj(MediaAssetAdapter2),
                ).resolveField(reader, scalars)
                14 -> economics = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                15 -> customAttribute = Adapters.nullable(
                    Adapters.obj(KeyValueAdapter2),
                ).resolveField(reader, scalars)
                else -> return Video2(
                    uid = uid,
                    videoTypeId = videoTypeId,
                    fileName = fileName,
                    videoUrl = videoUrl,
                    title = title,
                    complete = complete,
                    adkeys = adkeys,
                    longDescription = longDescription,
                    duration = duration,
                    images = images,
                    poster = poster as app.content.Poster4?,
                    link = link,
                    state = state,
                    textTracks = textTracks as app.content.TextTracks?,
                    economics = economics,
                    customAttribute = customAttribute as app.content.CustomAttribute?,
                )
            }
        }
    }
}
