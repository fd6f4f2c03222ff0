package listing

import app.model2.CartItem

/** A product listing's items in the bag, by product id, as the home's cart lambdas replace them. */
data class ListingState(val addedInCart: Map<String, CartItem?>)
