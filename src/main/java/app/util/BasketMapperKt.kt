package app.util

import app.basket.model.Basket
import app.basket.model.Banner
import app.basket.model.BannerType
import app.basket.model.BillingAddress
import app.basket.model.BonusLineItem
import app.basket.model.CouponItem
import app.basket.model.CouponStatusCode
import app.basket.model.CouponType
import app.basket.model.CustomerInfo
import app.basket.model.FulfillmentType
import app.basket.model.GiftCardDetails
import app.basket.model.PaymentCard
import app.basket.model.PaymentInstruments
import app.basket.model.PaymentMethod
import app.basket.model.PriceAdjustment
import app.basket.model.PriceAdjustmentGroup
import app.basket.model.Shipment2
import app.basket.model.ShipmentFee
import app.basket.model.ShipmentFeeType
import app.basket.model.ShippingAddress
import app.basket.model.SystemError
import app.basket.model.ValidationError
import app.basket.model.BasketItem
import app.checkout.shippingmethod.ShippingMethod
import app.events.EventHub
import app.mapping.validation.ModelMapperResult
import app.registry.HandlerRegistry
import app.registry.TaskCancelledException
import basket.response.Basket as BasketResponse
import basket.response.BillingAddress as BillingAddressResponse
import basket.response.CouponItem as CouponItemResponse
import basket.response.PaymentInstruments as PaymentInstrumentsResponse
import basket.response.PriceAdjustment as PriceAdjustmentResponse
import basket.response.ProductItem
import basket.response.Shipment
import basket.response.ShippingMethod as ShippingMethodResponse
import basket.response.BonusLineItem as BonusLineItemResponse
import basket.response.Banner as BannerResponse
import com.adobe.marketing.mobile.EventHistoryRequest
import com.adobe.marketing.mobile.ExtensionApi
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

fun intsEqual(
    int1: Int,
    int2: Int,
) = int1 == int2

// Union of all sources' items; null as soon as one source has no items
fun unionAll(itemsSources: Iterable<ItemsSource>): HashSet<Any>? {
    val result = hashSetOf<Any>()
    for (source in itemsSources) {
        // One source without items makes the whole union null, even if items were already
        // collected. An empty input gives an empty set.
        val items = source.items() ?: return null
        // Duplicates across sources collapse because the result is a hash set.
        result.addAll(items)
    }
    return result
}

// Waits at most one second for the event history lookup; 0 when it does not answer in time
fun queryHistoricalEvents(
    eventHistoryRequests: List<EventHistoryRequest>,
    eventType: String,
    extensionApi: ExtensionApi,
): Int {
    var count = 0
    try {
        val latch = CountDownLatch(1)
        var eventCount = 0
        val requestsArray = eventHistoryRequests.toTypedArray()
        // Only the exact string "ordered" requests ordered matching. Any other type, including a
        // different case, is unordered.
        val isOrderedEvents = eventType == "ordered"
        // If event history is not available, no callback runs. The wait then takes the full second
        // and the result is 0.
        EventHub.shared.eventHistory?.getEvents(requestsArray, isOrderedEvents) { result: Int ->
            eventCount = result
            latch.countDown()
        }
        // Waits at most one second. If the callback has not run by then, eventCount is still 0 and
        // the result is 0.
        latch.await(1_000L, TimeUnit.MILLISECONDS)
        count = eventCount
    } catch (e: Exception) {
        MobileLog.warning(
            "LaunchRulesEngine",
            "historicalEventsQuerying",
            "Unable to retrieve historical events, caused by the exception: ${e.localizedMessage}",
        )
    }
    return count
}

