package app.util

import android.os.Bundle
import androidx.camera.core.internal.compat.quirk.AeFpsRangeQuirk
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The camera's quirk settings come from the app's metadata (a missing key keeps the defaults), and only loadable quirk
 * classes are forced; a RUM user keeps its other properties; index checks name the bound that is out of place.
 */
@RunWith(RobolectricTestRunner::class)
class QuirkSettingsLoaderTest {
    @Test
    fun quirkSettingsComeFromTheMetadata() {
        val context = RuntimeEnvironment.getApplication()
        val metadata = Bundle().apply { putBoolean("androidx.camera.core.quirks.DEFAULT_QUIRK_ENABLED", false) }
        val settings = SdkHelpers.loadQuirkSettings(context, metadata)
        assertFalse(settings.isEnabledWhenDeviceHasQuirk)
        assertTrue(settings.forceEnabledQuirks.isEmpty())
        assertTrue(SdkHelpers.loadQuirkSettings(context, Bundle()).isEnabledWhenDeviceHasQuirk)
        val loaded = SdkHelpers.loadQuirkClasses(arrayOf(AeFpsRangeQuirk::class.java.name, "java.lang.String", "no.such.Quirk"))
        assertEquals(setOf(AeFpsRangeQuirk::class.java), loaded)
    }

    @Test
    fun aUserKeepsItsOtherProperties() {
        val user = SdkHelpers.parseUser(JsonParser.parseString("""{"id":"u1","email":"a@b.test","tier":"gold"}""").asJsonObject)
        assertEquals("u1", user.id)
        assertEquals(setOf("tier"), user.additionalProperties.keys)
    }

    @Test
    fun aUserWithANullNameHasNoName() {
        val user = SdkHelpers.parseUser(JsonParser.parseString("""{"id":"u1","name":null}""").asJsonObject)
        assertEquals(null, user.name)
    }

    @Test
    fun indexChecksNameTheBoundOutOfPlace() {
        val start = assertThrows(IndexOutOfBoundsException::class.java) { checkRangeBounds(-1, 2, 5) }
        assertEquals("start index (-1) must not be negative", start.message)
        val order = assertThrows(IndexOutOfBoundsException::class.java) { checkRangeBounds(2, 1, 5) }
        assertEquals("end index (1) must not be less than start index (2)", order.message)
        checkRangeBounds(5, 5, 5)
        val element = assertThrows(IndexOutOfBoundsException::class.java) { checkElementIndex(3, 3) }
        assertEquals("index (3) must be less than size (3)", element.message)
    }
}
