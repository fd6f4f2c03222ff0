/*
 * Extension lambdas on SignInComponent that either rebuild the screen State or react to user
 * input. Biometric opt-in is read from the auth service, taps on legal links open a web view with
 * analytics names, and password edits are stored and then revalidated. onPinUpdate only logs.
 */
package signin

import app.auth4.SlasAuthManager
import logging.logger
import app.root.WebViewRoot
import store.update
import app.component.base.LocalizedString
import video.PinResult

/**
 * authService must be a SlasAuthManager at runtime, or the cast throws ClassCastException.
 */
val updateIsBiometricsAvailable: SignInComponent.(State) -> State = {
  it.copy(
    isBiometricsOptedIn = (authService as SlasAuthManager).isBiometricsOptedIn()
  )
}

val onLinkTextClickedLambda: SignInComponent.(String) -> Unit =
  { linkTextType: String ->
    when (linkTextType) {
      "loyaltyTerms" -> {
        val url = config.loyaltyTermsUrl
        navigateTo(
          WebViewRoot(
            url = url,
            title = LocalizedString { homeAccViewLoyaltyTerms },
            analyticsName = "loyalty program terms & conditions",
            analyticsLabel = "web",
          )
        )
      }

      "termsOfUse" -> {
        val url = config.appTermsOfUseUrl
        navigateTo(
          WebViewRoot(
            url = url,
            title = LocalizedString { PrivacyTerms },
            analyticsName = "app terms of use",
            analyticsLabel = "web",
          )
        )
      }
    }
  }

/**
 * The returned callback only logs, and the captured flag appears just in the message.
 */
fun onPinUpdate(shouldCacheView: Boolean): (PinResult) -> Unit = { pinResult ->
  logger.d("VideoView pinned on shouldCacheView=$shouldCacheView?: $pinResult")
}

/**
 * The password is stored first so that updateFormValidity checks the new value, not the old one.
 */
val setPassword: SignInComponent.(String) -> Unit = { password ->
  state.update { it.copy(password = password) }

  state.update(updateFormValidity)
}
