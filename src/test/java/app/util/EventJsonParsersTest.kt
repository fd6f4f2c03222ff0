package app.util

import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The event parsers read optional fields as absent, an error session by its type name, refuse a time range outside the day, and read trigger data with its children. */
class EventJsonParsersTest {
    private fun gson(text: String) = kh.t_2(JsonParser.parseString(text))

    @Test
    fun optionalFieldsMayBeAbsent() {
        val buildTime = ParsingUtils.parseBuildTime(gson("""{"min":1,"max":9,"average":4}"""))
        assertNull(buildTime.metricMax)
        val view = parseActionEvent(gson("""{"id":"v1","url":"https://example.test/home"}"""))
        assertEquals("v1", view.id)
        assertNull(view.referrer)
        assertThrows(JsonParseException::class.java) { parseActionEvent(gson("""{"id":"v1"}""")) }
    }

    @Test
    fun aTimeRangeKeepsToTheDay() {
        val night = JsonParsers2.parseTimeRange(mk.g_2(JsonValue.parseString("""{"start_hour":22,"end_hour":6,"end_minute":30}""")))
        assertEquals(app.schedule.TimeRange(22, 0, 6, 30), night)
        assertThrows(JsonException::class.java) {
            JsonParsers2.parseTimeRange(mk.g_2(JsonValue.parseString("""{"start_hour":25,"end_hour":6}""")))
        }
        assertThrows(JsonException::class.java) {
            JsonParsers2.parseTimeRange(mk.g_2(JsonValue.parseString("""{"end_hour":6}""")))
        }
        val recurrence = JsonParsers.parseRecurrence(JsonValue.parseString(
            """{"months":[1,2.5,12],"time_range":{"start_hour":9,"end_hour":17},"time_zone":"America/New_York"}"""))
        assertEquals(listOf(1, 12), recurrence.months)
        assertNull(recurrence.daysOfMonth)
        assertEquals(app.schedule.TimeRange(9, 0, 17, 0), recurrence.timeRange)
        assertEquals("America/New_York", recurrence.timeZone?.id)
        assertThrows(JsonException::class.java) {
            JsonParsers.parseRecurrence(JsonValue.parseString("""{"time_range":{"start_hour":30,"end_hour":17}}"""))
        }
    }

    @Test
    fun triggerDataKeepsItsChildrenAndState() {
        val json = """{"scheduleID":"s1","triggerID":"t1","count":2.0,
            "children":{"c1":{"scheduleID":"s1","triggerID":"t2","count":1.0,"children":{}}},
            "lastTriggerableState":{"appSessionID":"a1"}}"""
        val trigger = parseScheduledTrigger(mk.g_2(JsonValue.parseString(json)))
        assertEquals(2.0, trigger.count, 0.0)
        assertEquals("t2", trigger.children.getValue("c1").triggerID)
        assertNull(trigger.children.getValue("c1").lastTriggerableState)
        assertEquals(Bj.L1_2("a1", null), trigger.lastTriggerableState)
        assertThrows(JsonException::class.java) {
            parseScheduledTrigger(mk.g_2(JsonValue.parseString("""{"triggerID":"t1","count":1.0,"children":{}}""")))
        }
    }

    @Test
    fun anErrorSessionIsReadByItsTypeName() {
        assertEquals(ne.ErrorEventSession(2, true, "s1"), GridLayoutUtils.parseErrorEventSession(gson("""{"id":"s1","type":"synthetics","has_replay":true}""")))
        assertThrows(NoSuchElementException::class.java) { GridLayoutUtils.parseErrorEventSession(gson("""{"id":"s1","type":"robot"}""")) }
        assertThrows(JsonParseException::class.java) { GridLayoutUtils.parseErrorEventSession(gson("""{"type":"user"}""")) }
        assertEquals(120L, parseDownload(gson("""{"duration":120,"start":5}""")).duration)
        assertThrows(JsonParseException::class.java) { parseDownload(gson("""{"duration":120}""")) }
    }
}
