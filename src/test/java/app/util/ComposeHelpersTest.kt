package app.util

import com.google.common.collect.HashMultiset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeHelpersTest {
    /** A multiset removes each of its distinct elements once; a larger set is probed element by element. */
    @Test
    fun removeAllFromTakesOutEveryElementNamed() {
        val target = mutableSetOf<Any?>("a", "b", "c")
        assertTrue(ComposeHelpers.removeAllFrom(target, HashMultiset.create(listOf("a", "a", "x"))))
        assertEquals(setOf("b", "c"), target)

        assertTrue(ComposeHelpers.removeAllFrom(target, setOf("b", "y", "z")))
        assertEquals(setOf("c"), target)
        assertFalse(ComposeHelpers.removeAllFrom(target, listOf("q")))
    }
}
