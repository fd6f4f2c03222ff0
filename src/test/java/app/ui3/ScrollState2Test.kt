package app.ui3

import org.junit.Assert.assertEquals
import org.junit.Test

/** A list's videos are offered autoplay in the scroll's direction, and back the other way at the list's end. */
class ScrollState2Test {
    @Test
    fun theAutoplayOrderFollowsTheScrollUntilTheListsEnd() {
        val positions = listOf(2, 0, 1)
        fun order(forward: Boolean, canForward: Boolean, canBackward: Boolean) =
            positions.sortedWith(ScrollState2(forward, canForward, canBackward).comparator as Comparator<Int>)
        assertEquals(listOf(0, 1, 2), order(forward = true, canForward = true, canBackward = false))
        assertEquals(listOf(2, 1, 0), order(forward = true, canForward = false, canBackward = true))
        assertEquals(listOf(2, 1, 0), order(forward = false, canForward = true, canBackward = true))
        assertEquals(listOf(0, 1, 2), order(forward = false, canForward = true, canBackward = false))
    }
}
