package basketdata

/** The bag's state holder (its `basketFlow`) under the name the product list takes it from the container by. */
typealias BasketRepository = app.checkout4.CheckoutRepository
