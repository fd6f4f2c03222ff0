package app.checkout4

import api.model.ApiError

/** Why an order was not placed: the server's [fault], and the part of the checkout it concerns ([target]: "cart", "billing"), if named. */
class OrderError(val fault: ApiError, val target: String? = null)
