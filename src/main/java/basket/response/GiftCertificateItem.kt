package basket.response

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty object decodes to GiftCertificateItem(null).
 */
@Serializable
data class GiftCertificateItem(

  val giftCertificateItemId: String? = null
) {
  // Deserialization constructor: a field whose bit is not set in seen1 is left null
  constructor(seen1: Int, giftCertificateItemId: String?) : this(
      if ((seen1 and 0x1) == 0) null else giftCertificateItemId)
}
