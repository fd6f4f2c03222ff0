/*
 * Maps a tapped consent link to a phone number and hands it to the consent handler's t method with
 * hyphens removed, so "1-2-3" becomes "123". A nonzero kind always sends the accessibility phone,
 * whatever the link type.
 */
package app.ui4

import app.checkout2.CheckoutPageComponent
import app.config3.LabelConfig
import com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2

internal class ConsentLinkHandler(
    private val binding: CheckoutPageComponent,
    private val consentHandler: a_2,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(linkTextType: String) {
        if (kind != 0) {
            val stripped = (binding.pageData as LabelConfig).accessibilityPhone.replace("-", "")
            consentHandler.t(stripped)
            return
        }

        // Link types other than the two named here do nothing.
        when (linkTextType) {
            "onlineNumber" -> {
                val number =
                    (binding.pageData as LabelConfig).onlinePhone
                consentHandler.t(
                    number.replace("-", "")
                )
            }

            "tddNumber" -> {
                consentHandler.t("711")
            }
        }
    }
}
