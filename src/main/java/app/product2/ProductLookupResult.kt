package app.product2

/**
 * The outcome of looking a product up (for example from a scanned code); Found carries its id.
 */
abstract class ProductLookupResult
