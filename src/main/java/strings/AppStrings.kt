package strings

import text.StringSource

/** The app's strings, as the coded helpers resolve a text for a screen. */
object AppStrings {
    /** The text that [source] gives now. */
    fun resolve(source: StringSource): StringSource = StringSource { source.asString() }
}
