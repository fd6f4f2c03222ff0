/*
 * Single callback class that writes an argument, or a value derived from it, into one state, with
 * kind choosing the conversion. Most kinds store the argument after a cast to String,
 * LayoutCoordinates or Boolean, and kind 9 stores whether focus is held. Kinds 4 and 5 move the
 * cursor of the held text to its end when focus arrives, and kinds 12 and 13 turn a rating result
 * into text. The rest ignore the Boolean they get and store a fixed option name.
 */
package app.ui4

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import app.functions.MutableState
import app.reviews.BazaarRating2
import ratings.RatingError as BazaarRatingMessage
import ratings.RatingSummary as BazaarRating
import androidx.compose.ui.text.TextRange
import app.text.TextState

/**
 * A wrong argument type for a kind fails with ClassCastException, because every branch casts its
 * argument before storing anything.
 */
class ValueSetterFunction(val kind: Int, val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                state.value = obj as String
            }
            1 -> {
                state.value = obj as String
            }
            2 -> {
                state.value = obj as String
            }
            3 -> {
                state.value = obj as String
            }
            4 -> {
                val isFocused = (obj as FocusState).isFocused
                // Only gaining focus moves the cursor; losing focus leaves the text state
                // untouched. The state must already hold a TextState, and for held text "zip" the
                // selection becomes TextRange(3, 3).
                if (isFocused) {
                    val value = state.value as TextState
                    val length = (state.value as TextState).annotatedString.text.length
                    state.value = value.copy(selection = TextRange(length, length))
                }
            }
            5 -> {
                val isFocused = (obj as FocusState).isFocused
                if (isFocused) {
                    val value = state.value as TextState
                    val length = (state.value as TextState).annotatedString.text.length
                    state.value = value.copy(selection = TextRange(length, length))
                }
            }
            6 -> {
                state.value = obj as LayoutCoordinates
            }
            7 -> {
                state.value = obj as LayoutCoordinates
            }
            8 -> {
                state.value = obj as LayoutCoordinates
            }
            9 -> {
                state.value = (obj as FocusState).isFocused
            }
            10 -> {
                state.value = obj as String
            }
            11 -> {
                state.value = obj as String
            }
            12 -> {
                val value = obj as BazaarRating2
                // A BazaarRating summary becomes a multi-line report of the average, the review
                // count and each star count, while a BazaarRatingMessage gives only its message.
                if (value is BazaarRating) {
                    state.value = "Rating Value: ${value.averageRating}\nNo of Rating: ${value.reviewCount}\nOne Star Rating Count:  ${value.oneStarCount}\nTwo Star Rating Count:  ${value.twoStarCount}\nThree Star Rating Count:  ${value.threeStarCount}\nFour Star Rating Count:  ${value.fourStarCount}\nFive Star Rating Count:  ${value.fiveStarCount}"
                } else if (value is BazaarRatingMessage) {
                    state.value = value.message
                } else {
                    // Any other BazaarRating2 subtype fails here instead of leaving the state
                    // unchanged.
                    throw NoWhenBranchMatchedException()
                }
            }
            13 -> {
                // The rating object's toString is embedded after the prefix.
                state.value = "Error: ${obj as BazaarRating2}"
            }
            14 -> {
                state.value = obj as String
            }
            15 -> {
                state.value = obj as Boolean
            }
            16 -> {
                state.value = obj as Boolean
            }
            17 -> {
                state.value = obj as Boolean
            }
            18 -> {
                state.value = obj as Boolean
            }
            19 -> {
                state.value = obj as Boolean
            }
            20 -> {
                // The Boolean is cast only to check its type. Its value is discarded and the fixed
                // name is stored either way, so true and false give the same result.
                obj as Boolean
                state.value = "MediumOption2"
            }
            21 -> {
                obj as Boolean
                state.value = "MediumOption3"
            }
            22 -> {
                state.value = obj as Boolean
            }
            23 -> {
                state.value = obj as Boolean
            }
            24 -> {
                obj as Boolean
                state.value = "Option1"
            }
            25 -> {
                obj as Boolean
                state.value = "Option2"
            }
            26 -> {
                obj as Boolean
                state.value = "Option3"
            }
            27 -> {
                obj as Boolean
                state.value = "Option1"
            }
            28 -> {
                obj as Boolean
                state.value = "Option2"
            }
            else -> {
                obj as Boolean
                state.value = "Option3"
            }
        }
    }
}
