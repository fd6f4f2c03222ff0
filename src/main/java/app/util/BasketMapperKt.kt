/*
 * Converts the REST basket response into the app's basket model, reporting missing data as
 * readable messages instead of throwing. parseBasket is the entry point: it checks the basket id
 * and passes each product line to parseProductItem. It gathers every line's errors into one list,
 * then fills the other parts through the smaller per-type converters below. A missing required
 * field makes the mapped value null, while optional fields fall back to empty strings, zero, false
 * or a default enum entry. Enum fields are resolved by comparing the response string with each
 * entry's value, and a fallback entry is used when none matches.
 */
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
import app.basket.model.LineItemType
import app.basket.model.PaymentCard
import app.basket.model.PaymentInstruments
import app.basket.model.PaymentMethod
import app.basket.model.PriceAdjustment
import app.basket.model.Shipment2
import app.basket.model.ShipmentFee
import app.basket.model.ShippingAddress
import app.basket.model.ValidationError
import app.basket.model.BasketItem
import app.basket.model.AppPrefs
import app.checkout.shippingmethod.ShippingMethod
import app.mapping.validation.ModelMapperResult
import app.mapping.validation.ValidationError as MappingError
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
import kotlin.math.ceil

/**
 * Compares by value, so intsEqual(3, 3) is true and intsEqual(3, 4) is false.
 */
fun intsEqual(
    int1: Int,
    int2: Int,
) = int1 == int2

/** The errors of one mapping: each missing field is recorded with its message, and its value is handed back. */
private class FieldChecks {
    /**
     * Messages are kept in the order the checks ran; parseBasket also appends each product line's
     * messages here.
     */
    val entries = ArrayList<MappingError>()

    /**
     * The input is handed back unchanged, so a call can end in ?: return, as parseProductItem does
     * for productId. A null adds one entry and a non-null value adds nothing.
     */
    fun <T> checkField(data: T?, errorMessage: String): T? {
        if (data == null) entries.add(MappingError(errorMessage))
        return data
    }
}

/** The REST basket as the app's basket; the value is null when the basket id or any product line can't be mapped. */
fun parseBasket(response: BasketResponse): ModelMapperResult<Basket> {
    val registry = FieldChecks()
    // A missing id does not stop the mapping here, so the product line errors are still collected
    // and reported together with it.
    val basketId = registry.checkField(
        data = response.basketId,
        errorMessage = "Basket ID is missing",
    )
    // Null entries in the list are dropped without an error. A missing list gives no items and an
    // empty basket rather than a failure.
    val mapped: List<ModelMapperResult<BasketItem>> = response.productItems
        ?.filterNotNull()
        ?.map { item -> parseProductItem(item, response.hazmatItems.orEmpty()) }
        ?: emptyList()
    // Errors are copied even from lines that mapped, because parseProductItem also records missing
    // optional fields.
    mapped.forEach { registry.entries.addAll(it.validationErrors) }
    // The basket is only built when every product item could be mapped
    val basketItems = if (mapped.all { it.value != null }) mapped.map { it.value as BasketItem } else null
    // The value is null, but the error list still says why.
    if (basketId == null || basketItems == null) return ModelMapperResult(null, registry.entries)
    // A null or unrecognised basketType string becomes UNKNOWN.
    val fulfillment = FulfillmentType.entries.firstOrNull { it.value == response.basketType }
        ?: FulfillmentType.UNKNOWN
    // None of these fields can fail the mapping: nulls become empty strings, 0.0f, false or empty
    // lists, while preferredStore and orderTotalExact stay nullable.
    val basket = Basket(
        basketId = basketId,
        basketType = fulfillment,
        billingAddress = response.billingAddress?.let { parseAddress(it) },
        // A customer without an email still gets a CustomerInfo, with an empty email (checkout then sets the member's).
        customerInfo = response.customerInfo?.let { CustomerInfo(it.email ?: "") },
        paymentInstruments = response.paymentInstruments?.filterNotNull()?.map { parseOrderGroup(it) } ?: emptyList(),
        banners = response.banners?.filterNotNull()?.map { parseNotice(it) } ?: emptyList(),
        preferredStore = response.preferredStore,
        enableCheckout = response.enableCheckout ?: false,
        subTotal = response.subTotal ?: 0.0f,
        couponItems = response.couponItems?.filterNotNull()?.map { parseOffer(it) } ?: emptyList(),
        currency = response.currency ?: "",
        basketItems = basketItems,
        shippingItems = response.shippingItems?.filterNotNull() ?: emptyList(),
        productTotal = response.productTotal ?: 0.0f,
        orderTotalExact = response.orderTotalExact,
        shipments = response.shipments?.filterNotNull()?.map { parseCart(it) } ?: emptyList(),
        shippingTotal = response.shippingTotal ?: 0.0f,
        taxTotal = response.taxTotal ?: 0.0f,
        costToAdd = response.costToAdd ?: 0.0f,
        costOfDiscount = response.costOfDiscount ?: 0.0f,
        hazmatItems = response.hazmatItems?.filterNotNull() ?: emptyList(),
        giftCertificateItems = response.giftCertificateItems ?: emptyList(),
        orderPriceAdjustments = response.orderPriceAdjustments?.filterNotNull()?.map { parseLineItem(it) } ?: emptyList(),
        emailHash = response.emailHash ?: "",
        expiredCouponRemoved = response.expiredCouponRemoved ?: false,
        appPrefs = response.appPrefs?.let { AppPrefs(it.hideCouponField ?: false) },
    )
    // The basket can come back with a non-empty error list when only optional line fields were
    // missing.
    return ModelMapperResult(basket, registry.entries)
}