fun parseBasket(response: BasketResponse): ModelMapperResult<Basket?> {
    val registry = HandlerRegistry(0)
    var basket: Basket? = null
    try {
        val basketId = registry.checkField(
            data = response.basketId,
            errorMessage = "Basket ID is missing",
        )
        val items = response.productItems
        val itemIds = response.appliedBonusDiscounts
        try {
            val mapped: List<ModelMapperResult<BasketItem?>> = items
                ?.filterNotNull()
                ?.map { item -> parseProductItem(item, itemIds ?: emptyList()) }
                ?: emptyList()
            val validationErrors = buildList {
                mapped.forEach { addAll(it.validationErrors) }
            }
            // The basket is only built when every product item could be mapped
            val basketItems = if (mapped.all { it.value != null }) mapped.mapNotNull { it.value } else null
            if (basketItems != null) {
                // checkField's result is read only here, after the items are mapped. If the basket
                // id is missing, requireValue ends the mapping in the inner catch and the basket
                // is null.
                val id = basketId.requireValue() as String
                // An unrecognised or missing fulfillment type maps to UNKNOWN instead of failing
                // the basket.
                val fulfillment = FulfillmentType.entries.firstOrNull { it.value == response.fulfillmentType }
                    ?: FulfillmentType.UNKNOWN
                val billingAddress = response.billingAddress?.let { parseAddress(it) }
                // A customer without an id still gets a CustomerInfo, with an empty id.
                val customerInfo = response.customerInfo?.let { CustomerInfo(it.id ?: "") }
                val paymentInstruments = response.appliedDiscountLineItems
                    ?.let { source -> source.filterNotNull().map { parseOrderGroup(it) } }
                    ?: emptyList()
                val notices = response.notices
                    ?.let { source -> source.filterNotNull().map { parseNotice(it) } }
                val shippingTotal = response.shippingTotal ?: ""
                val orderTotal = response.orderTotal ?: false
                val merchandizeTotal = response.merchandizeTotal ?: 0.0f
                val couponItems = response.couponItems
                    ?.let { source -> source.filterNotNull().map { parseOffer(it) } }
                val currencyCode = response.currencyCode ?: ""
                basket = Basket(
                    id = id,
                    fulfillmentType = fulfillment,
                    billingAddress = billingAddress,
                    customerInfo = customerInfo,
                    appliedDiscountLineItems = paymentInstruments,
                    notices = notices ?: emptyList(),
                    shippingTotal = shippingTotal,
                    orderTotal = orderTotal,
                    merchandizeTotal = merchandizeTotal,
                    couponItems = couponItems ?: emptyList(),
                    currencyCode = currencyCode,
                    productItems = basketItems,
                    bonusLineItems = response.bonusLineItems
                        ?.mapNotNull { group ->
                            group?.let {
                                PriceAdjustmentGroup(
                                    it.priceAdjustments
                                        ?.mapNotNull { adjustment -> adjustment?.let { item -> parseLineItem(item) } }
                                        ?: emptyList(),
                                )
                            }
                        }
                        ?: emptyList(),
                    totalPointsEarned = response.totalPointsEarned ?: 0.0f,
                    cartRefId = response.cartRefId,
                    carts = response.carts?.let { source -> source.filterNotNull().map { parseCart(it) } } ?: emptyList(),
                    totalCost = response.totalCost ?: 0.0f,
                    totalMarkdowns = response.totalMarkdowns ?: 0.0f,
                    totalSavings = response.totalSavings ?: 0.0f,
                    totalOrderSavings = response.totalOrderSavings ?: 0.0f,
                    appliedBonusDiscounts = itemIds?.filterNotNull() ?: emptyList(),
                    skipSuiteSwipes = response.skipSuiteSwipes
                        ?.let { it.map { swipe -> swipe.id ?: "" } }
                        ?: emptyList(),
                    failedCoupons = response.failedCoupons
                        ?.mapNotNull { coupon -> coupon?.let { item -> parseLineItem(item) } }
                        ?: emptyList(),
                    errorMessage = response.errorMessage ?: "",
                    timeoutOccurred = response.timeoutOccurred ?: false,
                    systemError = response.systemError?.let {
                        SystemError(it.isError ?: false)
                    },
                )
            } else {
                basket = null
            }
            // Errors are added only after a mapping attempt ends without cancellation. A
            // TaskCancelledException thrown while building skips this line, so those item errors
            // are not returned.
            registry.entries.addAll(validationErrors)
        } catch (e: TaskCancelledException) {
            basket = null
        }
    } catch (e: TaskCancelledException) {
        basket = null
    }
    return ModelMapperResult(basket, registry.entries)
}

