package app.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.MainActivity
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The manifest's activity info by class, Airship's web view storage flag, and a crash report's binary image. */
@RunWith(RobolectricTestRunner::class)
class AppInfoUtilsTest {
    @Test
    fun activityInfoIsReadForADeclaredActivityOnly() {
        UAirship.takeOff(ApplicationProvider.getApplicationContext<Application>())
        assertEquals(MainActivity::class.java.name, getActivityInfo(MainActivity::class.java)!!.name)
        assertNull(getActivityInfo(AppInfoUtilsTest::class.java))
        assertNull(getActivityInfo(object : Any() {}.javaClass))
        assertFalse(isLocalStorageEnabled())
    }

    @Test
    fun binaryImageKeepsItsFieldsAndNeedsItsUuid() {
        val image = JsonParser.parseString("""{"uuid":"u1","name":"libapp.so","is_system":false,"arch":"arm64"}""")
            .asJsonObject.parseBinaryImage()
        assertEquals("libapp.so", image.name)
        assertEquals("arm64", image.arch)
        assertNull(image.loadAddress)
        assertFalse(image.isSystem)
        assertThrows(JsonParseException::class.java) {
            JsonParser.parseString("""{"name":"libapp.so","is_system":true}""").asJsonObject.parseBinaryImage()
        }
    }
}
