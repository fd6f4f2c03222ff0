package app.fees

import app.basket.model.ShipmentFee

/** A shipment's fees beyond shipping (the delivery-fee tax, the bag fee), in the order the basket lists them. */
typealias AdditionalFees = List<ShipmentFee>
