package strings

import androidx.compose.runtime.Composer
import app.strings.StringCatalog
import text.StringSource

/** The app's strings, as the coded helpers resolve a text for a screen. */
object AppStrings {
    /** The current catalog, as the compiled composables ask for it (the composer isn't needed to pick it). */
    @JvmStatic
    fun current(composer: Composer): StringCatalog = app.strings.AppStrings.current

    /** The same catalog under the name the compiled Java contents call. */
    @JvmStatic
    fun get(composer: Composer): StringCatalog = app.strings.AppStrings.current

    /** The text that [source] gives now. */
    fun resolve(source: StringSource): StringSource = StringSource { source.asString() }

    // The wallet's gift card form's errors (app.giftcard.UiHelpers), from the current catalog.
    fun cardNumberError(): String = app.strings.AppStrings.current.invalidGiftCardNumber()

    fun pinError(): String = app.strings.AppStrings.current.pinFormatError()

    fun invalidPinError(): String = app.strings.AppStrings.current.invalidPinNumber()

    fun cardRequestError(): String = app.strings.AppStrings.current.genericErrorMessage()

    fun zeroBalanceError(): String = app.strings.AppStrings.current.zeroBalanceGiftCard()
}
