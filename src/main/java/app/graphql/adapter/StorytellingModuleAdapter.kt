/*
 * Converts OnStoryTellingLandingPage to and from JSON: an optional header, an optional
 * titleDescription and a list of storytelling blocks. These are handled by MediaAdapter3,
 * ContentAdapter2 and PositionedItemAdapter respectively. D reads keys by their index in
 * fieldNames and assembles the page once selectName yields an unmatched index. i writes the three
 * fields back in list order with the same wrapped adapters. The import aliases MediaHeader and
 * PositionedItem name app.content.Header and StorytellingModularBlock, which the casts in D spell
 * out in full.
 */
package app.graphql.adapter

import app.content.Header as MediaHeader
import app.content.OnStoryTellingLandingPage
import app.content.StorytellingModularBlock as PositionedItem
import app.content.TitleDescription
import Jf.N4_2
import l6.a_2
import graphql.core.Adapters
import l6.j_2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object StorytellingModuleAdapter : a_2<OnStoryTellingLandingPage> {
    val fieldNames: List<String> = listOf(
        "header",
        "titleDescription",
        "storytellingModularBlocks",
    )

    override fun D(reader: JsonReader, customScalarAdapters: j_2): OnStoryTellingLandingPage {
        var header: MediaHeader? = null
        var titleDescription: TitleDescription? = null
        var storytellingModularBlocks: List<PositionedItem>? = null
        while (true) {
            // Wrapping with Adapters.nullable lets header and titleDescription read as null, while Adapters.StringAdapter
            // builds the list for the blocks.
            when (reader.selectName(fieldNames)) {
                0 -> header = Adapters.nullable(Adapters.obj(MediaAdapter3, false)).D(reader, customScalarAdapters) as app.content.Header?
                1 -> titleDescription = Adapters.nullable(Adapters.obj(ContentAdapter2, false)).D(reader, customScalarAdapters) as TitleDescription?
                2 -> storytellingModularBlocks = Adapters.list(Adapters.obj(PositionedItemAdapter, false)).D(reader, customScalarAdapters) as List<app.content.StorytellingModularBlock>?
                else -> break
            }
        }

        // header and titleDescription may stay null, but the block list may not. When its key
        // never appeared, the value comes from N4_2.c, called with the reader and the name
        // storytellingModularBlocks.
        return OnStoryTellingLandingPage(
            header = header,
            titleDescription = titleDescription,
            storytellingModularBlocks = (storytellingModularBlocks ?: N4_2.c(reader, "storytellingModularBlocks")) as ArrayList<PositionedItem>,
        )
    }

    /**
     * The block list is emitted through emitResult on the list adapter, rather than the i call
     * used for the two optional objects.
     */
    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: OnStoryTellingLandingPage) {
        writer.name("header")
        Adapters.nullable(Adapters.obj(MediaAdapter3, false)).i(writer, customScalarAdapters, value.header)
        writer.name("titleDescription")
        Adapters.nullable(Adapters.obj(ContentAdapter2, false)).i(writer, customScalarAdapters, value.titleDescription)
        writer.name("storytellingModularBlocks")
        Adapters.list(Adapters.obj(PositionedItemAdapter, false)).emitResult(writer, customScalarAdapters, value.storytellingModularBlocks)
    }
}
