package app.consent3

import app.support.ThrowingDescriptorH
import app.util.ProtobufEncoder6
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The collect consent of an event's data ("y", "n", "p" as 1, 2, 3; absent, unknown or unreadable as pending),
 * and the generated encoders, which build their field properties and refuse every value.
 */
@RunWith(RobolectricTestRunner::class)
class EdgeUtilsTest {
    private fun consents(value: Any?) = mapOf("consents" to mapOf("collect" to mapOf("val" to value)))

    @Test
    fun collectConsentIsReadFromTheEventData() {
        assertEquals(1, EdgeUtils.readCollectConsent(consents("y")))
        assertEquals(2, EdgeUtils.readCollectConsent(consents("N")))
        assertEquals(3, EdgeUtils.readCollectConsent(consents("p")))
        assertEquals(3, EdgeUtils.readCollectConsent(consents("maybe")))
        assertEquals(3, EdgeUtils.readCollectConsent(mapOf<String, Any>()))
        // a value of the wrong type can't be read: pending, not a crash
        assertEquals(3, EdgeUtils.readCollectConsent(consents(true)))
        assertEquals(3, EdgeUtils.readCollectConsent(mapOf("consents" to "y")))
        assertEquals(2, EdgeUtils.consentFromString("OptedOut"))
        assertEquals(1, EdgeUtils.resolveConsentFromValue(0))
    }

    @Test
    fun generatedEncodersRefuseEveryValue() {
        assertThrows(ClassCastException::class.java) { ProtobufEncoder6.INSTANCE.encode("value", null) }
        assertThrows(ClassCastException::class.java) { ThrowingDescriptorH.INSTANCE.encode("value", Any()) }
    }
}
