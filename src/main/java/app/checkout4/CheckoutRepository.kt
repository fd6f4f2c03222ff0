package app.checkout4

import app.basket.request.UpdatePickupContactRequest
import api.model.ApiError
import api.model.ApiResponse
import app.basket.model.Address
import app.basket.model.AddressData
import app.basket.model.Basket
import app.basket.model.BasketError
import app.basket.model.Order
import app.basket.model.PaymentCardDataModel
import app.basket.model.PaymentCardType
import app.basket.model.PaymentInstrumentDataModel
import app.basket.request.AddGiftCardPaymentRequest
import app.basket.request.ApplyPromoCouponRequest
import app.basket.request.BasketTransactionCartWithStoreIdRequest
import app.basket.request.CreateOrderRequest
import app.basket.request.PaymentInstrumentGiftCard
import app.checkout.model.DeliveryOptions
import app.checkout.shippingmethod.ShippingMethodsResponse
import app.basket.request.AddItemToBasketRequest
import app.basket.request.AddPaymentInstrumentRequest
import app.basket.request.SetEmailAddressRequest
import app.basket.request.UpdateBillingAddressRequest
import app.basket.request.UpdateShippingAddressRequest
import app.store.ApiResult
import app.store.Left
import app.store.Right
import app.modal.ShippingAddressModel
import app.session3.AuthSessionStore
import app.ui3.FileStorage
import app.util.parseBasket
import app.webrequest.GiftRequest
import basket.response.UpdateQuantityRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import java.util.concurrent.atomic.AtomicLong
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.basket.model.CreateOrderErrorStatusSerializer
import app.checkout.network.CheckoutRepository as BasketService

/**
 * The bag's state holder: the shopper's basket as it now stands ([basket], which the bag, the shop and checkout
 * also read as [basketFlow] and [basketUpdates]) and the checkout choices made on it. The work is the basket
 * REST layer's ([BasketService]): each call answers its result, the basket as [Right] or the [api.model.ApiError]
 * as [Left], and a basket that comes back, mapped into the app's basket ([parseBasket]), becomes the one held.
 * [session] is the device's file store, where the bag keeps the products saved for later.
 */
open class CheckoutRepository(private val service: BasketService, val session: FileStorage) : CheckoutViewModel {

    private val held = MutableStateFlow<Basket?>(null)

    /** The basket requests sent (each numbered in turn), and the number of the one whose answer is held. */
    private val sent = AtomicLong()
    private val heldRequest = AtomicLong()

    val basket: StateFlow<Basket?> = held.asStateFlow()

    val basketFlow: StateFlow<Basket?> get() = basket

    val basketUpdates: StateFlow<Basket?> get() = basket

    /** The payment instrument chosen at checkout, if any. */
    val selectedPaymentId = MutableStateFlow<String?>(null)

    /** The shipping methods last fetched for the basket's shipment. */
    val shippingMethods = MutableStateFlow<ShippingMethodsResponse?>(null)

    /** The held basket as the server has it now; the shopper's basket is found or made when none is held. */
    suspend fun fetchBasket(storeId: String? = null): ApiResult<Basket?> {
        val id = held.value?.basketId ?: return hold(sent.incrementAndGet(), service.getOrCreateBasket(storeId ?: ""))
        return hold(sent.incrementAndGet(), service.getBasket(id))
    }

    suspend fun fetchCurrentBasket(): ApiResult<Basket?> = fetchBasket()

    /**
     * The held basket as the server has it now; with a card's security code [cvv] (as the card processor encrypted it),
     * the code is set on the basket's card first.
     */
    suspend fun refreshBasket(cvv: String): ApiResult<Basket?> {
        val card = held.value?.paymentInstruments?.firstOrNull { !it.paymentCard?.maskedNumber.isNullOrBlank() }
        if (cvv.isEmpty() || card == null) return fetchBasket()
        return withBasket { id -> service.updatePaymentInstrument(id, card.paymentInstrumentId, buildJsonObject { put("c_encryptedCVV", cvv) }) }
    }

    /** Adds one unit of [productId] to the bag (from the store [storeIdJson], when given). */
    suspend fun loadBasket(productId: String, storeIdJson: String?): ApiResult<Basket?> =
        addItemToBasket(productId, 1, storeIdJson)

    /** Adds [quantity] units of [productId] to the bag, finding or making the shopper's basket first. */
    suspend fun addItemToBasket(productId: String, quantity: Int, assetId: String?): ApiResult<Basket?> =
        withBasket { id ->
            val store = assetId?.takeIf { it.isNotEmpty() }
            service.addItems(id, listOf(AddItemToBasketRequest(productId, quantity, store)))
        }

