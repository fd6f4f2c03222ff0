package app.util

/** What the product page shows: nothing yet ([shop.Idle]), its loaded page, or its reload without one. */
abstract class HomeScreenComposables
