package app.product2

/**
 * The outcome of looking a product up (for example from a scanned code); FoundProduct carries its id.
 */
abstract class ProductLookupResult

/** The search answered, but no product has the code. */
object ProductNotFound : ProductLookupResult()

/** The search itself failed (the call, or an answer without a body). */
object ProductLookupFailed : ProductLookupResult()
