package catalog

/** A content row among a product list's products, under the name the list component uses. */
typealias ContentItem = app.catalog.StoreFetchRequest