    /**
     * Adds [items] (add requests of products) to the basket [basketId], each from the store [storeCode] when one is
     * given (an empty code keeps the request's own store).
     */
    suspend fun addItems(items: List<*>, basketId: String, storeCode: String): ApiResult<Basket?> =
        addProductItems(basketId, items.map { (it as AddItemToBasketRequest).let { item -> if (storeCode.isEmpty()) item else item.copy(fromStoreId = storeCode) } })

    /** Adds [items] (add requests of products) to the basket [basketId] as they are. */
    suspend fun addProductItems(basketId: String, items: List<*>): ApiResult<Basket?> =
        hold(sent.incrementAndGet(), service.addItems(basketId, items.map { it as AddItemToBasketRequest }))

    /** Sets the quantity of the line [itemId] (of [variant]) and its store; quantity 0 takes the line out. */
    suspend fun updateLineItem(quantity: Int, variant: String, itemId: String, storeId: String?): ApiResult<Basket?> =
        withBasket { id -> service.updateItem(id, itemId, UpdateQuantityRequest(storeId, quantity)) }

    suspend fun updateItemQuantity(itemId: String, quantity: Int): ApiResult<Basket?> =
        withBasket { id -> service.updateItem(id, itemId, UpdateQuantityRequest(null, quantity)) }

    suspend fun removeItem(itemId: String): ApiResult<Basket?> = withBasket { id -> service.removeItem(id, itemId) }

    suspend fun removeBasketItem(basketId: String, itemId: String): ApiResult<Basket?> = hold(sent.incrementAndGet(), service.removeItem(basketId, itemId))

    /** Gives the basket's line [itemId] the gift [message]; an empty message makes it no gift. */
    suspend fun addGiftCardMessage(basketId: String, itemId: String, message: String): ApiResult<Basket?> =
        hold(sent.incrementAndGet(), service.updateItemGift(basketId, itemId, GiftRequest(message.isNotEmpty(), message)))

    /** The shopper's baskets merged into one after sign-in; that basket is held. */
    suspend fun mergeCart(): ApiResult<Basket?> = hold(sent.incrementAndGet(), service.mergeBaskets())

    suspend fun updateShippingAddress(
        address: UpdateShippingAddressRequest,
        saveToAddresses: Boolean,
        useAsBilling: Boolean,
        basketId: String,
        shipmentId: String,
    ): ApiResult<Basket?> = hold(sent.incrementAndGet(),
        service.updateShippingAddress(
            address.copy(saveToAddresses = saveToAddresses, useAsBilling = useAsBilling),
            basketId,
            shipmentId,
        )
    )

    /** The address that checkout's address form was opened on (none for a new address). */
    val addressUnderEdit = MutableStateFlow<ShippingAddressModel?>(null)

    fun loadAddress(address: ShippingAddressModel?) {
        addressUnderEdit.value = address
    }

    /**
     * Has the basket service verify the address that the basket ships to (its first shipment's): the address is
     * sent again with the service's address check on (`skipAvs` false). With no address set there is nothing to verify.
     */
    suspend fun verifyAddress(): ApiResult<Basket?> = withBasket { id ->
        val shipment = held.value?.shipments?.firstOrNull()
        val address = shipment?.shippingAddress ?: return@withBasket service.getBasket(id)
        service.updateShippingAddress(
            UpdateShippingAddressRequest(
                address.address1, address.address2, address.city.orEmpty(),
                address.countryCode.orEmpty(), address.firstName.orEmpty(), address.lastName.orEmpty(),
                address.phone.orEmpty(), address.postalCode.orEmpty(), address.stateCode.orEmpty(), null, false, false,
            ),
            id,
            shipment.shipmentId,
        )
    }

    /** Ships the basket (its first shipment) to [address], the one entered on checkout's address form. */
    suspend fun saveAddress(address: AddressData): ApiResult<Basket?> = withBasket { id ->
        service.updateShippingAddress(
            UpdateShippingAddressRequest(
                address.address1, address.address2, address.city, address.countryCode, address.firstName,
                address.lastName, address.phone, address.postalCode, address.stateCode, null, false, null,
            ),
            id,
            held.value?.shipments?.firstOrNull()?.shipmentId.orEmpty(),
        )
    }

    suspend fun updateBillingAddress(address: UpdateBillingAddressRequest, basketId: String): ApiResult<Basket?> =
        hold(sent.incrementAndGet(), service.updateBillingAddress(address, basketId))

    /** Names the person who picks up [shipmentId] ([firstName], [lastName]; empty names for a shipment that ships). */
    suspend fun setShipmentDetails(basketId: String, shipmentId: String, firstName: String, lastName: String): ApiResult<Basket?> =
        hold(sent.incrementAndGet(), service.updatePickupContact(basketId, shipmentId, UpdatePickupContactRequest(firstName, lastName)))