/** Maps a basket line; it is a hazmat item when its id is among [itemIds] (the basket's hazmat items). */
fun parseProductItem(productItem: ProductItem, itemIds: List<String?>): ModelMapperResult<BasketItem> {
    val registry = FieldChecks()
    // productId is checked first because every later message names it. Without it the line returns
    // at once with just this one error.
    val productIdValue = registry.checkField(
        data = productItem.productId,
        errorMessage = "ProductItem productId is missing",
    ) ?: return ModelMapperResult(null, registry.entries)
    // Each field is checked separately, rather than stopping at the first gap, so one pass reports
    // all missing fields of the line.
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
    // The fields below are recorded when missing but do not stop the item from mapping.
    val discountUnitPriceValue = registry.checkField(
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
        data = productItem.imageURL,
        errorMessage = "ProductItem $productIdValue - imageURL is missing",
    )
    val itemSubtitle = registry.checkField(
        data = productItem.itemSubtitle,
        errorMessage = "ProductItem $productIdValue - itemSubtitle is missing",
    )
    // Only these seven fields, plus productId above, decide whether the line maps at all.
    if (itemId == null || quantity == null || name == null || price == null || basePrice == null ||
        priceAfterOrderDiscount == null || priceAfterItemDiscount == null
    ) {
        return ModelMapperResult(null, registry.entries)
    }
    // This is nullable, so only an explicit true builds gift card details.
    val isGiftCard = productItem.isGiftCard
    val giftDetails = if (isGiftCard == true) {
        val message = productItem.giftMessage
        val amount = productItem.giftCardAmount
        val recipientName = productItem.giftCardRecipient
        val recipientEmail = productItem.giftCardRecipientEmail
        val senderName = productItem.giftCardSender
        val isVirtual = productItem.isVirtualGiftCard
        // recipientEmail is left out here because it is required only for virtual cards, which the
        // next check handles.
        val isValid = listOf(message, amount, recipientName, senderName, isVirtual).all {
            it != null
        }
        // Missing data takes precedence: a virtual card lacking both sender and email gets
        // OTHER_MISSING_DATA, not the email error.
        val error = if (!isValid) {
            ValidationError.OTHER_MISSING_DATA
        } else if (isVirtual == true && recipientEmail == null) {
            ValidationError.NO_EMAIL_FOR_VIRTUAL_GIFT_CARD
        } else {
            null
        }
        // The details are built even when invalid, using defaults, so the validation error travels
        // with the item instead of the line being dropped.
        GiftCardDetails(
            faceValueAmount = amount ?: 0f,
            recipient = recipientName ?: "",
            recipientEmail = recipientEmail,
            sender = senderName ?: "",
            isVirtualGiftCard = isVirtual ?: false,
            giftMessage = message ?: "",
            validationError = error,
            productId = productIdValue,
            itemId = itemId,
        )
    } else {
        null
    }
    // Price fallbacks chain. With only basePrice 10 present, discountUnitPrice and
    // unitPriceAfterOrderDiscount both become 10, and linePriceAfterOrderDiscount takes
    // priceAfterOrderDiscount. A missing purchaseLimit becomes 999 and missing inventory counts
    // become 0. Unlike the other lists, null price adjustment entries are kept as nulls.
    val basketItem = BasketItem(
        itemId = itemId,
        productId = productIdValue,
        // Quantity is rounded up, not truncated: 1.2 becomes 2 and 3.0 stays 3.
        quantity = ceil(quantity).toInt(),
        imageURL = imageUrl ?: "",
        itemName = name,
        itemSubtitle = itemSubtitle ?: "",
        price = price,
        priceAdjustments = productItem.priceAdjustments?.map { it?.let { adjustment -> parseLineItem(adjustment) } }
            ?: emptyList(),
        basePrice = basePrice,
        discountUnitPrice = discountUnitPriceValue ?: basePrice,
        priceAfterOrderDiscount = priceAfterOrderDiscount,
        linePriceAfterOrderDiscount = linePriceAfterOrderDiscount ?: priceAfterOrderDiscount,
        unitPriceAfterOrderDiscount = unitPriceAfterDiscount ?: discountUnitPriceValue ?: basePrice,
        priceAfterItemDiscount = priceAfterItemDiscount,
        maxAvailableToAdd = ceilToInteger(productItem.maxAvailableToAdd) ?: 0,
        purchaseLimit = ceilToInteger(productItem.purchaseLimit) ?: 999,
        autoRefreshAvailable = productItem.autoRefreshAvailable ?: false,
        isActivelySubscribed = productItem.isActivelySubscribed ?: false,
        orderGrooveFrequency = productItem.orderGrooveFrequency,
        storeInventory = ceilToInteger(productItem.storeInventory) ?: 0,
        webInventory = ceilToInteger(productItem.webInventory) ?: 0,
        bonusLineItems = productItem.bonusLineItems?.filterNotNull()?.map { parseDiscount(it) } ?: emptyList(),
        fromStoreId = productItem.fromStoreId ?: "",
        shipmentId = productItem.shipmentId ?: "",
        isHazmatItem = itemId in itemIds,
        approachingDiscountCallout = productItem.approachingDiscountCallout?.calloutMsg,
        approachingDiscountDetails = productItem.approachingDiscountCallout?.details,
        isGiftCard = isGiftCard ?: false,
        giftCardDetails = giftDetails,
        categoryLimitErrorMessage = productItem.lineLevelError,
    )
    // The value is non-null here, though the error list may still name missing optional fields
    // such as imageURL.
    return ModelMapperResult(basketItem, registry.entries)
}

