/*
 * Carries payment card fields, every one nullable and null by default; PaymentCardSerializer
 * builds instances through the secondary constructor below, passing its presence mask as seen1.
 */
package basket.response

import kotlinx.serialization.Serializable

/**
 * Bit n of seen1 keeps parameter n, from 0x1 for cardType to 0x80 for issueNumber; seen1 0x11
 * keeps cardType and expirationMonth and nulls the other six.
 */
@Serializable
data class PaymentCard(

  val cardType: String? = null,

  val creditCardToken: String? = null,

  val maskedNumber: String? = null,

  val numberLastDigits: String? = null,

  val expirationMonth: Int? = null,

  val expirationYear: Int? = null,

  val holder: String? = null,

  val issueNumber: String? = null
) {
  // Deserialization constructor: a field whose bit is not set in seen1 is left null
  constructor(
    seen1: Int,
    cardType: String?,
    creditCardToken: String?,
    maskedNumber: String?,
    numberLastDigits: String?,
    expirationMonth: Int?,
    expirationYear: Int?,
    holder: String?,
    issueNumber: String?
  ) : this(
      if ((seen1 and 0x1) == 0) null else cardType,
      if ((seen1 and 0x2) == 0) null else creditCardToken,
      if ((seen1 and 0x4) == 0) null else maskedNumber,
      if ((seen1 and 0x8) == 0) null else numberLastDigits,
      if ((seen1 and 0x10) == 0) null else expirationMonth,
      if ((seen1 and 0x20) == 0) null else expirationYear,
      if ((seen1 and 0x40) == 0) null else holder,
      if ((seen1 and 0x80) == 0) null else issueNumber)
}
