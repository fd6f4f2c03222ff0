/*
 * Handles two sign-in screen events in one Function1, picked by branch. Branch 0 is a checkbox
 * toggle that pushes the current checked flag into loginStore. Any other branch handles a tapped
 * link tag, which opens a web page or sets stateStore. Every call returns Unit.
 */
package app.ui5

import app.component.base.LocalizedString
import androidx.compose.runtime.MutableState
import app.root.WebViewRoot
import signin.ResultMapper
import signin.SignInRootComponent2
import signin.SignInState
import signin.VideoPlayerLambda
import app.support.updateState
import app.ui4.DispatchFunction

class ContactLinkHandler(
    val viewModel: SignInRootComponent2,
    val stateStore: MutableState<Any?>,
    val branch: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                // Branch 0 ignores p1 and reads the flag from stateStore, which must then hold a
                // SignInState.
                val checked = (stateStore.value as SignInState).isChecked
                viewModel.loginStore.updateState(VideoPlayerLambda(checked, 0))
            }
            else -> {
                // These branches expect the tapped tag as a String. A tag matching none of the
                // three cases below does nothing.
                val s = p1 as String

                if (s == "contactTag") {
                    viewModel.openDeepLink(
                        WebViewRoot(
                            viewModel.config.contactUsUrl,
                            LocalizedString(ResultMapper(3)),
                            "contact us",
                            "web"
                        )
                    )
                } else if (s == "financialPrivacyTag") {
                    viewModel.openDeepLink(
                        WebViewRoot(
                            viewModel.config.financialPrivacyUrl,
                            LocalizedString(DispatchFunction(7)),
                            "financial incentives privacy notice",
                            "web"
                        )
                    )
                } else if (s == "privacyLegalTag") {
                    // No page opens for this tag; stateStore is only set to true.
                    stateStore.value = true
                }
            }
        }
        return Unit
    }
}
