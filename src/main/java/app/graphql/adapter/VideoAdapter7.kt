package app.graphql.adapter

import app.content.CustomAttribute2
import app.content.Poster3
import app.content.TextTracks3
import app.content.Video5
import app.content.Image3 as VideoImage
import graphql.core.a_2
import graphql.core.c_2
import graphql.core.j_2
import p6.e_2
import p6.f_2

/**
 * Adapter for Video5; every field is optional, so a missing key simply yields null.
 */
public object VideoAdapter7 : a_2<Video5> {
  /**
   * Position in this list is the branch number in D, so the order must stay in step with the when
   * branches. The wire name is "videoTypeID" while the property is videoTypeId.
   */
  public val KEYS = listOf(
        "uid", "videoTypeID", "fileName", "videoUrl", "title", "complete", "adkeys", "longDescription", "duration", "images", "poster", 
        "link", "state", "textTracks", "economics", "customAttribute"
    )

  override fun D(reader: e_2, customScalarAdapters: j_2):
      Video5 {
    var uid: String? = null
    var videoTypeId: String? = null
    var fileName: String? = null
    var videoUrl: String? = null
    var title: String? = null
    var complete: Boolean? = null
    var adkeys: String? = null
    var longDescription: String? = null
    var duration: Double? = null
    var images: List<VideoImage?>? = null
    var poster: Poster3? = null
    var link: String? = null
    var state: String? = null
    var textTracks: TextTracks3? = null
    var economics: String? = null
    var customAttribute: CustomAttribute2? = null

    // Any index not matched below breaks the loop; a key seen twice keeps its last value.
    while (true) {
      when(reader.B0(KEYS)) {
        0 -> uid = c_2.e.D(reader, customScalarAdapters) as String?
        1 -> videoTypeId = c_2.e.D(reader, customScalarAdapters) as String?
        2 -> fileName = c_2.e.D(reader, customScalarAdapters) as String?
        3 -> videoUrl = c_2.e.D(reader, customScalarAdapters) as String?
        4 -> title = c_2.e.D(reader, customScalarAdapters) as String?
        5 -> complete = c_2.h.D(reader, customScalarAdapters) as Boolean?
        6 -> adkeys = c_2.e.D(reader, customScalarAdapters) as String?
        7 -> longDescription = c_2.e.D(reader, customScalarAdapters) as String?
        8 -> duration = c_2.f.D(reader, customScalarAdapters) as Double?
        9 -> images = 
            c_2.b(c_2.a(c_2.b(c_2.c(ImageSourceAdapter, false)))).D(reader, customScalarAdapters) as List<VideoImage?>?
        10 -> poster = 
            c_2.b(c_2.c(ImageAssetAdapter2, false)).D(reader, customScalarAdapters) as Poster3?
        11 -> link = c_2.e.D(reader, customScalarAdapters) as String?
        12 -> state = c_2.e.D(reader, customScalarAdapters) as String?
        13 -> textTracks = 
            c_2.b(c_2.c(TextTrackAdapter, false)).D(reader, customScalarAdapters) as TextTracks3?
        14 -> economics = c_2.e.D(reader, customScalarAdapters) as String?
        15 -> customAttribute = 
            c_2.b(c_2.c(KeyValueAdapter, false)).D(reader, customScalarAdapters) as CustomAttribute2?
        else -> break
      }
    }

    // No field has a fallback here, so an empty object produces a Video5 with all fields null.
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

  /**
   * Output keys mirror KEYS exactly, including the "videoTypeID" spelling, so a written value can
   * be read back by D.
   */
  override fun i(
    writer: f_2,
    customScalarAdapters: j_2,
    `value`: Video5
  ) {
    writer.J0("uid")
    c_2.e.i(writer, customScalarAdapters, value.uid)
    // Must stay "videoTypeID" to match KEYS rather than the property name.
    writer.J0("videoTypeID")
    c_2.e.i(writer, customScalarAdapters, value.videoTypeId)
    writer.J0("fileName")
    c_2.e.i(writer, customScalarAdapters, value.fileName)
    writer.J0("videoUrl")
    c_2.e.i(writer, customScalarAdapters, value.videoUrl)
    writer.J0("title")
    c_2.e.i(writer, customScalarAdapters, value.title)
    writer.J0("complete")
    c_2.h.i(writer, customScalarAdapters, value.complete)
    writer.J0("adkeys")
    c_2.e.i(writer, customScalarAdapters, value.adkeys)
    writer.J0("longDescription")
    c_2.e.i(writer, customScalarAdapters, value.longDescription)
    writer.J0("duration")
    c_2.f.i(writer, customScalarAdapters, value.duration)
    writer.J0("images")
    c_2.b(c_2.a(c_2.b(c_2.c(ImageSourceAdapter,
            false)))).i(writer, customScalarAdapters, value.images)
    writer.J0("poster")
    c_2.b(c_2.c(ImageAssetAdapter2,
            false)).i(writer, customScalarAdapters, value.poster)
    writer.J0("link")
    c_2.e.i(writer, customScalarAdapters, value.link)
    writer.J0("state")
    c_2.e.i(writer, customScalarAdapters, value.state)
    writer.J0("textTracks")
    c_2.b(c_2.c(TextTrackAdapter,
            false)).i(writer, customScalarAdapters, value.textTracks)
    writer.J0("economics")
    c_2.e.i(writer, customScalarAdapters, value.economics)
    writer.J0("customAttribute")
    c_2.b(c_2.c(KeyValueAdapter,
            false)).i(writer, customScalarAdapters, value.customAttribute)
  }
}
