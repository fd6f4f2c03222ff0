package app.util

import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** A RUM error's cause is read with its source by JSON name; one without its message is refused as unparseable. */
class SupportContentTest {
    @Test
    fun causeIsReadWithItsSourceAndAMissingMessageRefused() {
        val cause = SupportContent.parseCause(kh.t_2(JsonParser.parseString("""{"message":"boom","source":"logger","stack":"at A"}""")))
        assertEquals(ne.ErrorCause("boom", 4, null, "at A"), cause)
        assertThrows(JsonParseException::class.java) {
            SupportContent.parseCause(kh.t_2(JsonParser.parseString("""{"source":"agent"}""")))
        }
    }
}