    suspend fun updateCustomerEmail(basketId: String, email: String): ApiResult<Basket?> =
        hold(sent.incrementAndGet(), service.updateCustomerEmail(basketId, SetEmailAddressRequest(email)))

    /** Adds the payment instrument to the basket; the new instrument becomes the selected payment. */
    suspend fun addPaymentInstrument(instrument: AddPaymentInstrumentRequest, basketId: String): ApiResult<Basket?> {
        val result = hold(sent.incrementAndGet(), service.addPaymentInstrument(instrument, basketId))
        if (result is Right) selectedPaymentId.value = result.value?.paymentInstruments?.lastOrNull()?.paymentInstrumentId
        return result
    }

    /** Fetches the methods the shipment can be shipped by; they are also held in [shippingMethods]. */
    suspend fun getShippingMethods(basketId: String, shipmentId: String): ApiResult<ShippingMethodsResponse?> =
        when (val result = service.getShippingMethods(basketId, shipmentId)) {
            is Right -> Right(result.value.body).also { shippingMethods.value = it.value }
            is Left -> result
        }

    /** The method the basket's shipment is shipped by, else the default of the methods fetched. */
    fun selectedShippingMethodId(): String =
        held.value?.shipments?.firstNotNullOfOrNull { it.shippingMethod?.id?.takeIf { id -> id.isNotEmpty() } }
            ?: shippingMethods.value?.defaultShippingMethodId ?: ""

    suspend fun updateShipment(basketId: String, shipmentId: String, shippingMethodId: String): ApiResult<Basket?> =
        hold(sent.incrementAndGet(), service.updateShippingMethod(basketId, shipmentId, shippingMethodId))

    /** Applies the coupon [couponCode] to the basket; the basket answered holds it with its discount. */
    suspend fun applyCoupon(basketId: String, couponCode: String): ApiResult<Basket?> =
        hold(sent.incrementAndGet(), service.addCoupon(basketId, ApplyPromoCouponRequest(couponCode)))

    suspend fun removeCoupon(basketId: String, couponItemId: String): ApiResult<Basket?> =
        hold(sent.incrementAndGet(), service.removeCoupon(basketId, couponItemId))

    /** Pays part or all of the basket with the gift card [cardNumber] (its [pin] checked by the service). */
    suspend fun applyGiftCard(cardNumber: String, pin: String): ApiResult<Basket?> = withBasket { id ->
        service.addPaymentInstrument(
            AddGiftCardPaymentRequest("", "mobile", cardNumber, PaymentInstrumentGiftCard(pin)),
            id,
        )
    }

    /** Pays for the basket [basketId] with the gift card [cardNumber] and [pin], verified by the reCAPTCHA [token]. */
    suspend fun createPaymentInstrument(token: String, cardNumber: String, pin: String, basketId: String): ApiResult<Basket?> =
        hold(sent.incrementAndGet(), service.addPaymentInstrument(
            AddGiftCardPaymentRequest(token, "mobile", cardNumber, PaymentInstrumentGiftCard(pin)), basketId))

    suspend fun removeGiftCard(basketId: String, paymentInstrumentId: String): ApiResult<Basket?> =
        hold(sent.incrementAndGet(), service.removePaymentInstrument(basketId, paymentInstrumentId))

    /**
     * Places the order for the basket [basketId]. The basket is used up by it, but stays held until checkout has
     * reported the purchase from its lines and calls [clearBasket]; a refusal answers an [OrderError].
     */
    suspend fun placeOrder(basketId: String): ApiResult<Order?> =
        when (val result = service.createOrder(CreateOrderRequest(basketId, false))) {
            is Right -> Right(result.value.body)
            is Left -> {
                // The order service's refusal names the checkout's page that it concerns and says why; an answer of
                // another shape carries no message, and checkout shows its own.
                val fault = result.value as? ApiError
                val refusal = runCatching { Json { ignoreUnknownKeys = true }.decodeFromString(CreateOrderErrorStatusSerializer, fault?.message.orEmpty()) }.getOrNull()
                Left(OrderError(ApiError(fault?.statusCode ?: 0, refusal?.data?.banner, fault), refusal?.page))
            }
        }

    /** The order last placed, as its number and token, for the order's confirmation. */
    val placedOrder = MutableStateFlow<Pair<String, String>?>(null)

    /** Keeps the placed order [orderNo] with its [orderToken]. */
    fun processOrder(orderNo: String, orderToken: String) {
        placedOrder.value = orderNo to orderToken
    }

    /** A failure of the basket's own (an order refused for its lines), which the bag shows. */
    val basketError = MutableStateFlow<BasketError?>(null)

    fun setBasketError(error: BasketError) {
        basketError.value = error
    }

