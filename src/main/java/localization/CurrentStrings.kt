package localization

import androidx.compose.runtime.Composable
import app.strings.AppStrings
import app.strings.StringCatalog

/** The app's text in the device's language, as composables read it. */
@Composable
fun currentStrings(): StringCatalog = AppStrings.current

/** The same catalog, under the name the slot contents and the wallet read it by. */
fun localizedStrings(): StringCatalog = AppStrings.current