/**
 * Never fails: every missing field of the shipping method takes an empty string, 0.0f or false.
 */
fun parseSettings(shippingMethod: ShippingMethodResponse) = ShippingMethod(
    shippingMethodDescription = shippingMethod.description ?: "",
    id = shippingMethod.id ?: "",
    name = shippingMethod.name ?: "",
    price = shippingMethod.price ?: 0.0f,
    customShippingMethodID = shippingMethod.customShippingMethodID ?: "",
    defaultHazmatShippingMethod = shippingMethod.defaultHazmatShippingMethod ?: false,
    hazmatItemsAllowed = shippingMethod.hazmatItemsAllowed ?: false,
    storePickupEnabled = shippingMethod.storePickupEnabled ?: false,
    cutOffTimes = shippingMethod.cutOffTimes ?: "",
    tooltipContent = shippingMethod.tooltipContent ?: "",
    tooltipDisplayName = shippingMethod.tooltipDisplayName ?: "",
    displayEstimatedDelivery = shippingMethod.displayEstimatedDelivery ?: "",
    shippingDates = shippingMethod.shippingDates ?: "",
)

/**
 * A missing or unmatched type is shown as INFO.
 */
fun parseNotice(banner: BannerResponse) = Banner(
    text = banner.text ?: "",
    type = BannerType.values().firstOrNull { banner.type == it.value } ?: BannerType.INFO,
    id = banner.ID ?: "",
)