    /** Whether the checkout can go on as it stands: a basket held and no failure of its own (null: no basket yet). */
    override val enabledFlow: StateFlow<Boolean?> = combine(held, basketError) { current, error -> current?.let { error == null } }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, held.value?.let { basketError.value == null })

    /**
     * The signed-in customer's profile, which checkout fills an empty basket from: the saved addresses and cards
     * mapped into the app's [Address] and [PaymentInstrumentDataModel] (a missing text as empty, a card without
     * its card data left out).
     */
    suspend fun getCustomerProfile(): ApiResult<CustomerProfile?> = when (val result = service.getCustomer()) {
        is Right -> Right(result.value.body?.let { customer ->
            CustomerProfile(
                email = customer.email,
                addresses = customer.addresses.map {
                    Address(
                        it.addressId.orEmpty(), it.address1.orEmpty(), it.address2.orEmpty(), it.city.orEmpty(),
                        it.countryCode.orEmpty(), it.firstName.orEmpty(), it.fullName.orEmpty(), it.lastName.orEmpty(),
                        it.phone.orEmpty(), it.postalCode.orEmpty(), it.preferred == true, it.stateCode.orEmpty(),
                    )
                },
                paymentCards = customer.paymentInstruments.mapNotNull { instrument ->
                    val card = instrument.paymentCardData ?: return@mapNotNull null
                    PaymentInstrumentDataModel(
                        PaymentCardDataModel(
                            card.creditCardExpired == true, PaymentCardType.fromValue(card.cardType),
                            card.creditCardToken.orEmpty(), card.expirationMonth ?: 0, card.expirationYear ?: 0,
                            card.holder.orEmpty(), card.maskedNumber.orEmpty(), card.numberLastDigits.orEmpty(),
                        ),
                        instrument.paymentInstrumentId.orEmpty(),
                        instrument.paymentMethodId.orEmpty(),
                        instrument.defaultCard == true,
                    )
                },
            )
        })
        is Left -> result
    }

    /** How the shopper gets the basket (picked up or shipped); none until chosen. */
    val deliverySelection = MutableStateFlow<DeliverySelection?>(null)

    /** Sets how the shopper gets the basket: picked up in store ([isPickup]) or shipped home. */
    fun setPickup(isPickup: Boolean) {
        deliverySelection.value = DeliverySelection(isPickup)
    }

    /**
     * The delivery options of the held basket (found or made when none is held): the shipping methods of its
     * shipment, the store pickup among them. [source] names the screen that asks and [storeId] the chosen store; the
     * methods' request takes neither.
     */
    suspend fun fetchDeliveryOptions(source: String, storeId: String): ApiResult<DeliveryOptions?> {
        val basket = held.value ?: when (val found = fetchBasket()) {
            is Right -> found.value ?: return Right(null)
            is Left -> return found
        }
        val shipmentId = basket.shipments.firstOrNull()?.shipmentId ?: return Right(null)
        return when (val result = getShippingMethods(basket.basketId, shipmentId)) {
            is Right -> Right(result.value?.shippingMethods?.let { DeliveryOptions(it.filterNotNull()) })
            is Left -> result
        }
    }

    /**
     * Records a basket transaction on the held basket (found or made first): the page that asked ([pageId], such as
     * the change store modal's code), the chosen store and the shopper's access token, as the basket's attributes.
     */
    suspend fun fetchBasketTransactionWithCode(pageId: String, storeId: String): ApiResult<Basket?> = withBasket { id ->
        val token = GlobalContext.get().get<AuthSessionStore>().getToken().orEmpty()
        service.updateBasket(id, BasketTransactionCartWithStoreIdRequest(token, pageId, storeId))
    }

    /** Forgets the held basket (after an order is placed). */
    fun clearBasket() {
        held.value = null
        selectedPaymentId.value = null
    }

    private suspend fun withBasket(call: suspend (String) -> ApiResult<ApiResponse<basket.response.Basket>>): ApiResult<Basket?> {
        val id = held.value?.basketId ?: when (val found = fetchBasket()) {
            is Right -> found.value?.basketId ?: return found
            is Left -> return found
        }
        return hold(sent.incrementAndGet(), call(id))
    }

    private fun hold(request: Long, result: ApiResult<ApiResponse<out basket.response.Basket?>>): ApiResult<Basket?> = when (result) {
        is Right -> {
            val body = result.value.body
            val mapped = body?.let { parseBasket(it) }
            val basket = mapped?.value as Basket?
            if (mapped != null && basket == null) {
                Left(ApiError(result.value.statusCode, mapped.validationErrors.joinToString { it.message }))
            } else {
                // an answer to a request sent before the one held is older than it, and is not held
                if (basket != null && heldRequest.getAndAccumulate(request) { last, next -> maxOf(last, next) } < request) held.value = basket
                Right(basket)
            }
        }
        is Left -> result
    }
}
