package app.cart

/** One delivery option as a line shows it: its title, subtitle and whether it can be chosen. */
data class ShipmentInfo(val title: String, val subtitle: String, val isAvailable: Boolean)
