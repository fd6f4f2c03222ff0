package app.localization

import java.util.Locale

/** The language the requests ask for: the device's, as an Accept-Language value. */
class LanguageKeys {
    val acceptLanguage: String get() = Locale.getDefault().toLanguageTag()
}
