package app.util

import app.model.Frustration
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** An action event's frustrations, read from its JSON by their values; an event without them fails the parse. */
class ComposeComponentsTest {
    @Test
    fun frustrationsAreReadByTheirValues() {
        val parsed = parseFrustrations(JsonParser.parseString("""{"type":["rage_click","error_tap"]}""").asJsonObject)
        assertEquals(listOf(Frustration.RAGE_CLICK, Frustration.ERROR_TAP), parsed.type)

        assertThrows(JsonParseException::class.java) { parseFrustrations(JsonParser.parseString("{}").asJsonObject) }
    }
}
