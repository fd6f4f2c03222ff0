/*
 * Converts between JSON and Video5, a video record made of sixteen optional fields. Ten are
 * strings, plus a flag and a duration; the images, poster, text tracks and custom attribute values
 * go to ImageSourceAdapter, ImageAssetAdapter2, TextTrackAdapter and KeyValueAdapter. Reading
 * accepts the keys in any order and builds the record once the object has no more listed keys.
 * Writing emits all sixteen names in KEYS order. No field is required, so the reader has no
 * missing-field check of its own.
 */
package app.graphql.adapter

import app.content.CustomAttribute2
import app.content.Poster3
import app.content.TextTracks3
import app.content.Video5
import app.content.Image3 as VideoImage
import l6.a_2
import graphql.core.Adapters
import l6.j_2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object VideoAdapter7 : a_2<Video5> {
  /**
   * Indexes into this list are the branch numbers in D: videoTypeID is 1, images 9 and
   * customAttribute 15. Inserting a key in the middle shifts every later branch.
   */
  public val KEYS = listOf(
        "uid", "videoTypeID", "fileName", "videoUrl", "title", "complete", "adkeys", "longDescription", "duration", "images", "poster", 
        "link", "state", "textTracks", "economics", "customAttribute"
    )

  override fun D(reader: JsonReader, customScalarAdapters: j_2):
      Video5 {
    var uid: String? = null
    // The JSON key is videoTypeID while the property is videoTypeId; the writer uses the JSON
    // spelling, so output matches the key the reader expects.
    var videoTypeId: String? = null
    var fileName: String? = null
    var videoUrl: String? = null
    var title: String? = null
    var complete: Boolean? = null
    var adkeys: String? = null
    var longDescription: String? = null
    var duration: Double? = null
    // Both the list and each of its elements may be null, and ImageSourceAdapter reads each
    // element as an object.
    var images: List<VideoImage?>? = null
    var poster: Poster3? = null
    // Unlike the nested link objects read by other adapters, link here is a plain nullable string.
    var link: String? = null
    var state: String? = null
    var textTracks: TextTracks3? = null
    var economics: String? = null
    var customAttribute: CustomAttribute2? = null

    while (true) {
      // Any selectName result outside 0 to 15 ends the loop, and a key seen twice keeps its last
      // value.
      when(reader.selectName(KEYS)) {
        0 -> uid = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        1 -> videoTypeId = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        2 -> fileName = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        3 -> videoUrl = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        4 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        5 -> complete = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters) as Boolean?
        6 -> adkeys = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        7 -> longDescription = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        8 -> duration = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters) as Double?
        9 -> images = 
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ImageSourceAdapter, false)))).D(reader, customScalarAdapters) as List<VideoImage?>?
        10 -> poster = 
            Adapters.nullable(Adapters.obj(ImageAssetAdapter2, false)).D(reader, customScalarAdapters) as Poster3?
        11 -> link = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        12 -> state = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        13 -> textTracks = 
            Adapters.nullable(Adapters.obj(TextTrackAdapter, false)).D(reader, customScalarAdapters) as TextTracks3?
        14 -> economics = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        15 -> customAttribute = 
            Adapters.nullable(Adapters.obj(KeyValueAdapter, false)).D(reader, customScalarAdapters) as CustomAttribute2?
        else -> break
      }
    }

    // Every property is passed on as read, so an empty object gives a Video5 with all sixteen
    // values null.
    return Video5(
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
	poster = poster,
	link = link,
	state = state,
	textTracks = textTracks,
	economics = economics,
	customAttribute = customAttribute
)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    `value`: Video5
  ) {
    // Each name is written before its value, and every name is written even when its value is
    // null.
    writer.name("uid")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.uid)
    // The name keeps the capital ID so that it matches the key the reader looks up in KEYS.
    writer.name("videoTypeID")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.videoTypeId)
    writer.name("fileName")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.fileName)
    writer.name("videoUrl")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.videoUrl)
    writer.name("title")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
    writer.name("complete")
    Adapters.NullableBooleanAdapter.i(writer, customScalarAdapters, value.complete)
    writer.name("adkeys")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.adkeys)
    writer.name("longDescription")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.longDescription)
    writer.name("duration")
    Adapters.NullableDoubleAdapter.i(writer, customScalarAdapters, value.duration)
    // The images list goes out through the same nested nullable wrappers that D uses to read it.
    writer.name("images")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ImageSourceAdapter,
            false)))).i(writer, customScalarAdapters, value.images)
    writer.name("poster")
    Adapters.nullable(Adapters.obj(ImageAssetAdapter2,
            false)).i(writer, customScalarAdapters, value.poster)
    writer.name("link")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.link)
    writer.name("state")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.state)
    writer.name("textTracks")
    Adapters.nullable(Adapters.obj(TextTrackAdapter,
            false)).i(writer, customScalarAdapters, value.textTracks)
    writer.name("economics")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.economics)
    writer.name("customAttribute")
    Adapters.nullable(Adapters.obj(KeyValueAdapter,
            false)).i(writer, customScalarAdapters, value.customAttribute)
  }
}
