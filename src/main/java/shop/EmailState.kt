package shop

/** The product page's add-to-bag button state, as the page starts it. */
object EmailState
