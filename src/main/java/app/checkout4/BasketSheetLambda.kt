package app.checkout4

/** The bag's state holder under the name the screens take it from the container by (its `basketFlow`). */
typealias BasketSheetLambda = CheckoutRepository