/**
 * Every missing part becomes an empty string. phone, stateCode, postalCode and countryCode are
 * carried over under the model's names.
 */
fun parseAddress(address: BillingAddressResponse) = BillingAddress(
    fullName = address.fullName ?: "",
    firstName = address.firstName ?: "",
    lastName = address.lastName ?: "",
    phoneNumber = address.phone ?: "",
    address1 = address.address1 ?: "",
    address2 = address.address2 ?: "",
    city = address.city ?: "",
    state = address.stateCode ?: "",
    zipCode = address.postalCode ?: "",
    country = address.countryCode ?: "",
)

/**
 * Only mockLineItem is defaulted. Quantity and the prices stay nullable, and the adjustment is
 * converted only when present.
 */
fun parseDiscount(bonusLineItem: BonusLineItemResponse) = BonusLineItem(
    mockLineItem = bonusLineItem.mockLineItem ?: false,
    quantity = bonusLineItem.quantity,
    price = bonusLineItem.price,
    priceAdjustment = bonusLineItem.priceAdjustment?.let { parseLineItem(it) },
    priceAfterItemDiscount = bonusLineItem.priceAfterItemDiscount,
    linePriceAfterOrderDiscount = bonusLineItem.linePriceAfterOrderDiscount,
    unitPriceAfterOrderDiscount = bonusLineItem.unitPriceAfterOrderDiscount,
    discountUnitPrice = bonusLineItem.discountUnitPrice,
)

/**
 * The arguments are positional, so their order must match the CouponItem constructor. A missing
 * status reads as APPLIED and a missing valid flag as true, so a bare coupon counts as applied and
 * valid.
 */
fun parseOffer(coupon: CouponItemResponse) = CouponItem(
    coupon.code ?: "",
    coupon.id ?: "",
    coupon.pendingCoupons?.filterNotNull() ?: emptyList<String>(),
    CouponStatusCode.values().firstOrNull { coupon.statusCode == it.value } ?: CouponStatusCode.APPLIED,
    CouponType.values().firstOrNull { coupon.type == it.value } ?: CouponType.DEFAULT,
    coupon.valid ?: true,
)

/**
 * Card details are built only when the response has a card. A missing expiration month or year
 * becomes 0.
 */
fun parseOrderGroup(paymentInstruments: PaymentInstrumentsResponse): PaymentInstruments {
    val paymentCard = paymentInstruments.paymentCard?.let {
        PaymentCard(
            cardType = it.cardType ?: "",
            creditCardToken = it.creditCardToken ?: "",
            numberLastDigits = it.numberLastDigits ?: "",
            maskedNumber = it.maskedNumber ?: "",
            expirationMonth = it.expirationMonth ?: 0,
            expirationYear = it.expirationYear ?: 0,
            holder = it.holder ?: "",
            issueNumber = it.issueNumber,
        )
    }
    // A null or unmatched payment method id becomes UNKNOWN.
    val paymentMethod = PaymentMethod.values().firstOrNull {
        paymentInstruments.paymentMethodId == it.value
    } ?: PaymentMethod.UNKNOWN
    return PaymentInstruments(
        amount = paymentInstruments.amount ?: 0.0,
        paymentCard = paymentCard,
        paymentInstrumentId = paymentInstruments.paymentInstrumentId ?: "",
        paymentMethodId = paymentMethod,
        gcNumber = paymentInstruments.gcNumber ?: "",
        encryptedCvv = paymentInstruments.encryptedCvv,
    )
}

