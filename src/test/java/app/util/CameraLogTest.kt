package app.util

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** A RUM event's device is read with its type by JSON name and its locales in order; an unknown type is refused. */
class CameraLogTest {
    @Test
    fun deviceIsReadWithItsTypeAndLocales() {
        val device = CameraLog.parseDevice(JsonParser.parseString("""{"type":"tablet","brand":"B","locales":["en-US","fr-FR"]}""").asJsonObject)
        assertEquals(3, device.type)
        assertEquals("B", device.brand)
        assertEquals(listOf("en-US", "fr-FR"), device.locales)
        assertNull(device.model)
        assertThrows(NoSuchElementException::class.java) {
            CameraLog.parseDevice(JsonParser.parseString("""{"type":"toaster"}""").asJsonObject)
        }
    }
}
