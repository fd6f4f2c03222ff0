package app.product

/** The shop's products, as the root holds it. */
interface ProductRepository
