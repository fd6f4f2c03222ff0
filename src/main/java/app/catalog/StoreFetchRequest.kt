package app.catalog

/**
 * A content row that a product list shows among its products: a featured product, a video or a
 * large block (the list component names it ContentItem).
 */
sealed interface StoreFetchRequest
