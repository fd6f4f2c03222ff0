package app.util

import com.datadog.android.rum.model.ErrorEvent
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** A RUM error's freeze is read with its duration, one without it refused; packed halves round and convert each on its own. */
class BagItemsTest {
    @Test
    fun freezeIsReadAndPackedHalvesKeepTheirSigns() {
        assertEquals(ErrorEvent.Freeze(250L), parseFreeze(kh.t_2(JsonParser.parseString("""{"duration":250}"""))))
        assertThrows(JsonParseException::class.java) { parseFreeze(kh.t_2(JsonParser.parseString("{}"))) }
        val floats = (1.6f.toRawBits().toLong() shl 32) or (-2.4f.toRawBits().toLong() and 0xFFFFFFFFL)
        assertEquals(packInts(2, -2), roundPackedFloats(floats))
        assertEquals(((-3f).toRawBits().toLong() shl 32) or (5f.toRawBits().toLong() and 0xFFFFFFFFL), packedIntsToFloats(packInts(-3, 5)))
    }
}
