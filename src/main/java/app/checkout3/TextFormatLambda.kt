/*
 * Maps an input to a result chosen by kind. It returns labels from a StringCatalog, clears or sets
 * fields on OnboardingState and TorreBexState, tests characters against '<', '/' and '>', maps tag
 * names to a TextStyle and builds a lazy list state. Any kind outside 0 to 21 goes to
 * EnglishTextFormat.
 */
package app.checkout3

import app.component.base.Failure
import app.component.base.LocalizedString
import app.component.base.TextStyle
import app.functions.ComposeHelpers
import app.functions.NumberFormatter
import app.strings.StringCatalog
import app.torrebex.TorreBexState
import english.EnglishTextFormat
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.serialization.json.JsonBuilder

// === TextFormatLambda ===
// Localized labels, state resets, inline tag parsing and text formatting

class TextFormatLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> { val catalog = input as StringCatalog; catalog.getBalanceLabel() }
        1 -> { val catalog = input as StringCatalog; catalog.getExpiryLabel() }
        2 -> { val catalog = input as StringCatalog; catalog.getTotalLabel() }
        // Kinds 3 and 4 behave the same; CheckoutFlowCoroutine uses both to clear the OTP error.
        3 -> { val state = input as OnboardingState; state.copy(otpError = null) }
        4 -> { val state = input as OnboardingState; state.copy(otpError = null) }
        // Kind 5 is true for any character except '<', and kind 6 is true on '<' or '/'; kinds 7
        // and 9 are true until '>', and kinds 8 and 10 are true only on '>'.
        5 -> { val ch = input as Char; ch != '<' }
        6 -> { val ch = input as Char; ch == '<' || ch == '/' }
        7 -> { val ch = input as Char; ch != '>' }
        8 -> { val ch = input as Char; ch == '>' }
        9 -> { val ch = input as Char; ch != '>' }
        10 -> { val ch = input as Char; ch == '>' }
        // The tag is lowercased first, so "B" and "b" both give BOLD; an unknown tag gives null.
        11 -> { val tag = (input as String).lowercase(); when (tag) { "strong", "b" -> TextStyle.BOLD; "i" -> TextStyle.ITALIC; "u" -> TextStyle.UNDERLINE; else -> null } }
        12 -> { val s = input as String; s }
        13 -> { val builder = input as JsonBuilder; builder.c = true; Unit }
        // The list needs at least two numbers, index then offset, so [3, 40] gives index 3 and
        // offset 40.
        14 -> { val list = input as List<*>; val index = (list[0] as Number).toInt(); val offset = (list[1] as Number).toInt(); ComposeHelpers.toLazyState(LazyListState(index, offset)) }
        15 -> { val state = input as TorreBexState; state.copy(validationAttempted = true) }
        16 -> { val catalog = input as StringCatalog; catalog.getRewardsLabel() }
        17 -> { val catalog = input as StringCatalog; catalog.getExpiringSoonLabel() }
        18 -> { val state = input as TorreBexState; state.copy(emailError = null) }
        // The error's LocalizedString wraps kind 20, which reads getLocalized from a
        // StringCatalog.
        19 -> { val state = input as TorreBexState; state.copy(emailError = Failure(LocalizedString(TextFormatLambda(20)))) }
        20 -> { val catalog = input as StringCatalog; catalog.getLocalized() }
        // Kind 21 reverses kind 15 by setting validationAttempted back to false.
        21 -> { val state = input as TorreBexState; state.copy(validationAttempted = false) }
        else -> EnglishTextFormat(kind).invoke(input)
    }
}