fun parseProductItem(
    productItem: ProductItem,
    itemIds: List<String?>,
): ModelMapperResult<BasketItem?> {
    val registry = HandlerRegistry(0)
    var basketItem: BasketItem?
    try {
        val productId = registry.checkField(
            data = productItem.productId,
            errorMessage = "ProductItem productId is missing",
        )
        // productId is read before the other checks because every later error message includes it.
        // Without it, the item cannot be mapped at all.
        val productIdValue = productId.requireValue() as String
        val itemId = registry.checkField(
            data = productItem.itemId,
            errorMessage = "ProductItem $productIdValue - itemId is missing",
        )
        val quantity = registry.checkField(
            data = productItem.quantity,
            errorMessage = "ProductItem $productIdValue - quantity is missing",
        )
        val name = registry.checkField(
            data = productItem.itemName,
            errorMessage = "ProductItem $productIdValue - itemName is missing",
        )
        val price = registry.checkField(
            data = productItem.price,
            errorMessage = "ProductItem $productIdValue - price is missing",
        )
        val basePrice = registry.checkField(
            data = productItem.basePrice,
            errorMessage = "ProductItem $productIdValue - basePrice is missing",
        )
        val priceAfterOrderDiscount = registry.checkField(
            data = productItem.priceAfterOrderDiscount,
            errorMessage = "ProductItem $productIdValue - priceAfterOrderDiscount is missing",
        )
        val priceAfterItemDiscount = registry.checkField(
            data = productItem.priceAfterItemDiscount,
            errorMessage = "ProductItem $productIdValue - priceAfterItemDiscount is missing",
        )
        val unitPriceBeforeDiscount = registry.checkField(
            data = productItem.discountUnitPrice,
            errorMessage = "ProductItem $productIdValue - discountUnitPrice is missing",
        )
        val linePriceAfterOrderDiscount = registry.checkField(
            data = productItem.linePriceAfterOrderDiscount,
            errorMessage = "ProductItem $productIdValue - linePriceAfterOrderDiscount is missing",
        )
        val unitPriceAfterDiscount = registry.checkField(
            data = productItem.unitPriceAfterOrderDiscount,
            errorMessage = "ProductItem $productIdValue - unitPriceAfterOrderDiscount is missing",
        )
        val imageUrl = registry.checkField(
            data = productItem.imageUrl,
            errorMessage = "ProductItem $productIdValue - imageURL is missing",
        )
        val itemSubtitle = registry.checkField(
            data = productItem.itemSubtitle,
            errorMessage = "ProductItem $productIdValue - itemSubtitle is missing",
        )
        val maxAvailableToAdd = registry.checkField(
            data = productItem.maxAvailableToAdd,
            errorMessage = "ProductItem $productIdValue - maxAvailableToAdd is missing",
        )
        val purchaseLimit = registry.checkField(
            data = productItem.purchaseLimit,
            errorMessage = "ProductItem $productIdValue - purchaseLimit is missing",
        )
        val storeInventory = registry.checkField(
            data = productItem.storeInventory,
            errorMessage = "ProductItem $productIdValue - storeInventory is missing",
        )
        val webInventory = registry.checkField(
            data = productItem.webInventory,
            errorMessage = "ProductItem $productIdValue - webInventory is missing",
        )
        val autoRefreshAvailable = registry.checkField(
            data = productItem.autoRefreshAvailable,
            errorMessage = "ProductItem $productIdValue - autoRefreshAvailable is missing",
        )
        val isActivelySubscribed = registry.checkField(
            data = productItem.isActivelySubscribed,
            errorMessage = "ProductItem $productIdValue - isActivelySubscribed is missing",
        )
        val shipmentId = registry.checkField(
            data = productItem.shipmentId,
            errorMessage = "ProductItem $productIdValue - shipmentId is missing",
        )
        // discountUnitPrice is read without requireValue, so its absence is recorded as an error
        // but does not stop the item from mapping.
        val discountUnitPriceValue = unitPriceBeforeDiscount.value as Float?
        val isGiftCard = productItem.isAnIndependentGiftCard
        val giftDetails = if (isGiftCard == true) {
            val message = productItem.recipientMessage
            val amount = productItem.giftCardAmount
            val recipientName = productItem.recipientName
            val recipientEmail = productItem.recipientEmail
            val senderName = productItem.senderName
            val isVirtual = productItem.isVirtualGiftCard
            // recipientEmail is left out of this check. It is required only for virtual cards,
            // which the next branch checks.
            val isValid = listOf(message, amount, recipientName, senderName, isVirtual).all {
                it != null
            }
            // Missing general data takes precedence over a missing email. A card missing both
            // reports only OTHER_MISSING_DATA.
            val error = if (!isValid) {
                ValidationError.OTHER_MISSING_DATA
            } else if (isVirtual == true && recipientEmail == null) {
                ValidationError.NO_EMAIL_FOR_VIRTUAL_GIFT_CARD
            } else {
                null
            }
            // The gift card details are built even when a validation error is set, with empty or
            // zero defaults. The error travels with the details rather than dropping the item.
            GiftCardDetails(
                amount = amount?.toFloat() ?: 0f,
                recipientName = recipientName ?: "",
                recipientEmail = recipientEmail ?: "",
                senderName = senderName ?: "",
                isVirtualGiftCard = isVirtual ?: false,
                recipientMessage = message ?: "",
                validationError = error,
                productId = productIdValue,
                itemId = itemId.requireValue() as String,
            )
        } else {
            null
        }
        val itemId2 = itemId.requireValue() as String
        // Quantity is rounded up, not truncated: 1.2 becomes 2 and 3.0 stays 3. A missing quantity
        // ends this item through requireValue.
        val qty = ceil(quantity.requireValue() as Float).toInt()
        val imageUrlStr = (imageUrl.value as String?) ?: ""
        val productName = name.requireValue() as String
        val productSubtitle = (itemSubtitle.value as String?) ?: ""
        val excludeCoupons = productItem.excludeCoupons ?: ""
        val priceValue = price.requireValue() as Float
        val basePriceRaw = basePrice.requireValue() as Float
        // Falls back to the base price when discountUnitPrice is absent, so the unit price before
        // discount is never null. With base 4.0 and no discount unit price, it is 4.0.
        val unitPriceBeforeDiscountRaw = discountUnitPriceValue ?: (basePrice.requireValue() as Float)
        val orderDiscountPrice = priceAfterOrderDiscount.requireValue() as Float
        val itemDiscount = priceAfterItemDiscount.requireValue() as Float
        // When the line price is absent, the per-item priceAfterOrderDiscount is used in its place
        // and is not multiplied by quantity.
        val lineItemPriceAfterDiscount = (linePriceAfterOrderDiscount.value as Float?)
            ?: (priceAfterOrderDiscount.requireValue() as Float)
        // Fallback order is unitPriceAfterOrderDiscount, then discountUnitPrice, then basePrice.
        // The first non-null value wins.
        val unitPriceAfterDiscountRaw = (unitPriceAfterDiscount.value as Float?)
            ?: (discountUnitPriceValue ?: (basePrice.requireValue() as Float))
        val appliedDiscounts = productItem.appliedDiscounts?.let { source ->
            source.filterNotNull().map { parseLineItem(it) }
        } ?: emptyList()
        val bonusLineItems = productItem.bonusLineItems?.let { source -> source.filterNotNull().map { parseDiscount(it) } }
            ?: emptyList()
        val maxAvailableToAddValue = ceilToInteger(maxAvailableToAdd.value as Float?) ?: 0
        // A missing purchase limit becomes 999, while missing stock and add counts become 0.
        // Changing either default changes how many units the item allows.
        val purchaseLimitValue = ceilToInteger(purchaseLimit.value as Float?) ?: 999
        val storeInventoryValue = ceilToInteger(storeInventory.value as Float?) ?: 0
        val webInventoryValue = ceilToInteger(webInventory.value as Float?) ?: 0
        val shipmentIdValue = shipmentId.value as String?
        val promoErrorMessage = productItem.promoMessages?.errorMessage
        val appliedPromoMessage = productItem.promoMessages?.appliedMessage
        // The coupon code is kept only when couponApplied is exactly true. A false or null flag
        // gives null.
        val couponDetails = if (productItem.couponApplied == true) productItem.couponCode else null
        basketItem = BasketItem(
            id = itemId2,
            productId = productIdValue,
            quantity = qty,
            imageUrl = imageUrlStr,
            productName = productName,
            productSubTitle = productSubtitle,
            price = priceValue,
            appliedDiscounts = appliedDiscounts,
            basePrice = basePriceRaw,
            basePriceBeforeDiscount = orderDiscountPrice,
            itemPriceAfterDiscount = itemDiscount,
            unitPriceBeforeDiscount = unitPriceBeforeDiscountRaw,
            unitPriceAfterDiscount = unitPriceAfterDiscountRaw,
            lineItemPriceAfterDiscount = lineItemPriceAfterDiscount,
            bonusLineItems = bonusLineItems,
            maxAvailableToAdd = maxAvailableToAddValue,
            purchaseLimit = purchaseLimitValue,
            autoRefreshAvailable = (autoRefreshAvailable.value as Boolean?) ?: false,
            isActivelySubscribed = (isActivelySubscribed.value as Boolean?) ?: false,
            itemsPerShipment = productItem.itemsPerShipment ?: 0,
            storeInventory = storeInventoryValue,
            webInventory = webInventoryValue,
            excludeCoupons = excludeCoupons,
            groupId = shipmentIdValue ?: "",
            encodeMask = itemIds.contains(itemId.requireValue() as String),
            errorMessage = promoErrorMessage,
            appliedPromoMessage = appliedPromoMessage,
            isAnIndependentGiftCard = isGiftCard ?: false,
            independentGiftCardDetails = giftDetails,
            couponApplied = couponDetails,
        )
    } catch (e: TaskCancelledException) {
        basketItem = null
    }
    return ModelMapperResult(basketItem, registry.entries)
}

