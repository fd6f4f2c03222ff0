package localization

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.component.base.ContextHolder
import app.component.base.LocalizedString
import app.strings.StringCatalog

/** The string catalog as the native-commerce components read it, and a form message in the current context. */
object AppStrings {
    val current: StringCatalog get() = app.strings.AppStrings.current
    fun current(): StringCatalog = app.strings.AppStrings.current

    @Composable
    fun resolve(message: LocalizedString): String = message.resolver(ContextHolder(LocalContext.current))
}
