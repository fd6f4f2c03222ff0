package app.stackops

/** The shop stack's move to a product page (ShopCallbacks kind 3): the page to the top, as the stack's other moves. */
internal typealias ProductDetailAction = shop.StackElementFilter
