package app.functions

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** A composition local whose default value [defaultFactory] makes: Compose's static composition local. */
class CompositionLocal(defaultFactory: () -> Any?) {
    val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(defaultFactory)
}
