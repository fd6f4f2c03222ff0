package app.graphql.adapter

import app.content.CategoryPicker8
import app.content.ColorData2
import app.content.GreetingImage
import app.content.Image8
import app.content.InternalLink
import app.content.InternalLink2
import app.content.InternalLinkPage2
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
    fun colourSchemeGivenAsNullReadsAndWritesBackAsNull() {
        val adapter = Adapters.obj(ColorSchemeAdapter6, false)
        val json = """{"contrast":null,"palette":"pink","extendedContrast":null}"""

        val scheme = adapter.D(reader(json), l6.j_2.f)

        assertEquals(ColorData2(null, "pink", null), scheme)
        val out = Buffer()
        adapter.i(BufferedSinkJsonWriter(out), l6.j_2.f, scheme)
        assertEquals(json, out.readUtf8())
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

    @Test
    fun linkWithNullFieldWritesBack() {
        val out = Buffer()
        Adapters.obj(LinkAdapter18, false).i(BufferedSinkJsonWriter(out), l6.j_2.f, InternalLink("/gifts", null))

        assertEquals("""{"href":"/gifts","title":null}""", out.readUtf8())
    }

    @Test
    fun imageWithNullFieldsWritesBack() {
        val out = Buffer()
        val image = GreetingImage("i1", null, null, "https://img.example/i1.jpg", null, null, null, null, null)
        Adapters.obj(MediaAdapter5, false).i(BufferedSinkJsonWriter(out), l6.j_2.f, image)

        assertEquals(
            """{"uid":"i1","contentTypeID":null,"fileName":null,"url":"https://img.example/i1.jpg","title":null,""" +
                """"selected":null,"width":null,"height":null,"contentType":null}""",
            out.readUtf8(),
        )
    }

    @Test
    fun simpleLinkWithNullFieldsWritesBack() {
        val out = Buffer()
        Adapters.obj(SimpleLinkAdapter, false).i(BufferedSinkJsonWriter(out), l6.j_2.f, InternalLink2(null, "Gifts", null))

        assertEquals("""{"linkType":null,"title":"Gifts","href":null}""", out.readUtf8())
    }

    @Test
    fun pageRefWithNullFieldsWritesBack() {
        val out = Buffer()
        Adapters.obj(PageRefAdapter3, false).i(BufferedSinkJsonWriter(out), l6.j_2.f, InternalLinkPage2("p1", null, "Gifts", null, "/gifts"))

        assertEquals("""{"uid":"p1","contentTypeId":null,"title":"Gifts","pageTitle":null,"url":"/gifts"}""", out.readUtf8())
    }
}
