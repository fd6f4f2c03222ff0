/*
 * Serves the onboarding form as either a keyboard action handler or a link-tag handler. The
 * constructor used sets branch: passing focusManager first gives branch 0, and passing the
 * keyboard controller first gives branch 1. The same three values therefore act differently
 * depending on argument order. Both paths hide the keyboard when a controller is present, and both
 * return Unit.
 */
package app.ui5

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.checkout3.OnboardingComponent
import app.checkout3.ReducerFunction
import app.component.base.LocalizedString
import app.root.WebViewRoot

class FocusAndLinkHandler : Function1<Any?, Any?> {
    val focusManager: FocusManager
    val viewModel: OnboardingComponent
    /**
     * Nullable; when null, the hide calls are skipped.
     */
    val onAction: SoftwareKeyboardController?
    val branch: Int

    constructor(focusManager: FocusManager, viewModel: OnboardingComponent, onAction: SoftwareKeyboardController?) {
        this.focusManager = focusManager
        this.viewModel = viewModel
        this.onAction = onAction
        branch = 0
    }

    constructor(onAction: SoftwareKeyboardController?, focusManager: FocusManager, viewModel: OnboardingComponent) {
        this.focusManager = focusManager
        this.viewModel = viewModel
        this.onAction = onAction
        branch = 1
    }

    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                // Branch 0 ignores p1. Focus moves to the next field before the phone number is
                // validated, and the keyboard is hidden last.
                focusManager.moveFocus(FocusDirection.Next)
                viewModel.validatePhoneNumber()
                (onAction as SoftwareKeyboardController?)?.hide()
            }
            else -> {
                // Branch 1 expects the tapped tag as a String.
                val tag = p1 as String
                (onAction as SoftwareKeyboardController?)?.hide()
                // Hiding the keyboard and force-clearing focus happen before any tag is matched,
                // so they apply even to a tag that opens nothing. Only loyaltyTerms and termsOfUse
                // open a web page.
                focusManager.clearFocus(true)
                val u_ = viewModel.storeConfig
                if (tag == "loyaltyTerms") {
                    val u = u_.loyaltyTermsAndConditionUrl
                    val loyaltyRoot = WebViewRoot(
                        u,
                        LocalizedString(ReducerFunction(17)),
                        "loyalty program terms & conditions",
                        "web"
                    )
                    viewModel.openDeepLink(loyaltyRoot)
                } else if (tag == "termsOfUse") {
                    val u = u_.appTermsOfUseUrl
                    val touRoot = WebViewRoot(
                        u,
                        LocalizedString(ReducerFunction(27)),
                        "app terms of use",
                        "web"
                    )
                    viewModel.openDeepLink(touRoot)
                }
            }
        }
        return Unit
    }
}
