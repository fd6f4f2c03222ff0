package app.auth5

import app.strings.StringCatalog

/** The current string catalog, under the name the gift message box (app/checkout/form/TextInputBox) imports. */
fun appStrings(): StringCatalog = app.strings.AppStrings.current
