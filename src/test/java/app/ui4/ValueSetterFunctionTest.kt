package app.ui4

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import ratings.RatingError
import ratings.RatingSummary

/** The reviews demo's rating result: a rating is shown as its summary, a failure as its message. */
class ValueSetterFunctionTest {
    @Test
    fun aRatingResultIsShownAsItsSummaryOrItsMessage() {
        val state = mutableStateOf<Any?>(null)
        val showRating = ValueSetterFunction(12, state)

        showRating(RatingSummary("p1", 4.5f, 10, 1, 0, 2, 3, 4))
        assertEquals(
            "Rating Value: 4.5\nNo of Rating: 10\nOne Star Rating Count:  1\nTwo Star Rating Count:  0\n" +
                "Three Star Rating Count:  2\nFour Star Rating Count:  3\nFive Star Rating Count:  4",
            state.value,
        )

        showRating(RatingError("Service unavailable"))
        assertEquals("Service unavailable", state.value)
    }
}
