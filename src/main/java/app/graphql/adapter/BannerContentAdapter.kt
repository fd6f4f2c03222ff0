/*
 * Converts between JSON and OnNavFeaturedCard through two companion functions. fromReader walks
 * the fields of the current JSON object into local variables and then builds the card. toWriter
 * emits the card's eight fields under the same names. Nested image, color, link and product-list
 * objects go to other adapters in this package, wrapped by Adapters.nullable and Adapters.obj the
 * same way in both directions. The abstract class itself declares no members, so callers use the
 * companion functions through the class name.
 */
package app.graphql.adapter

import app.content.BackgroundImage3
import app.content.ColorData8
import app.content.ForegroundImage
import app.content.LinkWithPages
import app.content.OnNavFeaturedCard
import app.content.ProductListPage5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

abstract class BannerContentAdapter : a_2<Any> {
    companion object {
        /**
         * Field names in the order the when branches in fromReader number them. selectName's
         * result is an index into this list, so "colorData" selects branch 5. Reordering or
         * inserting a name means renumbering every later branch.
         */
        val RESPONSE_NAMES = listOf("title", "backgroundImage", "headline", "body", "foregroundImage", "colorData", "link", "productListPage")

        /**
         * Every field is optional: an absent name leaves its variable null and the card is still
         * built, with no check before the constructor. The reader must already be inside the
         * object, because no beginObject or endObject is called here.
         */
        fun fromReader(reader: JsonReader, customScalarAdapters: j_2): OnNavFeaturedCard {
            var title: String? = null
            var backgroundImage: BackgroundImage3? = null
            var headline: String? = null
            var body: String? = null
            var foregroundImage: ForegroundImage? = null
            var colorData: ColorData8? = null
            var link: LinkWithPages? = null
            var productListPage: ProductListPage5? = null

            // Loops until selectName gives a value outside 0..7, which the else branch turns into
            // a break. A name that appears twice overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                    1 -> backgroundImage = Adapters.nullable(Adapters.obj(ImageTypeAdapter, false)).D(reader, customScalarAdapters) as BackgroundImage3?
                    2 -> headline = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                    3 -> body = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                    4 -> foregroundImage = Adapters.nullable(Adapters.obj(ImageFileAdapter4, false)).D(reader, customScalarAdapters) as ForegroundImage?
                    5 -> colorData = Adapters.nullable(Adapters.obj(ColorSchemeAdapter4, false)).D(reader, customScalarAdapters) as ColorData8?
                    6 -> link = Adapters.nullable(Adapters.obj(LinkDataAdapter2, false)).D(reader, customScalarAdapters) as LinkWithPages?
                    7 -> productListPage = Adapters.nullable(Adapters.obj(CategoryPickerDataAdapter, false)).D(reader, customScalarAdapters) as ProductListPage5?
                    else -> break
                }
            }

            return OnNavFeaturedCard(
                title = title,
                backgroundImage = backgroundImage, 
                headline = headline, 
                body = body, 
                foregroundImage = foregroundImage, 
                colorData = colorData, 
                link = link, 
                productListPage = productListPage,
            )
        }

        /**
         * Writes all eight names, nulls included, in RESPONSE_NAMES order. It opens and closes no
         * object, so the caller must already have started one on writer.
         */
        fun toWriter(writer: JsonWriter, customScalarAdapters: j_2, value: OnNavFeaturedCard) {
            writer.name("title")
            Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)

            writer.name("backgroundImage")
            Adapters.nullable(Adapters.obj(ImageTypeAdapter, false)).i(writer, customScalarAdapters, value.backgroundImage)

            writer.name("headline")
            Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.headline)

            writer.name("body")
            Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.body)

            writer.name("foregroundImage")
            Adapters.nullable(Adapters.obj(ImageFileAdapter4, false)).i(writer, customScalarAdapters, value.foregroundImage)

            writer.name("colorData")
            Adapters.nullable(Adapters.obj(ColorSchemeAdapter4, false)).i(writer, customScalarAdapters, value.colorData)

            writer.name("link")
            Adapters.nullable(Adapters.obj(LinkDataAdapter2, false)).i(writer, customScalarAdapters, value.link)

            writer.name("productListPage")
            Adapters.nullable(Adapters.obj(CategoryPickerDataAdapter, false)).i(writer, customScalarAdapters, value.productListPage)
        }
    }
}
