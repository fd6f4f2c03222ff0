/*
 * Pairs shipping and pickup availability flags with optional scent-script text.
 */
package app.modal

data class DeliveryOption (
  val isShippingAvailable: Boolean,
  val isPickupAvailable: Boolean,
  val scentScriptionText: String?
  )
