package app.basket.model

/** The middle parameter of [ShipmentLine]'s constructor, which the line does not keep; nothing else names it. */
class BagScentInfoConfig
