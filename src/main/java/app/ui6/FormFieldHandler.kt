/*
 * Acts as a String callback whose behavior is fixed by kind when the handler is built. Kinds 0, 1,
 * 7 and any value outside 0 to 7 open a screen through applyConfig. Kinds 2 to 6 write the
 * incoming text into the view model through updatePayload, each with its own numeric code. Kind 5
 * also reduces a phone number to digits and caps it at ten.
 */
package app.ui6

import app.component.base.LocalizedString
import app.demo.PrivacyLegalComponent
import app.root.GuestLoyaltyOverlay
import app.root.WebViewRoot
import app.ui5.ViewStateMapper

class FormFieldHandler(
    private val viewModel: PrivacyLegalComponent,
    private val kind: Int,
) : Function1<String, Unit> {

    /**
     * Depending on kind, tag is either a link key that picks which page to open or the current
     * text of an input field.
     */
    override fun invoke(tag: String) {
        when (kind) {
            0 -> viewModel.applyConfig(GuestLoyaltyOverlay)
            1 -> {
                // Each known tag maps to a link, a mapper code and a title. Any other tag yields
                // null, so nothing opens.
                val url = when (tag) {
                    "privacyPolicy" -> Triple(viewModel.appComponent.privacyPolicy, 10, "privacy policy")
                    "financialPrivacyTag" -> Triple(viewModel.appComponent.californiaFinancePolicy, 22, "financial incentives privacy notice")
                    else -> null
                }
                if (url != null) {
                    val (link, mapperKind, title) = url
                    viewModel.applyConfig(WebViewRoot(link, LocalizedString(ViewStateMapper(mapperKind)), title, "web"))
                }
            }

            2 -> viewModel.updatePayload(tag, 16)
            3 -> viewModel.updatePayload(tag, 15)
            4 -> viewModel.updatePayload(tag, 19)
            5 -> {
                // Strips every non-digit, so "(555) 123-4567" becomes "5551234567".
                val filtered = tag.filter { it.isDigit() }
                viewModel.updatePayload(filtered, 12)
                if (filtered.count { it.isDigit() } > 10) {
                    // Keep at most the first 10 digits of the stored phone number
                    val numericChars = viewModel.uiState.value.phoneNumber.filter { it.isDigit() }
                    // For example, "15551234567" has 11 digits and starts with 1, so the leading 1
                    // is dropped and "5551234567" remains. "555123456789" is cut to its first ten
                    // digits, "5551234567".
                    val limitedNumericChars = if (numericChars.length == 11 && numericChars.startsWith("1")) numericChars.substring(1) else numericChars.substring(0, Math.min(numericChars.length, 10))
                    viewModel.updatePayload(limitedNumericChars, 18)
                }
            }

            6 -> {
                viewModel.updatePayload(tag, 14)
                // Runs after the new postal code is stored, so it works on the latest value.
                viewModel.formatPostalCode()
            }

            // Follows the same lookup as kind 1, here for the loyalty terms and the app terms of
            // use.
            7 -> {
                val url = when (tag) {
                    "loyaltyTerms" -> Triple(viewModel.appComponent.loyaltyTermsAndConditionUrl, 13, "loyalty program terms & conditions")
                    "termsOfUse" -> Triple(viewModel.appComponent.appTermsOfUseUrl, 9, "app terms of use")
                    else -> null
                }
                if (url != null) {
                    val (link, mapperKind, title) = url
                    viewModel.applyConfig(WebViewRoot(link, LocalizedString(ViewStateMapper(mapperKind)), title, "web"))
                }
            }

            else -> viewModel.applyConfig(WebViewRoot(viewModel.appComponent.howRewardsWorkContactUs, LocalizedString(ViewStateMapper(21)), "contact us", "web"))
        }
    }
}
