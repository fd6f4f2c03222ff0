/*
 * Holds one featured product's display, price and availability data as an immutable value that can
 * be passed wherever a StoreFetchRequest is expected. During construction it bundles the product
 * id, both availability flags and the gift card info into availabilityInfo. equals, hashCode and
 * toString cover the constructor properties only, so two instances built from equal arguments
 * compare equal whatever BagInfo's own equality does.
 */
package app.catalog

import app.checkout.GiftCardInfo
import app.components.BagInfo
import app.reviews.BazaarRating2 as BazaarRating

/**
 * Represents featured product content information.
 */
class FeaturedProductContent(@JvmField
                             val uid: String?, @JvmField
                             val productId: String?, @JvmField
                             val backgroundImage: String, @JvmField
                             val productName: String, @JvmField
                             val price: Double, @JvmField
                             val productType: String, @JvmField
                             val backgroundColor: String, @JvmField
                             val textColor: String?, @JvmField
                             val availableForPickUp: Boolean, @JvmField
                             val availableForShipping: Boolean, @JvmField
                             val isMemberExclusive: Boolean, @JvmField
                             val promotion: List<*>?, @JvmField
                             val isLightCard: Boolean, @JvmField
                             val bazaarRating: BazaarRating?, @JvmField
                             val isGiftCard: Boolean, @JvmField
                             val giftCardInfo: GiftCardInfo?) : StoreFetchRequest {
    /**
     * Built once at construction from arguments already passed in, so it reflects those values and
     * no later state; it is left out of equals, hashCode and toString.
     */
    @JvmField
    val availabilityInfo: BagInfo = BagInfo(productId, availableForPickUp, availableForShipping, giftCardInfo)
    /**
     * Checks the constructor properties in declaration order and returns false at the first
     * difference; a nullable property matches when both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeaturedProductContent) return false
        val that = other
        if (uid != that.uid) return false
        if (productId != that.productId) return false
        if (backgroundImage != that.backgroundImage) return false
        if (productName != that.productName) return false
        // compareTo gives Double.compareTo semantics rather than IEEE ==, so two NaN prices are
        // equal while 0.0 and -0.0 are not, which agrees with Double.hashCode below.
        if (price.compareTo(that.price) != 0) return false
        if (productType != that.productType) return false
        if (backgroundColor != that.backgroundColor) return false
        if (textColor != that.textColor) return false
        if (availableForPickUp != that.availableForPickUp) return false
        if (availableForShipping != that.availableForShipping) return false
        if (isMemberExclusive != that.isMemberExclusive) return false
        if (promotion != that.promotion) return false
        if (isLightCard != that.isLightCard) return false
        if (bazaarRating != that.bazaarRating) return false
        if (isGiftCard != that.isGiftCard) return false
        if (giftCardInfo != that.giftCardInfo) return false
        return true
    }

    /**
     * Folds each property into a running value with the multiply-by-31 step; the plain hashCode()
     * calls on nullable properties use Kotlin's Any?.hashCode(), which yields 0 for null, like the
     * explicit ?: 0 forms.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + backgroundImage.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + availableForPickUp.hashCode()
        result = 31 * result + availableForShipping.hashCode()
        result = 31 * result + isMemberExclusive.hashCode()
        result = 31 * result + promotion.hashCode()
        result = 31 * result + isLightCard.hashCode()
        result = 31 * result + (bazaarRating?.hashCode() ?: 0)
        result = 31 * result + isGiftCard.hashCode()
        // Only giftCardType enters the hash, so instances whose gift card info differs in other
        // fields may collide but still compare unequal in equals; a null giftCardInfo or
        // giftCardType adds 0.
        result = 31 * result + (giftCardInfo?.giftCardType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeaturedProductContent(uid=" + uid + ", productId=" + productId + ", backgroundImage=" + backgroundImage + ", productName=" + productName + ", price=" + price + ", productType=" + productType + ", backgroundColor=" + backgroundColor + ", textColor=" + textColor + ", availableForPickUp=" + availableForPickUp + ", availableForShipping=" + availableForShipping + ", isMemberExclusive=" + isMemberExclusive + ", promotion=" + promotion + ", isLightCard=" + isLightCard + ", bazaarRating=" + bazaarRating + ", isGiftCard=" + isGiftCard + ", giftCardInfo=" + giftCardInfo + ")"
    }
}
