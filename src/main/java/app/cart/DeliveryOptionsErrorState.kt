package app.cart

import app.basket.model.CreateOrderErrorState

/** The delivery options' error of a failed order creation, whose allocation errors name the items that can't be fulfilled. */
data class DeliveryOptionsErrorState(val errorState: CreateOrderErrorState? = null)
