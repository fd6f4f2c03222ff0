/*
 * Maps a LegalLink to its text in a StringCatalog, with Terms giving termsText and PrivacyPolicy
 * giving privacyPolicyText. Both branches on mode make the same call, so any mode value gives the
 * same string.
 */
package app.checkout2

import app.cart.LegalLink
import app.strings.StringCatalog

class StringSelector(
    val manufacturer: LegalLink,
    val mode: Int,
) : Function1<StringCatalog, String> {

    private fun StringCatalog.selectContent(
        manufacturer: LegalLink,
    ): String {
        return when (manufacturer) {
            LegalLink.Terms -> termsText()
            LegalLink.PrivacyPolicy -> privacyPolicyText()
        }
    }

    override fun invoke(strings: StringCatalog): String {
        return when (mode) {
            0 -> strings.selectContent(manufacturer = manufacturer)
            else -> strings.selectContent(manufacturer = manufacturer)
        }
    }
}
