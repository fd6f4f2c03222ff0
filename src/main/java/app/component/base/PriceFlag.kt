package app.component.base

/** How a price is written besides its amount: a zero price as the free label, the label in capitals. */
enum class PriceFlag {
    FREE_AS_TEXT,
    ALL_CAPS,
}
