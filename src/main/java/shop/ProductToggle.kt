package shop

import app.util.HomeScreenComposables

/** The product page without a loaded page, with where its reload stands. */
data class ProductToggle(val reloadTag: ImageFile) : HomeScreenComposables()
