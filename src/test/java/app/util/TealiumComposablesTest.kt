package app.util

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** A RUM event's CI test is read from its JSON; one without its execution id is refused as unparseable. */
class TealiumComposablesTest {
    @Test
    fun ciTestIsReadAndAMissingIdRefused() {
        val json = JsonObject().apply { addProperty("test_execution_id", "run-7") }
        assertEquals("run-7", parseCiTest(json).testExecutionId)
        assertThrows(JsonParseException::class.java) { parseCiTest(JsonObject()) }
    }
}
