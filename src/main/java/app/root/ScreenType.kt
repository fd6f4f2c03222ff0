package app.root

/** A kind of screen that the root opens by its type; the store locator takes its own as [StoreLocator]. */
sealed interface ScreenType {
    data object StoreLocator : ScreenType
}
