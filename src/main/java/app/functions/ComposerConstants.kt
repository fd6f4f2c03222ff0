package app.functions

import androidx.compose.runtime.Composer

/** The composer's empty-slot marker ([Composer.Empty]) under the names the compiled composables compare remembered values with. */
object ComposerConstants {
    @JvmField val Empty: Any = Composer.Empty

    val empty: Any get() = Empty

    /** The same marker under the name the compiled lambdas read. */
    @JvmField val EMPTY: Any = Composer.Empty

    /** The runtime's changed flags of a forced recomposition, as the restart lambdas call it here. */
    @JvmStatic fun updateChangedFlags(flags: Int): Int = ComposeHelpers.updateChangedFlags(flags)
}
