/*
 * Basket holds one checkout bag as the server returns it and derives the values the checkout
 * screens show. All fields are read-only vals. Every helper recomputes from them on each call,
 * except errorItems, which is filtered once when the object is built. The summary helpers turn
 * nullable nested parts into non-null screen data with empty-string or false defaults, so callers
 * need no null checks. Shipments are split by shipmentId: namedShipment (non-blank id) feeds the
 * contact and recipient helpers, and getUnnamedShipment (blank id) feeds the ship-to address.
 * Basket is not a data class, so equals, hashCode and toString are written out by hand.
 */
package app.basket.model

class Basket(
    val basketId: String,
    val basketType: FulfillmentType,
    val billingAddress: BillingAddress?,
    val customerInfo: CustomerInfo?,
    val paymentInstruments: List<PaymentInstruments>,
    val banners: List<Banner>,
    val preferredStore: String?,
    val enableCheckout: Boolean,
    val subTotal: Float,
    val couponItems: List<CouponItem>,
    val currency: String,
    val basketItems: List<BasketItem>,
    val shippingItems: List<Any>,
    val productTotal: Float,
    val orderTotalExact: String?,
    val shipments: List<Shipment2>,
    val shippingTotal: Float,
    val taxTotal: Float,
    val costToAdd: Float,
    val costOfDiscount: Float,
    val hazmatItems: List<Any>,
    val giftCertificateItems: List<Any>,
    val orderPriceAdjustments: List<PriceAdjustment>,
    val emailHash: String,
    val expiredCouponRemoved: Boolean,
    val appPrefs: AppPrefs?,
) {
    /**
     * Filtered once during construction rather than on each read, keeping only banners whose type
     * is ERROR.
     */
    val errorItems: List<Banner> = banners.filter { it.type == BannerType.ERROR }

    /**
     * Counts totalQuantity rather than quantity, so a bag whose lines all report a totalQuantity
     * of 0 has no items.
     */
    fun hasAnyItems(): Boolean = getTotalItemCount() > 0

    /** The bag's totals as the product list reports them (as the bag's own reports do: the subtotal, the item count). */
    val totalPrice: Float get() = subTotal
    /**
     * Recomputed on every read through getTotalItemCount.
     */
    val totalItems: Int get() = getTotalItemCount()
    
    /**
     * True when at least one basket line is a gift card; an empty bag gives false.
     */
    fun hasFlaggedItems(): Boolean {
        if (basketItems.isNotEmpty()) {
            return basketItems.any { it.isGiftCard }
        }
        return false
    }
    
    /**
     * Sums quantity over lines with a non-blank fromStoreId whose quantity fits within
     * webInventory. A line over stock is dropped whole, not capped. For example, lines (qty 2, web
     * 5) and (qty 4, web 3) give 2.
     */
    fun getStandardItemCount(): Int {
        val items = basketItems.filter {
            !it.fromStoreId.isBlank() &&
                    it.quantity <= it.webInventory
        }
        return items.sumOf { it.quantity }
    }
    
    /**
     * Sums totalQuantity over every line with no filtering; this backs hasAnyItems and totalItems.
     */
    fun getTotalItemCount(): Int {
        return basketItems.sumOf { it.totalQuantity }
    }
    
    /**
     * Sums quantity over lines with a blank fromStoreId whose quantity fits within storeInventory
     * and which are not actively subscribed. For example, qty 3 with store stock 2 adds nothing.
     */
    fun getHazmatItemCount(): Int {
        val hazmatBasketItems = basketItems.filter {
            it.fromStoreId.isBlank() &&
                    it.quantity <= it.storeInventory && !it.isActivelySubscribed
        }
        
        return hazmatBasketItems.sumOf { it.quantity }
    }
    
    /**
     * True as soon as any shipment has its gift flag set.
     */
    fun hasFlaggedShipment(): Boolean {
        return shipments.find { it.gift } != null
    }
    
    /**
     * True when the bag has gift certificate entries or any gift-card line.
     */
    fun hasGiftOrFlaggedItems(): Boolean {
        return giftCertificateItems.isNotEmpty() || hasFlaggedItems()
    }
    
    /**
     * Parses orderTotalExact. A null or unparseable value such as "" or "12,50" falls back to 0f,
     * while "49.99" gives 49.99f.
     */
    fun getSubTotalValue(): Float = orderTotalExact?.toFloatOrNull() ?: 0.0f
    
    /**
     * True only when the bag is non-empty and every line's giftCardDetails marks it virtual; null
     * details count as not virtual. For example, 3 lines with 2 virtual gives count 2 against a
     * total of 3, so the result is false.
     */
    fun allItemsPickedUp(): Boolean {
        var count = 0
        val vgcTotal: Int = basketItems.size
        if (basketItems.isNotEmpty()) {
            basketItems.forEach {
                if (it.giftCardDetails?.isVirtualGiftCard == true) {
                    count++
                }
            }
            return vgcTotal == count
        }
        
        return false
    }
    
    /**
     * With no email the summary is unselected and blank, whatever the shipment's SMS opt-in says.
     * SMS opt-in comes from namedShipment and defaults to false. SMS text is shown only for MIXED
     * or BUY_ONLINE_PICKUP_IN_STORE baskets.
     */
    fun getCustomerSummary(): ContactInfoData {
        val email = customerInfo?.email
        val smsOptIn = namedShipment?.smsOptIn ?: false
        val fulfillmentTypeAllowsSMS = basketType == FulfillmentType.MIXED
                || basketType == FulfillmentType.BUY_ONLINE_PICKUP_IN_STORE
        
        return if (email != null) {
            ContactInfoData(
                isSelected = true,
                email = email,
                showSmsText = fulfillmentTypeAllowsSMS,
                smsOptIn = smsOptIn
            )
        } else {
            ContactInfoData(false, "", false, false)
        }
    }
    
    /**
     * The card is the first instrument with a non-blank masked number. isPaidInFull compares the
     * summed instrument amounts, as a Float, by exact equality with getSubTotalValue, which is 0
     * when orderTotalExact is missing or unparseable.
     */
    fun getPaymentSummary(): PaymentMethodData {
        val creditCard =
            paymentInstruments.firstOrNull { !it.paymentCard?.maskedNumber.isNullOrBlank() }
        val amountApproved = paymentInstruments.sumOf { it.amount }.toFloat() == getSubTotalValue()
        val mCreditCard = creditCard?.paymentCard
        // Without a masked card, a PayPal instrument is reported if present, otherwise an
        // unselected empty entry; both still carry isPaidInFull.
        if (mCreditCard == null) {
            val payPal = paymentInstruments.firstOrNull { it.paymentMethodId == PaymentMethod.PAYPAL }
            payPal?.let {
                // cardInfo is the method id's own value as text, and the card type is looked up by
                // the literal "PayPal".
                return PaymentMethodData(
                    isSelected = true,
                    cardInfo = it.paymentMethodId.value.toString(),
                    requiredCardCVV = false,
                    cardType = PaymentCardType.fromValue("PayPal"),
                    isPaidInFull = amountApproved
                )
            }
            return PaymentMethodData(
                isSelected = false,
                cardInfo = "",
                requiredCardCVV = false,
                cardType = null,
                isPaidInFull = amountApproved
            )
        }
        // creditCard is non-null here because mCreditCard came from it. A non-blank encrypted CVV,
        // or a blank one with a non-blank holder, sets isApplePay. With neither, for example a
        // null CVV and null holder, the result asks for a CVV.
        var isApplePay = false
        if (creditCard?.encryptedCvv.isNullOrBlank()) {
            creditCard?.paymentCard?.holder?.let { holder ->
                isApplePay = !holder.isBlank()
            }
        } else {
            isApplePay = true
        }
        return PaymentMethodData(
            isSelected = true,
            cardInfo = mCreditCard.maskedNumber,
            requiredCardCVV = !isApplePay,
            cardType = PaymentCardType.fromValue(mCreditCard.cardType),
            isPaidInFull = amountApproved
        )
    }
    
    /**
     * Recomputed on each read: the first shipment with a non-blank shipmentId, or null.
     */
    val namedShipment: Shipment2?
        get() = shipments.firstOrNull { !it.shipmentId.isBlank() }
    
    /**
     * The first shipment with a blank shipmentId; getShipToAddress reads its address.
     */
    fun getUnnamedShipment(): Shipment2? {
        return shipments.firstOrNull { it.shipmentId.isBlank() }
    }
    
    /**
     * Builds the display line from address1 plus ", " and city when city is not blank. For
     * example, "1 Main St" and "Springfield" give "1 Main St, Springfield". isSelected follows
     * whether that line is non-blank. The return inside also exits the function.
     */
    fun getShipToAddress(): ShippingAddressData {
        getUnnamedShipment()?.shippingAddress?.run {
            StringBuilder().apply {
                append(address1)
                if (!city.isNullOrBlank()) {
                    append(", " + city)
                }
            }.toString().also {
                return ShippingAddressData(
                    isSelected = it.isNotBlank(),
                    fullName = fullName.toString(),
                    firstName = firstName ?: "",
                    lastName = lastName ?: "",
                    phoneNumber = phone ?: "",
                    address1 = address1 ?: "",
                    address2 = address2 ?: "",
                    city = city ?: "",
                    state = stateCode ?: "",
                    zipCode = postalCode ?: "",
                    country = countryCode ?: "",
                    address = it
                )
            }
        }
        // Reached only when there is no unnamed shipment or it has no shipping address:
        // unselected, with all twelve fields empty.
        return ShippingAddressData(false, "", "", "", "", "", "", "", "", "", "", "")
    }
    
    /**
     * Someone else is chosen only when both pickup names are non-blank, and those names are then
     * trimmed. With only one name, for example first "Jo" and a blank last name, the result is
     * MYSELF with both names cleared.
     */
    fun getRecipientInfo(): PickUpContactInfoData {
        val firstName = namedShipment?.pickUpPersonFirstName ?: ""
        val lastName = namedShipment?.pickUpPersonLastName ?: ""
        val hasDifferentResponsibleParty = firstName.isNotBlank()
                && lastName.isNotBlank()
        
        return PickUpContactInfoData(
            customFirstName = if (hasDifferentResponsibleParty) firstName.trim() else "",
            customLastName = if (hasDifferentResponsibleParty) lastName.trim() else "",
            pickupPersonType = (if (hasDifferentResponsibleParty) PickupPersonType.SOMEONE_ELSE else PickupPersonType.MYSELF)
            
        )
    }
    
    /**
     * Each field falls back to "" when the billing address or that field is null. Unlike the other
     * summaries there is no selection flag.
     */
    fun getBillingAddressDetails(): BillingAddressData {
        val fullName = billingAddress?.fullName ?: ""
        val firstName = billingAddress?.firstName ?: ""
        val lastName = billingAddress?.lastName ?: ""
        val phone = billingAddress?.phoneNumber ?: ""
        val address1 = billingAddress?.address1 ?: ""
        val address2 = billingAddress?.address2 ?: ""
        val city = billingAddress?.city ?: ""
        val state = billingAddress?.state ?: ""
        val zipCode = billingAddress?.zipCode ?: ""
        val country = billingAddress?.country ?: ""
        
        return BillingAddressData(
            fullName = fullName,
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phone,
            address1 = address1,
            address2 = address2,
            city = city,
            state = state,
            zipCode = zipCode,
            country = country
        )
    }
    
    /**
     * The predicate tests only the original lines, never the generated bonus entries. Each bonus
     * entry copies its parent's fields but takes quantity, price and priceAfterItemDiscount from
     * the bonus line. Its price is bonus quantity times bonus price, so quantity 2 at 5f gives
     * 10f, and a null quantity or price gives 0f. Its bonusLineItems is emptied, so entries do not
     * nest.
     */
    fun filterItems(predicate: (BasketItem) -> Boolean): List<BasketItem> {
        return basketItems.filter { predicate(it) }
            .flatMap { item ->
                // each bonus line item becomes its own basket entry following the original item
                val eGiftItems: List<BasketItem> = item.bonusLineItems.map { giftItem ->
                    BasketItem(
                        itemId = item.itemId,
                        productId = item.productId,
                        quantity = giftItem.quantity ?: 0,
                        imageURL = item.imageURL,
                        itemName = item.itemName,
                        itemSubtitle = item.itemSubtitle,
                        price = giftItem.quantity?.let { giftItem.price?.times(it) } ?: 0f,
                        priceAdjustments = item.priceAdjustments,
                        basePrice = item.basePrice,
                        discountUnitPrice = item.discountUnitPrice,
                        priceAfterOrderDiscount = item.priceAfterOrderDiscount,
                        linePriceAfterOrderDiscount = item.linePriceAfterOrderDiscount,
                        unitPriceAfterOrderDiscount = item.unitPriceAfterOrderDiscount,
                        priceAfterItemDiscount = giftItem.priceAfterItemDiscount ?: 0.0f,
                        maxAvailableToAdd = item.maxAvailableToAdd,
                        purchaseLimit = item.purchaseLimit,
                        autoRefreshAvailable = item.autoRefreshAvailable,
                        isActivelySubscribed = item.isActivelySubscribed,
                        orderGrooveFrequency = item.orderGrooveFrequency,
                        storeInventory = item.storeInventory,
                        webInventory = item.webInventory,
                        bonusLineItems = emptyList(),
                        fromStoreId = item.fromStoreId,
                        shipmentId = item.shipmentId,
                        isHazmatItem = item.isHazmatItem,
                        approachingDiscountCallout = item.approachingDiscountCallout,
                        approachingDiscountDetails = item.approachingDiscountDetails,
                        isGiftCard = item.isGiftCard,
                        giftCardDetails = item.giftCardDetails,
                        categoryLimitErrorMessage = item.categoryLimitErrorMessage
                    )
                }
                // Keeps the parent first and its bonus entries directly after it, so list order
                // follows the filtered basket order.
                listOf(item) + eGiftItems
            }
    }
    
    /**
     * Selects by payment method id, unlike getPaymentSummary, which selects by masked card number;
     * returns the first CREDIT_CARD instrument or null.
     */
    fun getPaymentCreditCard(): PaymentInstruments? {
        for (payment in paymentInstruments) {
            if (payment.paymentMethodId == PaymentMethod.CREDIT_CARD) {
                return payment
            }
        }
        return null
    }
    
    /**
     * Compares every constructor field. Float fields go through compareTo rather than ==.
     * errorItems is not compared, since it is derived from banners.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Basket) return false

        if (basketId != o.basketId) return false
        if (basketType != o.basketType) return false
        if (billingAddress != o.billingAddress) return false
        if (customerInfo != o.customerInfo) return false
        if (paymentInstruments != o.paymentInstruments) return false
        if (banners != o.banners) return false
        if (preferredStore != o.preferredStore) return false
        if (enableCheckout != o.enableCheckout) return false
        if (subTotal.compareTo(o.subTotal) != 0) return false
        if (couponItems != o.couponItems) return false
        if (currency != o.currency) return false
        if (basketItems != o.basketItems) return false
        if (shippingItems != o.shippingItems) return false
        if (productTotal.compareTo(o.productTotal) != 0) return false
        if (orderTotalExact != o.orderTotalExact) return false
        if (shipments != o.shipments) return false
        if (shippingTotal.compareTo(o.shippingTotal) != 0) return false
        if (taxTotal.compareTo(o.taxTotal) != 0) return false
        if (costToAdd.compareTo(o.costToAdd) != 0) return false
        if (costOfDiscount.compareTo(o.costOfDiscount) != 0) return false
        if (hazmatItems != o.hazmatItems) return false
        if (giftCertificateItems != o.giftCertificateItems) return false
        if (orderPriceAdjustments != o.orderPriceAdjustments) return false
        if (emailHash != o.emailHash) return false
        if (expiredCouponRemoved != o.expiredCouponRemoved) return false
        if (appPrefs != o.appPrefs) return false

        return true
    }

    /**
     * Mixes fields with the usual multiplier of 31. customerInfo adds only its email's hash and
     * appPrefs only hideCouponField's hash, while equals compares those objects whole.
     */
    override fun hashCode(): Int {
        var result = basketId.hashCode()
        result = 31 * result + basketType.hashCode()
        result = 31 * result + (billingAddress?.hashCode() ?: 0)
        result = 31 * result + (customerInfo?.email?.hashCode() ?: 0)
        result = 31 * result + paymentInstruments.hashCode()
        result = 31 * result + banners.hashCode()
        result = 31 * result + (preferredStore?.hashCode() ?: 0)
        result = 31 * result + enableCheckout.hashCode()
        result = 31 * result + subTotal.hashCode()
        result = 31 * result + couponItems.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + basketItems.hashCode()
        result = 31 * result + shippingItems.hashCode()
        result = 31 * result + productTotal.hashCode()
        result = 31 * result + (orderTotalExact?.hashCode() ?: 0)
        result = 31 * result + shipments.hashCode()
        result = 31 * result + shippingTotal.hashCode()
        result = 31 * result + taxTotal.hashCode()
        result = 31 * result + costToAdd.hashCode()
        result = 31 * result + costOfDiscount.hashCode()
        result = 31 * result + hazmatItems.hashCode()
        result = 31 * result + giftCertificateItems.hashCode()
        result = 31 * result + orderPriceAdjustments.hashCode()
        result = 31 * result + emailHash.hashCode()
        result = 31 * result + expiredCouponRemoved.hashCode()
        result = 31 * result + (appPrefs?.hideCouponField?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists constructor fields in declaration order, without errorItems, each shown through its
     * own toString.
     */
    override fun toString(): String {
        return "Basket(basketId=" + basketId + ", basketType=" + basketType + ", billingAddress=" + billingAddress +
                ", customerInfo=" + customerInfo + ", paymentInstruments=" + paymentInstruments + ", banners=" + banners +
                ", preferredStore=" + preferredStore + ", enableCheckout=" + enableCheckout + ", subTotal=" + subTotal +
                ", couponItems=" + couponItems + ", currency=" + currency + ", basketItems=" + basketItems +
                ", shippingItems=" + shippingItems + ", productTotal=" + productTotal + ", orderTotalExact=" + orderTotalExact +
                ", shipments=" + shipments + ", shippingTotal=" + shippingTotal + ", taxTotal=" + taxTotal +
                ", costToAdd=" + costToAdd + ", costOfDiscount=" + costOfDiscount + ", hazmatItems=" + hazmatItems +
                ", giftCertificateItems=" + giftCertificateItems + ", orderPriceAdjustments=" + orderPriceAdjustments +
                ", emailHash=" + emailHash + ", expiredCouponRemoved=" + expiredCouponRemoved + ", appPrefs=" + appPrefs + ")"
    }

}
