/*
 * Converts between JSON and a BackgroundWithImageCard page. The page has two required string
 * identifiers, four optional strings and four optional nested values. Each nested value goes to
 * its own adapter: PageLinkListAdapter, ImageSetAdapter, TypeAdapter2 under the MediaType4Adapter
 * alias, and ProductAdapter11. Reading collects fields in any order into local variables and
 * builds the page once the object has no more listed keys. Writing emits every key in KEYS order
 * through the same adapters, so a page read and then written keeps its field names.
 */
package app.graphql.adapter

import app.content.BackgroundImage4
import app.content.BackgroundWithImageCard
import app.content.ForegroundImage
import app.content.Link4
import app.content.Promotion
import app.graphql.adapter.TypeAdapter2 as MediaType4Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

public object PageAdapter6 : a_2<BackgroundWithImageCard> {
  /**
   * Positions in this list are the indexes that the reader's branches test, from 0 for uid to 9
   * for promotions.
   */
  public val KEYS = listOf(
        "uid", "contentTypeUid", "title", "locale", "headerType", "pageDescription", "link",
        "foregroundImages", "backgroundImage", "promotions"
    )

  override fun D(reader: JsonReader, customScalarAdapters: j_2):
      BackgroundWithImageCard {
    var uid: String? = null
    var contentTypeUid: String? = null
    var title: String? = null
    var locale: String? = null
    var headerType: String? = null
    var pageDescription: String? = null
    var link: Link4? = null
    var foregroundImages: List<ForegroundImage?>? = null
    var backgroundImage: BackgroundImage4? = null
    var promotions: List<Promotion?>? = null

    while (true) {
      // selectName gives the index of the next listed key, and any other result ends the loop, so
      // the branch numbers must stay in step with KEYS.
      when(reader.selectName(KEYS)) {
        // uid and contentTypeUid use the non-null string adapter and are required below; the other
        // four strings use the nullable one.
        0 -> uid = Adapters.StringAdapter.D(reader, customScalarAdapters) as String?
        1 -> contentTypeUid = Adapters.StringAdapter.D(reader, customScalarAdapters) as String?
        2 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        3 -> locale = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        4 -> headerType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        5 -> pageDescription = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        6 -> link = 
            Adapters.nullable(Adapters.obj(PageLinkListAdapter, false)).D(reader, customScalarAdapters) as Link4?
        7 -> foregroundImages = 
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ImageSetAdapter, false)))).D(reader, customScalarAdapters) as List<ForegroundImage?>?
        8 -> backgroundImage = 
            Adapters.nullable(Adapters.obj(MediaType4Adapter, false)).D(reader, customScalarAdapters) as BackgroundImage4?
        9 -> promotions = 
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductAdapter11, false)))).D(reader, customScalarAdapters) as List<Promotion?>?
        else -> break
      }
    }

    // A missing uid or contentTypeUid is replaced by the result of Jf.N4_2.c for that name. The
    // foreground image and promotion lists are stored as List<Any>?.
    return BackgroundWithImageCard(
	uid = uid ?: Jf.N4_2.c(reader, "uid"),
	contentTypeUid = contentTypeUid ?: Jf.N4_2.c(reader, "contentTypeUid"),
	title = title,
	locale = locale,
	headerType = headerType,
	pageDescription = pageDescription,
	link = link,
	foregroundImages = foregroundImages as List<Any>?,
	backgroundImage = backgroundImage,
	promotions = promotions as List<Any>?
)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    `value`: BackgroundWithImageCard
  ) {
    writer.name("uid")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.uid)
    writer.name("contentTypeUid")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.contentTypeUid)
    writer.name("title")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
    writer.name("locale")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.locale)
    writer.name("headerType")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.headerType)
    writer.name("pageDescription")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.pageDescription)
    writer.name("link")
    Adapters.nullable(Adapters.obj(PageLinkListAdapter,
            false)).i(writer, customScalarAdapters, value.link)
    // The stored foreground list is cast to the element type that ImageSetAdapter writes, so each
    // element must be an instance of that type or null.
    writer.name("foregroundImages")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ImageSetAdapter,
            false)))).i(writer, customScalarAdapters, value.foregroundImages as List<app.content.ForegroundImage1?>?)
    writer.name("backgroundImage")
    Adapters.nullable(Adapters.obj(MediaType4Adapter,
            false)).i(writer, customScalarAdapters, value.backgroundImage)
    // Promotions get the same cast, to the Promotion element type that ProductAdapter11 reads.
    writer.name("promotions")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductAdapter11,
            false)))).i(writer, customScalarAdapters, value.promotions as List<Promotion?>?)
  }
}
