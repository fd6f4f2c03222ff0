/*
 * Applies one string value to a state or semantics object, with kind choosing both the expected
 * input type and the field to set. Most branches return the result of copy() with one or two
 * fields replaced. Several kinds share a target, so adding a kind needs a new branch before else.
 */
package app.checkout3

import app.component.base.Failure
import app.component.base.LocalizedString
import app.confirmation.EmailState
import app.demo.ContactFormState
import app.demo.CreateAccountState
import app.demo.FieldState
import app.torrebex.TorreBexState
import app.semantics.SemanticsScope
import app.semantics.SemanticsUtils
import app.ui5.ViewStateMapper
import app.webview.BlankWebPage
import app.webview.BrowserState
import app.webview.IdleWebPage
import app.webview.LoadingWebPage
import signin.SignInState

// === StyleUpdateLambda ===
// Property/value updater — mostly copy() calls with a single field changed

class StyleUpdateLambda(
    val value: String,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * The input is cast without a check, so passing the wrong type for a kind throws
     * ClassCastException.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> { val state = input as OnboardingState; state.copy(signInError = value) }
        1 -> { val state = input as TorreBexState; state.copy(email = value) }
        2 -> { val state = input as EmailState; state.copy(emailInput = value) }
        // Kinds 3, 4, 10 and 11 all set the test tag, and the result is whatever setTestTag
        // returns.
        3 -> { val scope = input as SemanticsScope; SemanticsUtils.setTestTag(scope, value) }
        4 -> { val scope = input as SemanticsScope; SemanticsUtils.setTestTag(scope, value) }
        5 -> { val state = input as SignInState; state.copy(modalContext = value) }
        // Kind 6 changes only the url; kinds 7 to 9 also reset the page state to idle, blank or
        // loading at progress 0.
        6 -> { val state = input as BrowserState; state.copy(url = value) }
        7 -> { val state = input as BrowserState; state.copy(url = value, pageState = IdleWebPage) }
        8 -> { val state = input as BrowserState; state.copy(url = value, pageState = BlankWebPage) }
        9 -> { val state = input as BrowserState; state.copy(url = value, pageState = LoadingWebPage(0.0f)) }
        10 -> { val scope = input as SemanticsScope; SemanticsUtils.setTestTag(scope, value) }
        11 -> { val scope = input as SemanticsScope; SemanticsUtils.setTestTag(scope, value) }
        // Kinds 12, 13 and 18 all set firstNameLabel, and kinds 14 and 17 both set phoneLabel.
        12 -> { val state = input as ContactFormState; state.copy(firstNameLabel = value) }
        13 -> { val state = input as ContactFormState; state.copy(firstNameLabel = value) }
        14 -> { val state = input as ContactFormState; state.copy(phoneLabel = value) }
        15 -> { val state = input as ContactFormState; state.copy(subject = value) }
        16 -> { val state = input as ContactFormState; state.copy(reason = value) }
        17 -> { val state = input as ContactFormState; state.copy(phoneLabel = value) }
        18 -> { val state = input as ContactFormState; state.copy(firstNameLabel = value) }
        19 -> { val state = input as ContactFormState; state.copy(descriptionLabel = value) }
        // Kinds 20 and 22 do the same thing.
        20 -> { val state = input as FieldState; state.copy(value = value) }
        // Builds a fresh FieldState from the value alone; longer than five characters attaches a
        // failure, so "123456" fails while "12345" gets null.
        21 -> { input as FieldState; val v = value; FieldState(v, if (v.length > 5) Failure(LocalizedString(ViewStateMapper(25))) else null) }
        22 -> { val state = input as FieldState; state.copy(value = value) }
        23 -> { val state = input as CreateAccountState; state.copy(firstName = value) }
        24 -> { val state = input as CreateAccountState; state.copy(lastName = value) }
        25 -> { val state = input as CreateAccountState; state.copy(phoneNumber = value) }
        26 -> { val state = input as CreateAccountState; state.copy(houseNumberError = value) }
        27 -> { val state = input as CreateAccountState; state.copy(city = value) }
        // Kind 29 and any kind not listed set firstNameError.
        28 -> { val state = input as CreateAccountState; state.copy(streetValidationError = value) }
        else -> { val state = input as CreateAccountState; state.copy(firstNameError = value) }
    }
}
