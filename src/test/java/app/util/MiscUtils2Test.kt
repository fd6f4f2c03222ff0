package app.util

import app.logging.InternalLogger
import app.logging.LogTarget
import app.util.MiscUtils2.joinByteArrays
import app.util.MiscUtils2.parseDisplay
import app.util.MiscUtils2.safeArrayCopy
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Byte arrays join with separators; a copy that doesn't fit is logged and skipped; a view's display is read from JSON. */
class MiscUtils2Test {
    private val logged = mutableListOf<String>()
    private val logger = object : InternalLogger {
        override fun log(level: Int, target: LogTarget, messageBuilder: () -> String) {
            logged += "$level $target ${messageBuilder()}"
        }
    }

    @Test
    fun arraysJoinAndAnOversizedCopyIsLoggedAndSkipped() {
        assertArrayEquals(byteArrayOf(1, 2, 0, 3), listOf(byteArrayOf(1, 2), byteArrayOf(3)).joinByteArrays(byteArrayOf(0), logger))
        val dest = ByteArray(2)
        byteArrayOf(7, 7, 7).safeArrayCopy(dest, 0, 3, logger)
        assertArrayEquals(ByteArray(2), dest)
        assertEquals(1, logged.size)
    }

    @Test
    fun displayIsReadAndABadViewportRefused() {
        val json = JsonParser.parseString(
            """{"viewport":{"width":360,"height":640},"scroll":{"max_depth":10,"max_depth_scroll_top":0,"max_scroll_height":900,"max_scroll_height_time":5}}"""
        ).asJsonObject
        val display = json.parseDisplay()
        assertEquals(360, display.viewport!!.width.toInt())
        assertEquals(900, display.scroll!!.maxScrollHeight.toInt())
        assertThrows(JsonParseException::class.java) {
            JsonParser.parseString("""{"viewport":{"width":360}}""").asJsonObject.parseDisplay()
        }
    }
}
