package app.basket.model

import api.model.ApiError

/** A failure that belongs to the basket (an order refused for its lines), kept for the bag to show. */
data class BasketError(val fault: ApiError, val dismissed: Boolean)
