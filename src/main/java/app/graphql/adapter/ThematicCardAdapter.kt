/*
 * Reads and writes a ThematicCard2, mapping the JSON keys thematicCardLink, thematicCardHeadline,
 * thematicCardEyebrow and thematicCardBody to the properties link, headline, eyebrow and body,
 * plus productListPage. No key is required: {"thematicCardHeadline":"Hi"} gives headline "Hi" and
 * null for the other four. The link object goes through LinkWithPagesAdapter3 and the page through
 * CategoryAdapter8, both wrapped as nullable in each direction.
 */
package app.graphql.adapter

import app.content.ProductListPage1Data
import app.content.ThematicCard2
import app.content.ThematicCardLink2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ThematicCardAdapter : FieldResolver<ThematicCard2> {
    /**
     * Branch numbers in resolveField follow this order, so the prefixed keys must stay aligned
     * with the branches that fill link, headline, eyebrow, body and productListPage.
     */
    val RESPONSE_NAMES = listOf(
        "thematicCardLink",
        "thematicCardHeadline",
        "thematicCardEyebrow",
        "thematicCardBody",
        "productListPage"
    )

    /**
     * The reader must already be inside the object. Unlisted keys are skipped by selectName, and a
     * repeated key overwrites the earlier value.
     */
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ThematicCard2 {
        var link: ThematicCardLink2? = null
        var headline: String? = null
        var eyebrow: String? = null
        var body: String? = null
        var productListPage: ProductListPage1Data? = null
        reader@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> link = Adapters.nullable(Adapters.obj(LinkWithPagesAdapter3)).resolveField(reader, customScalarAdapters)
                1 -> headline = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> eyebrow = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 -> body = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                4 -> productListPage = Adapters.nullable(Adapters.obj(CategoryAdapter8)).resolveField(reader, customScalarAdapters)
                else -> break@reader
            }
        }
        // No presence checks run, so a missing key leaves its property null, the same as an
        // explicit null read through the nullable adapters.
        return ThematicCard2(
            link = link,
            headline = headline,
            eyebrow = eyebrow,
            body = body,
            productListPage = productListPage
        )
    }

    /**
     * Writes the prefixed keys again, so a card read here and written back keeps its key names. No
     * object is begun here, so the caller must have opened one.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: ThematicCard2) {
        writer.name("thematicCardLink")
        Adapters.nullable(Adapters.obj(LinkWithPagesAdapter3)).emitResult(writer, customScalarAdapters, value.link)
        writer.name("thematicCardHeadline")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.headline)
        writer.name("thematicCardEyebrow")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.eyebrow)
        writer.name("thematicCardBody")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.body)
        writer.name("productListPage")
        Adapters.nullable(Adapters.obj(CategoryAdapter8)).emitResult(writer, customScalarAdapters, value.productListPage)
    }
}
