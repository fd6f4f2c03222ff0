package app.checkout2

import app.basket.model.BasketItem

/** A line of the order: the basket's item, as the order's step holds its lines ([OrderPlace.basketItem]). */
typealias OrderLine = BasketItem