fun parseSettings(shippingMethod: ShippingMethodResponse) = ShippingMethod(
    id = shippingMethod.id ?: "",
    userCaused = shippingMethod.userCaused ?: "",
    basePrice = shippingMethod.basePrice ?: "",
    price = shippingMethod.price ?: 0.0f,
    name = shippingMethod.name ?: "",
    adjustedForFreeShipping = shippingMethod.adjustedForFreeShipping ?: false,
    amexEligible = shippingMethod.amexEligible ?: false,
    isSelected = shippingMethod.isSelected ?: false,
    contractId = shippingMethod.contractId ?: "",
    contractSignature = shippingMethod.contractSignature ?: "",
    contractExpiration = shippingMethod.contractExpiration ?: "",
    address = shippingMethod.address ?: "",
    errors = shippingMethod.errors ?: "",
)

fun parseNotice(banner: BannerResponse) = Banner(
    id = banner.id ?: "",
    type = BannerType.values().firstOrNull { banner.type == it.value } ?: BannerType.INFO,
    message = banner.message ?: "",
)

fun parseAddress(address: BillingAddressResponse) = BillingAddress(
    firstName = address.firstName ?: "",
    lastName = address.lastName ?: "",
    address1 = address.address1 ?: "",
    email = address.email ?: "",
    phone = address.phone ?: "",
    altPhoneNumber = address.phone ?: "",
    city = address.city ?: "",
    province = address.province ?: "",
    country = address.country ?: "",
    zip = address.zip ?: "",
    address2 = address.address2 ?: "",
)

