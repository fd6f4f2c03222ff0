package app.util

import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import model.ResourceEventSession
import model.ResourceEventSessionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** A RUM resource event's session is read with its type by JSON value; one without its id is refused as unparseable. */
class RendavoDemoTest {
    @Test
    fun sessionIsReadWithItsTypeAndAMissingIdRefused() {
        val session = parseResourceEventSession(JsonParser.parseString("""{"id":"s1","type":"ci_test","has_replay":true}""").asJsonObject)
        assertEquals(ResourceEventSession(ResourceEventSessionType.CI_TEST, true, "s1"), session)
        assertThrows(JsonParseException::class.java) {
            parseResourceEventSession(JsonParser.parseString("""{"type":"user"}""").asJsonObject)
        }
    }
}
