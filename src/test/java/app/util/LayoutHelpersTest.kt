package app.util

import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** A pair of slots is put in at an index and taken out again; a replay's viewport needs both its sides. */
class LayoutHelpersTest {
    @Test
    fun slotPairsGoInAndOutAtAnIndex() {
        val slots = arrayOf<Any?>("a0", "a1", "a2")
        val grown = LayoutHelpers.insertTwo(slots, 1, "v1", "v2")
        assertArrayEquals(arrayOf<Any?>("a0", "v1", "v2", "a1", "a2"), grown)
        assertArrayEquals(slots, LayoutHelpers.removeTwo(1, grown))
        assertArrayEquals(arrayOf<Any?>("a0", "a2"), LayoutHelpers.removeOne(1, slots))
    }

    @Test
    fun aViewportNeedsItsWidthAndHeight() {
        val viewport = LayoutHelpers.parseViewport(JsonParser.parseString("""{"width":360,"height":640}""").asJsonObject)
        assertEquals(360, viewport.width.toInt())
        assertEquals(640, viewport.height.toInt())
        assertThrows(JsonParseException::class.java) {
            LayoutHelpers.parseViewport(JsonParser.parseString("""{"width":360}""").asJsonObject)
        }
    }
}