fun parseDiscount(bonusLineItem: BonusLineItemResponse) = BonusLineItem(
    active = bonusLineItem.active ?: false,
    decoration = bonusLineItem.decoration ?: 0,
    product = bonusLineItem.product ?: 0.0f,
    price = bonusLineItem.priceAdjustment?.let { parseLineItem(it) },
    adjustedPrice = bonusLineItem.adjustedPrice ?: 0.0f,
    priceBeforeItemDiscount = bonusLineItem.priceBeforeItemDiscount ?: 0.0f,
    priceBeforeOrderDiscount = bonusLineItem.priceBeforeOrderDiscount ?: 0.0f,
    merchandizeTotal = bonusLineItem.merchandizeTotal ?: 0.0f,
)

fun parseOffer(coupon: CouponItemResponse) = CouponItem(
    code = coupon.code ?: "",
    id = coupon.id ?: "",
    pendingCoupon = coupon.pendingCoupons?.filterNotNull() ?: emptyList(),
    statusCode = CouponStatusCode.values().firstOrNull { coupon.statusCode == it.value }
        ?: CouponStatusCode.APPLIED,
    type = CouponType.values().firstOrNull { coupon.type == it.value } ?: CouponType.DEFAULT,
    valid = coupon.valid ?: true,
)

fun parseOrderGroup(paymentInstruments: PaymentInstrumentsResponse): PaymentInstruments {
    val twoPlace = paymentInstruments.amount?.takeIf { true } ?: 0.0
    val paymentCard = paymentInstruments.paymentCard?.let {
        PaymentCard(
            paymentCardType = it.paymentCardType ?: "",
            lastDigits = it.lastDigits ?: "",
            holderName = it.holderName ?: "",
            expirationState = it.expirationState ?: "",
            expirationYear = it.expirationYear ?: 0,
            expirationMonth = it.expirationMonth ?: 0,
            resourceId = it.resourceId ?: "",
            cardResource = it.cardResource,
        )
    }
    val maskedCardNumber = paymentInstruments.maskedCardNumber ?: ""
    val paymentMethod = PaymentMethod.values().firstOrNull {
        paymentInstruments.paymentMethod == it.value
    } ?: PaymentMethod.UNKNOWN
    val paymentCardNumber = paymentInstruments.paymentCardNumber ?: ""
    val cvnPapAuth = paymentInstruments.cvnPapAuth
    return PaymentInstruments(
        twoPlace = twoPlace,
        paymentCard = paymentCard,
        maskedCardNumber = maskedCardNumber,
        paymentMethod = paymentMethod,
        paymentCardNumber = paymentCardNumber,
        cvnPapAuth = cvnPapAuth,
    )
}

