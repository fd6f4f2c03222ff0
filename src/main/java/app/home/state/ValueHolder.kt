package app.home.state

import app.model2.CartItem

/** The bag state of the home carousels' products, by product id. */
data class ValueHolder(val items: Map<String, CartItem>)
