package app.util

import com.google.gson.JsonParser
import com.urbanairship.json.JsonValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The event parsers read optional fields as absent, and refuse a time range outside the day. */
class EventJsonParsersTest {
    private fun gson(text: String) = kh.t_2(JsonParser.parseString(text))

    @Test
    fun optionalFieldsMayBeAbsent() {
        val buildTime = ParsingUtils.parseBuildTime(gson("""{"min":1,"max":9,"average":4}"""))
        assertNull(buildTime.metricMax)
        val view = parseActionEvent(gson("""{"id":"v1","url":"https://example.test/home"}"""))
        assertEquals("v1", view.id)
        assertNull(view.referrer)
        assertThrows(kh.u_2::class.java) { parseActionEvent(gson("""{"id":"v1"}""")) }
    }

    @Test
    fun aTimeRangeKeepsToTheDay() {
        val night = JsonParsers2.parseTimeRange(mk.g_2(JsonValue.parseString("""{"start_hour":22,"end_hour":6,"end_minute":30}""")))
        assertEquals(app.schedule.TimeRange(22, 0, 6, 30), night)
        assertThrows(mk.a_2::class.java) {
            JsonParsers2.parseTimeRange(mk.g_2(JsonValue.parseString("""{"start_hour":25,"end_hour":6}""")))
        }
        assertThrows(mk.a_2::class.java) {
            JsonParsers2.parseTimeRange(mk.g_2(JsonValue.parseString("""{"end_hour":6}""")))
        }
    }
}
