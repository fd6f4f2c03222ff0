package app.cart

/** The outcome of a basket call that the delivery options hold as their basket's status; [ErrorResult] is its failure. */
abstract class BasketBase
