/*
 * Describes one ordered product, including gift-card recipient data and any bonus line items.
 * Equality, hashing and toString are written out by hand so they cover every constructor value
 * except recipientDisplay. The companion holds a per-element serializer table, from which
 * OrderProductItemSerializer takes the bonus-list serializer. The companion also builds a copy
 * with a new quantity and discounted price.
 */
package app.basket.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * recipientDisplay defaults from isVirtual: when isVirtual is true it takes recipientEmail,
 * otherwise recipient, so callers normally leave it unset.
 */
@Serializable
public data class OrderProductItem(
  public val quantity: Int,
  public val imageURL: String,
  public val itemName: String,
  public val itemSubtitle: String,
  public val price: Float,
  public val fromStoreId: String,
  public val priceAfterItemDiscount: Float? = null,
  public val orderBonusItem: List<OrderBonusLineItem>,
  public val isGiftCard: Boolean,
  public val isVirtual: Boolean,
  public val recipient: String,
  public val recipientEmail: String,
  public val giftCardAmount: Float,
  public val recipientDisplay: String = if (isVirtual) recipientEmail else recipient,
) {
  // recipientDisplay is derived, so it is left out of equality, hashing and toString
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderProductItem) return false
    if (quantity != other.quantity) return false
    if (imageURL != other.imageURL) return false
    if (itemName != other.itemName) return false
    if (itemSubtitle != other.itemSubtitle) return false
    if (price.compareTo(other.price) != 0) return false
    if (fromStoreId != other.fromStoreId) return false
    if (priceAfterItemDiscount != other.priceAfterItemDiscount) return false
    // List equality is element-wise, so two items match only if their bonus line items are equal
    // and in the same order.
    if (orderBonusItem != other.orderBonusItem) return false
    if (isGiftCard != other.isGiftCard) return false
    if (isVirtual != other.isVirtual) return false
    if (recipient != other.recipient) return false
    if (recipientEmail != other.recipientEmail) return false
    return giftCardAmount.compareTo(other.giftCardAmount) == 0
  }

  /**
   * Mixes the same thirteen values that equals checks, in the same order, with multiplier 31, so
   * equal items hash alike; a null priceAfterItemDiscount contributes 0.
   */
  override fun hashCode(): Int {
    var result = quantity.hashCode()
    result = result * 31 + imageURL.hashCode()
    result = result * 31 + itemName.hashCode()
    result = result * 31 + itemSubtitle.hashCode()
    result = result * 31 + price.hashCode()
    result = result * 31 + fromStoreId.hashCode()
    result = result * 31 + (priceAfterItemDiscount?.hashCode() ?: 0)
    result = result * 31 + orderBonusItem.hashCode()
    result = result * 31 + isGiftCard.hashCode()
    result = result * 31 + isVirtual.hashCode()
    result = result * 31 + recipient.hashCode()
    result = result * 31 + recipientEmail.hashCode()
    result = result * 31 + giftCardAmount.hashCode()
    return result
  }

  override fun toString(): String =
    "OrderProductItem(quantity=$quantity, imageURL=$imageURL, itemName=$itemName, itemSubtitle=$itemSubtitle" +
        ", price=$price, fromStoreId=$fromStoreId, priceAfterItemDiscount=$priceAfterItemDiscount" +
        ", orderBonusItem=$orderBonusItem, isGiftCard=$isGiftCard, isVirtual=$isVirtual, recipient=$recipient" +
        ", recipientEmail=$recipientEmail, giftCardAmount=$giftCardAmount)"

  public companion object  {
    /**
     * Indexed like the serializer descriptor's fourteen elements. Only index 7, the bonus-item
     * list, has an entry, and OrderProductItemSerializer reads it by that index in both
     * directions.
     */
    @JvmField
    public val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, null, null, null, null,
        ListSerializer(OrderBonusLineItemSerializer), null, null, null, null, null, null)

/**
 * Copies every value except quantity and priceAfterItemDiscount and empties the bonus list.
 * recipientDisplay is rederived from isVirtual, so an explicitly set display value is not carried
 * over.
 */
public fun withQuantity(item: OrderProductItem, newQuantity: Int, newPriceAfterItemDiscount: Float?): OrderProductItem = OrderProductItem(
      quantity = newQuantity,
      itemName = item.itemName,
      itemSubtitle = item.itemSubtitle,
      price = item.price,
      imageURL = item.imageURL,
      priceAfterItemDiscount = newPriceAfterItemDiscount,
      orderBonusItem = emptyList<OrderBonusLineItem>(),
      fromStoreId = item.fromStoreId,
      isGiftCard = item.isGiftCard,
      isVirtual = item.isVirtual,
      recipient = item.recipient,
      recipientEmail = item.recipientEmail,
      giftCardAmount = item.giftCardAmount
      )
  }
}
