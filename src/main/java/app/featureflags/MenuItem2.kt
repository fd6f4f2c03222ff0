package app.featureflags

import app.component.base.LocalizedString

/**
 * A single menu row: a localized title and an optional localized value.
 */
data class MenuItem2(
    var title: LocalizedString,
    var value: LocalizedString? = null,
) {
    /**
     * Prints under the name MenuItem rather than the class name.
     */
    override fun toString(): String = "MenuItem(title=$title, value=$value)"
}
