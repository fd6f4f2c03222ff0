package app.basket

/** The basket, as the root holds it. */
interface BasketRepository
