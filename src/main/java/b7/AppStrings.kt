package b7

import app.strings.StringCatalog

/** The string catalog of the device's language, under the names the offers and ratings screens read it by. */
object AppStrings {
    fun current(): StringCatalog = app.strings.AppStrings.current
    fun get(): StringCatalog = app.strings.AppStrings.current
}
