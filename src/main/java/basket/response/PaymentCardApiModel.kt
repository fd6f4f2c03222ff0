/*
 * Carries card fields including creditCardExpired, all nullable and null by default;
 * PaymentCardApiModelSerializer builds it through the secondary constructor with its presence mask
 * as seen1.
 */
package basket.response

import kotlinx.serialization.Serializable

/**
 * The bit order differs from PaymentCard: 0x1 is creditCardExpired and 0x8 is expirationMonth, so
 * seen1 0x12 keeps cardType and expirationYear and nulls the rest.
 */
@Serializable
data class PaymentCardApiModel(

  val creditCardExpired: Boolean? = null,

  val cardType: String? = null,

  val creditCardToken: String? = null,

  val expirationMonth: Int? = null,

  val expirationYear: Int? = null,

  val holder: String? = null,

  val maskedNumber: String? = null,

  val numberLastDigits: String? = null
) {
  // Deserialization constructor: a field whose bit is not set in seen1 is left null
  constructor(
    seen1: Int,
    creditCardExpired: Boolean?,
    cardType: String?,
    creditCardToken: String?,
    expirationMonth: Int?,
    expirationYear: Int?,
    holder: String?,
    maskedNumber: String?,
    numberLastDigits: String?
  ) : this(
      if ((seen1 and 0x1) == 0) null else creditCardExpired,
      if ((seen1 and 0x2) == 0) null else cardType,
      if ((seen1 and 0x4) == 0) null else creditCardToken,
      if ((seen1 and 0x8) == 0) null else expirationMonth,
      if ((seen1 and 0x10) == 0) null else expirationYear,
      if ((seen1 and 0x20) == 0) null else holder,
      if ((seen1 and 0x40) == 0) null else maskedNumber,
      if ((seen1 and 0x80) == 0) null else numberLastDigits)
}
