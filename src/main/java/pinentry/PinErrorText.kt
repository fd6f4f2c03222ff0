package pinentry

import app.strings.StringCatalog

/** A gift card entry's error text from the catalog: kind 2 an invalid card number, others an invalid PIN. */
class PinErrorText(private val kind: Int) : (StringCatalog) -> String {
    override fun invoke(strings: StringCatalog): String =
        if (kind == 2) strings.invalidGiftCardNumber() else strings.invalidPinNumber()
}
