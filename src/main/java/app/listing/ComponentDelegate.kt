package app.listing

import app.component2.ComponentContext
import shop.filters.FilterCategory

/**
 * The product list's sort and filter sheet, on its own child context: the filter categories it shows, whose
 * items the sheet's rows check and uncheck (SelectionUpdater).
 */
class ComponentDelegate(componentContext: ComponentContext) : ComponentContext by componentContext {
    var categories: List<FilterCategory> = emptyList()
}
