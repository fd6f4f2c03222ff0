package app.graphql.adapter

import app.content.CategoryPicker8
import app.content.Image8
import app.content.ProductFeatures3
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.exception.JsonDataException
import graphql.core.Adapters
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Response reading the way the content queries do it: Adapters' wrappers around the adapters, on Apollo's reader. */
class ContentAdaptersTest {
    private fun reader(json: String) = BufferedSourceJsonReader(Buffer().writeUtf8(json))

    @Test
    fun readsAndWritesAListOfObjects() {
        val adapter = Adapters.list(Adapters.nullable(Adapters.obj(FragranceSizeAdapter, false)))
        val json = """[{"size":"8 fl oz","unknown":{"x":[1,2]},"autoRefresh":true},null,{"fragranceDescription":"Citrus"}]"""

        val sizes = adapter.D(reader(json), l6.j_2.f)

        assertEquals(
            listOf(ProductFeatures3(true, "8 fl oz", null), null, ProductFeatures3(null, null, "Citrus")),
            sizes,
        )
        val out = Buffer()
        adapter.i(BufferedSinkJsonWriter(out), l6.j_2.f, sizes)
        assertEquals(
            """[{"size":"8 fl oz","fragranceDescription":null,"autoRefresh":true},null,""" +
                """{"size":null,"fragranceDescription":"Citrus","autoRefresh":null}]""",
            out.readUtf8(),
        )
    }

    @Test
    fun requiredFieldLeftOutFailsTheRead() {
        val adapter = Adapters.obj(IdAdapter4, false)

        assertEquals(CategoryPicker8("c1"), adapter.D(reader("""{"id":"c1"}"""), l6.j_2.f))
        assertThrows(JsonDataException::class.java) { adapter.D(reader("""{"name":"c1"}"""), l6.j_2.f) }
    }

    @Test
    fun optionalFieldGivenAsNullReadsAsNull() {
        val adapter = Adapters.obj(AssetAdapter, false)
        val json = """{"uid":"a1","url":"https://img.example/a1.jpg","selected":null,"width":null,"height":null}"""

        assertEquals(
            Image8("a1", null, null, "https://img.example/a1.jpg", null, null, null, null, null),
            adapter.D(reader(json), l6.j_2.f),
        )
    }

    @Test
    fun internalLinkPagesReadAsTheirOwnPages() {
        val json = """{"linkType":"internal","internalLinkPages":[null,{"uid":"p1","title":"Gifts","url":"/gifts"}]}"""

        val link = Adapters.obj(InternalLinkAdapter3, false).D(reader(json), l6.j_2.f) as app.content.Link7

        assertEquals("Gifts", link.internalLinkPages!![1]?.title)
    }

    @Test
    fun fullBleedLinkReadsAsItsOwnLink() {
        val json = """{"ctaLabel":"Shop","link":{"linkType":"internal","title":"Gifts","href":"/gifts","internalLinkPages":[]}}"""

        assertEquals("Gifts", Adapters.obj(CtaLinkAdapter, false).D(reader(json), l6.j_2.f).link?.title)
    }
}