fun parseLineItem(priceAdjustment: PriceAdjustmentResponse) = PriceAdjustment(
    active = priceAdjustment.active,
    priceLabel = priceAdjustment.priceLabel ?: "",
    promoDetails = priceAdjustment.promoDetails,
    itemValue = priceAdjustment.itemValue,
    promoType = priceAdjustment.promoType,
    isActive = priceAdjustment.isActive,
)

fun parseCart(shipment: Shipment): Shipment2 = Shipment2(
    shippingTotal = shipment.shippingTotal?.takeIf { true } ?: 0.0f,
    totalTax = shipment.totalTax?.takeIf { true } ?: 0.0f,
    id = shipment.id ?: "",
    merchandizeTotal = shipment.merchandizeTotal ?: "",
    active = shipment.active ?: "",
    type = shipment.type ?: "",
    shippingAddress = shipment.shippingAddress?.let {
        ShippingAddress(
            firstName = it.firstName ?: "",
            lastName = it.lastName ?: "",
            address1 = it.address1 ?: "",
            email = it.email ?: "",
            phone = it.phone ?: "",
            altPhoneNumber = it.altPhoneNumber ?: "",
            city = it.city ?: "",
            province = it.province ?: "",
            country = it.country ?: "",
            zip = it.zip ?: "",
            state = it.state ?: "",
        )
    },
    shippingMethod = shipment.shippingMethod?.let { parseSettings(it) },
    basePrice = shipment.basePrice?.takeIf { true } ?: 0.0f,
    orderDiscount = shipment.orderDiscount?.takeIf { true } ?: 0.0f,
    priceAdjusted = shipment.priceAdjusted ?: false,
    itemAdjustment = shipment.itemAdjustment ?: "",
    bonusLineItems = shipment.bonusLineItems ?: "",
    appliedBonusDiscounts = shipment.appliedBonusDiscounts ?: "",
    isAnOnlyPurchase = shipment.isAnOnlyPurchase ?: false,
    couponAdjustmentApplied = shipment.couponAdjustmentApplied ?: "",
    shipmentFees = buildList {
        val taxDeliveryFeeLabel = shipment.taxDeliveryFeeLabel
        val taxDeliveryFee = shipment.taxDeliveryFee
        // A fee is added only when both its label and amount are present. The tax and delivery fee
        // always comes before the bag fee.
        if (taxDeliveryFeeLabel != null && taxDeliveryFee != null) {
            add(
                ShipmentFee(
                    label = taxDeliveryFeeLabel,
                    amount = taxDeliveryFee,
                    type = ShipmentFeeType.TAX_DELIVERY_FEE,
                ),
            )
        }
        val bagFeeLabel = shipment.bagFeeLabel
        val bagFee = shipment.bagFee
        if (bagFeeLabel != null && bagFee != null) {
            add(
                ShipmentFee(
                    label = bagFeeLabel,
                    amount = bagFee,
                    type = ShipmentFeeType.BAG_FEE,
                ),
            )
        }
    },
)

/**
 * Rounds up before converting, so 2.1 becomes 3. A null input stays null so callers can choose
 * their own default.
 */
fun ceilToInteger(value: Float?): Int? = value?.let { ceil(it).toInt() }
