package app.util

import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.datadog.android.rum.model.ResourceEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** A RUM view's `_dd` record is read only at format version 2, its parts through Datadog's own parsers; a resource's provider type by its JSON name. */
class ReplayRecordTest {
    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    @Test
    fun aReplayRecordNeedsFormatTwo() {
        val record = parseReplayRecord(json("""{"format_version":2,"document_version":3,"session":{"plan":1},
            "page_states":[{"state":"active","start":5}],"replay_stats":{"records_count":7}}"""))
        assertEquals(3L, record.documentVersion)
        assertEquals(7L, record.replayStats?.recordsCount)
        assertEquals(5L, record.pageStates?.single()?.start)
        assertNull(record.configuration)
        assertThrows(JsonParseException::class.java) { parseReplayRecord(json("""{"format_version":1,"document_version":3}""")) }
        assertThrows(JsonParseException::class.java) { parseReplayRecord(json("""{"format_version":2}""")) }
    }

    @Test
    fun aProviderTypeIsReadByItsJsonName() {
        val provider = parseProvider(kh.t_2(json("""{"domain":"cdn.example.test","type":"cdn"}""")))
        assertEquals(ResourceEvent.ProviderType.CDN, provider.type)
        assertEquals("cdn.example.test", provider.domain)
    }

    @Test
    fun aGraphqlRequestNeedsItsOperationType() {
        val request = parseGraphql(json("""{"operationType":"query","operationName":"Home"}"""))
        assertEquals(ResourceEvent.OperationType.QUERY, request.operationType)
        assertEquals("Home", request.operationName)
        assertThrows(JsonParseException::class.java) { parseGraphql(json("""{"operationName":"Home"}""")) }
    }

    @Test
    fun anUnknownOperationTypeIsAParseError() {
        assertThrows(JsonParseException::class.java) { parseGraphql(json("""{"operationType":"Query","operationName":"Home"}""")) }
    }

    @Test
    fun theActiveVideoFollowsTheScroll() {
        val keys = arrayListOf<Any>("a", "b", "c")
        assertEquals(listOf("c"), selectActiveModules(keys, scrolledForward = true))
        assertEquals(listOf("a"), selectActiveModules(keys, scrolledForward = false))
    }

    @Test
    fun aPageStateIsReadByItsName() {
        val state = parsePageState(kh.t_2(json("""{"state":"hidden","start":12}""")))
        assertEquals(ne.PageState(3, 12L), state)
        assertThrows(JsonParseException::class.java) { parsePageState(kh.t_2(json("""{"state":"hidden"}"""))) }
    }
}
