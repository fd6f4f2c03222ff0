package app.functions

import androidx.compose.runtime.Composer

/** The composer's empty-slot marker ([Composer.Empty]) under the names the compiled composables compare remembered values with. */
object ComposerConstants {
    @JvmField val Empty: Any = Composer.Empty

    val empty: Any get() = Empty
}
