package app.featureflags

import app.component.base.LocalizedString

/**
 * A headed group of menu rows, kept in list order.
 */
data class MenuSection(
    var header: LocalizedString,
    var menus: List<MenuItem2>,
)
