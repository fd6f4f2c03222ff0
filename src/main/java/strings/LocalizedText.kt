package strings

import androidx.compose.runtime.Composable
import app.component.base.LocalizedString
import app.strings.StringCatalog

/** The current language's string catalog, as the form fields read their labels. */
fun localizedStrings(): StringCatalog = app.strings.AppStrings.current

/** The same catalog, under the name the recently viewed carousel reads it by. */
fun appStrings(): StringCatalog = app.strings.AppStrings.current

/** A form message's text in the current context. */
@Composable
fun localizedString(message: LocalizedString): String = localization.AppStrings.resolve(message)
