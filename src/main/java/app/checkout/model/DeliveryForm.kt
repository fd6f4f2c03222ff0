package app.checkout.model

import app.checkout4.DeliverySelection

/** The delivery choice being made: the basket's [selection] (ship to home or pick up in store). */
class DeliveryForm {
    var selection: DeliverySelection? = null
}
