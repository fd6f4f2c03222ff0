/*
 * Handles a single optional contentComponent field, converting between JSON and
 * ContentComponentDataV2. The nested object goes to CarouselResultAdapter in both D and i.
 */
package app.graphql.adapter

import app.content.ContentComponentDataV2
import app.content.ContentComponentVisualNavigation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object ContentComponentHolderAdapter2 : a_2<Any> {
    val RESPONSE_NAMES = listOf("contentComponent")

    override fun D(reader: JsonReader, customScalarAdapters: j_2): ContentComponentDataV2 {
        var contentComponent: ContentComponentVisualNavigation? = null
        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // i builds the same Adapters.nullable(Adapters.obj(CarouselResultAdapter, true))
                // chain, so a change to the adapter or the flag here must be mirrored there.
                0 -> contentComponent = Adapters.nullable(Adapters.obj(CarouselResultAdapter, true)).D(reader, customScalarAdapters) as ContentComponentVisualNavigation?
                else -> break
            }
        }

        // An absent field leaves contentComponent null; nothing is required before construction.
        return ContentComponentDataV2(
            contentComponent = contentComponent,
        )
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
        value as ContentComponentDataV2

        writer.name("contentComponent")
        Adapters.nullable(Adapters.obj(CarouselResultAdapter, true)).i(writer, customScalarAdapters, value.contentComponent)
    }
}