/**
 * A plain field-by-field copy; nulls stay null because PriceAdjustment accepts them.
 */
fun parseLineItem(priceAdjustment: PriceAdjustmentResponse) = PriceAdjustment(
    calloutMessage = priceAdjustment.calloutMessage,
    couponCode = priceAdjustment.couponCode,
    price = priceAdjustment.price,
    itemText = priceAdjustment.itemText,
    showItemName = priceAdjustment.showItemName,
    promotionDetails = priceAdjustment.promotionDetails,
)

/**
 * In the nested address only address1 and address2 are defaulted; the other address fields stay
 * nullable. itemCount stays a Float and defaults to 0.0f.
 */
fun parseCart(shipment: Shipment): Shipment2 = Shipment2(
    shippingTotal = shipment.shippingTotal ?: 0.0f,
    itemCount = shipment.itemCount ?: 0.0f,
    shipmentStoreId = shipment.shipmentStoreId ?: "",
    shipmentType = shipment.shipmentType ?: "",
    smsOptIn = shipment.smsOptIn ?: false,
    shipmentId = shipment.shipmentId ?: "",
    shippingStatus = shipment.shippingStatus ?: "",
    shippingAddress = shipment.shippingAddress?.let {
        ShippingAddress(
            address1 = it.address1 ?: "",
            address2 = it.address2 ?: "",
            city = it.city,
            countryCode = it.countryCode,
            firstName = it.firstName,
            fullName = it.fullName,
            id = it.id,
            lastName = it.lastName,
            phone = it.phone,
            postalCode = it.postalCode,
            stateCode = it.stateCode,
        )
    },
    shippingMethod = shipment.shippingMethod?.let { parseSettings(it) },
    shippingTotalTax = shipment.shippingTotalTax ?: 0.0f,
    taxTotal = shipment.taxTotal ?: 0.0f,
    smsContactNumber = shipment.smsContactNumber ?: "",
    pickUpPersonFirstName = shipment.pickUpPersonFirstName ?: "",
    pickUpPersonLastName = shipment.pickUpPersonLastName ?: "",
    gift = shipment.gift ?: false,
    giftMessage = shipment.giftMessage ?: "",
    additionalFees = buildList {
        // Each fee is added only when both its name and amount are present, so a bag fee charge
        // without a name is left out. The list holds zero to two fees, with the tax delivery fee
        // first.
        val taxDeliveryFeeLabel = shipment.taxDeliveryFeeName
        val taxDeliveryFee = shipment.taxDeliveryFee
        if (taxDeliveryFeeLabel != null && taxDeliveryFee != null) {
            add(ShipmentFee(name = taxDeliveryFeeLabel, amount = taxDeliveryFee, type = LineItemType.TAX_DELIVERY_FEE))
        }
        val bagFeeLabel = shipment.bagFeeName
        val bagFee = shipment.bagFeeCharge
        if (bagFeeLabel != null && bagFee != null) {
            add(ShipmentFee(name = bagFeeLabel, amount = bagFee, type = LineItemType.BAG_FEE))
        }
    },
)

/**
 * Rounds up, toward positive infinity: 2.1 gives 3 and -1.5 gives -1. Null stays null so each
 * caller chooses its own default. Float.toInt turns NaN into 0 and clamps values beyond the Int
 * range.
 */
fun ceilToInteger(value: Float?): Int? = value?.let { ceil(it).toInt() }
