package app.strings

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class AppStringsTest {
    private val saved = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(saved)

    @Test
    fun catalogFollowsDeviceLanguageWithEnglishForOthers() {
        Locale.setDefault(Locale("es", "US"))
        assertEquals("Gold Member [Spanish]", AppStrings.current.markUpWords("GOLD member"))
        @Suppress("UNCHECKED_CAST")
        val version = AppStrings.current().formatSource() as (Any?, Any?) -> Any?
        assertEquals("App 1.0 [Spanish]", version("App", "1.0"))

        Locale.setDefault(Locale.FRENCH)
        assertEquals("Gold Member", AppStrings.current.markUpWords("gOLD MEMBER"))
    }
}
