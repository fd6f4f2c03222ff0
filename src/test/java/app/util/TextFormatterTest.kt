package app.util

import app.sync2.SyncHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Messages fill their %s from the arguments, extra ones in brackets; a handed-out value is found again by its handle's key. */
class TextFormatterTest {
    @Test
    fun lenientFormatFillsPlaceholdersAndListsExtraArguments() {
        assertEquals("a=1 [2, null]", TextFormatter.lenientFormat("a=%s", 1, 2, null))
        assertEquals("x (3) and %s", TextFormatter.lenientFormat("x (%s) and %s", 3))
    }

    @Test
    fun wrappedValueIsKeptUnderItsHandlesKey() {
        val value = Any()
        val first = TextFormatter.wrapHandle(value)
        assertSame(value, SyncHandle.registry[first.key])
        assertNotEquals(first.key, TextFormatter.wrapHandle(value).key)
    }
}
