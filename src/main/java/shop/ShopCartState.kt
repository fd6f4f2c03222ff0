package shop

import app.model2.CartItem

/** The bag's items of a shop screen, by product id, as the home's cart lambdas replace or add them. */
data class ShopCartState(val addedInCart: Map<String, CartItem?>)
