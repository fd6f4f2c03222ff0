package shop

import app.cart.CartLineFdto

/** The products the page added to the bag, by product id. */
data class PrimitiveAtomic(val items: Map<String, CartLineFdto>)
