package app.util

import com.datadog.android.api.InternalLogger
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import core.NULL_VALUE
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

/** Event attributes become JSON: nulls, dates, lists and maps by their JSON forms; a value that can't be read is left out. */
class AppUtils2Test {
    @Test
    fun attributesAreConvertedAndUnreadableOnesLeftOut() {
        val unreadable = object {
            override fun toString(): String = throw IllegalStateException("unreadable")
        }
        val attributes = linkedMapOf<Any?, Any?>(
            "gone" to NULL_VALUE,
            "at" to Date(5),
            "tags" to listOf(1, "x"),
            "flags" to mapOf(null to true),
            "bad" to unreadable,
        )

        val converted = convertMapValues(attributes, InternalLogger.UNBOUND)

        assertEquals(listOf("gone", "at", "tags", "flags"), converted.keys.toList())
        assertEquals(JsonNull.INSTANCE, converted["gone"])
        assertEquals(JsonPrimitive(5L), converted["at"])
        assertEquals("""[1,"x"]""", converted["tags"].toString())
        assertEquals("""{"null":true}""", converted["flags"].toString())
    }
}
