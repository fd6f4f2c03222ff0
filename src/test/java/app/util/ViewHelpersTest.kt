package app.util

import com.datadog.android.rum.model.LongTaskEvent
import com.google.gson.JsonParser
import com.urbanairship.json.JsonValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import privacy.Features

/** Airship's privacy features and a long task's script are read from JSON; an unknown feature gives none. */
@RunWith(RobolectricTestRunner::class)
class ViewHelpersTest {
    @Test
    fun featuresAreJoinedByNameAndAnUnknownOneGivesNone() {
        assertEquals(Features(4 or 16), parseFeatures(JsonValue.parseString("""["Push","analytics"]""")))
        assertNull(parseFeatures(JsonValue.parseString("""["push","telepathy"]""")))
    }

    @Test
    fun scriptIsReadWithItsInvokerType() {
        val script = parsePerformanceEntry(JsonParser.parseString("""{"duration":12,"invoker":"onclick","invoker_type":"event-listener"}""").asJsonObject)
        assertEquals(12L, script.duration)
        assertEquals(LongTaskEvent.InvokerType.EVENT_LISTENER, script.invokerType)
    }
}
