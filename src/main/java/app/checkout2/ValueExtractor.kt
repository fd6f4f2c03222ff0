/*
 * Produces a card label from payment method data. Mode 0 returns cardInfo unchanged, while any
 * other mode passes it through the catalog's cardEndingIn text.
 */
package app.checkout2

import app.basket.model.PaymentMethodData
import app.strings.StringCatalog

class ValueExtractor(
    val concert: PaymentMethodData,
    val mode: Int,
) : Function1<StringCatalog, String> {
    private fun StringCatalog.selectContent(
        concert: PaymentMethodData,
    ): String {
        return when (mode) {
            0 -> concert.cardInfo
            else -> cardEndingIn(concert.cardInfo)
        }
    }

    override fun invoke(strings: StringCatalog): String {
        return strings.selectContent(concert = concert)
    }
}
