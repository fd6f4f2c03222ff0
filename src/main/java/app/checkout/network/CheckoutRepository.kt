/*
 * Wraps the shopper basket, customer and order endpoints of a commerce API as suspend calls on the
 * given ApiClient. Each call returns the client's ApiResult around an ApiResponse whose body is
 * decoded as the second class of the request's class pair. Basket URLs come from basketPath, which
 * adds the site query, while customer URLs read session.customerId at each call, so they follow
 * whichever customer the session holds at that moment. getOrCreateBasket chains getCustomerBaskets
 * with a basket create. Bodies go either as typed request objects or, for item lists and payment
 * instruments, already encoded as a JsonElement.
 */
package app.checkout.network

import api.model.ApiResponse
import apiclient.ApiClient
import apirequest.GetRequest
import apirequest.PostRequest
import apirequest.PutRequest
import basket.response.Basket
import basket.response.BasketsResponse
import basket.response.CustomerResponse
import app.basket.request.BasketTransactionCartWithStoreIdRequest
import app.basket.request.CreateBasketRequest
import app.basket.request.AddPaymentInstrumentRequest as PaymentInstrumentRequest
import app.basket.request.UpdateBillingAddressRequest
import app.basket.request.AddItemToBasketRequest
import app.basket.request.SetEmailAddressRequest
import app.basket.request.UpdateShippingAddressRequest
import app.basket.request.UpdatePickupContactRequest
import basket.response.UpdateQuantityRequest
import basket.response.UpdateShippingMethodRequest
import app.basket.model.Order
import app.basket.request.ApplyPromoCouponRequest
import app.basket.request.CreateOrderRequest
import app.checkout.shippingmethod.ShippingMethodsResponse
import app.webrequest.GiftRequest
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import app.store.ApiResult
import app.store.Left
import app.store.Right
import app.auth4.ClientSettings

/**
 * The repository keeps no state besides client and session and caches nothing, so every method
 * call sends a fresh request.
 */
class CheckoutRepository(
    private val client: ApiClient,
    private val session: ClientSettings,
) {

    /**
     * Returns the customer's first basket if it has an id, else creates one for storeId. In the
     * reuse branch the basket keeps the status code and headers of the basket list call, so a
     * caller sees the list call's status and not a create's.
     */
    suspend fun getOrCreateBasket(
        storeId: String
    ): ApiResult<ApiResponse<Basket>> = when (val result = getCustomerBaskets()) {
        is Right -> {
            // Only a Right is unpacked here; a Left from the lookup is returned as it is below,
            // and no basket is created.
            val response = result.value
            // Only the first basket counts: a null body, an empty list or a first basket without
            // basketId all lead to creating a new basket, even when later entries have ids.
            val basketId = response.body?.baskets?.firstOrNull()?.basketId
            if (basketId != null) {
                // Reuse the customer's first existing basket
                Right(ApiResponse(response.statusCode, response.body?.baskets?.firstOrNull(), response.headers))
            } else {
                // storeId is sent only here, on creation; a reused basket is returned without any
                // store being set on it.
                val body = CreateBasketRequest(fromStoreId = storeId)
                // The create response is returned directly, so on this path the status and headers
                // are those of the create call.
                client.post(
                    PostRequest(
                        "/checkout/shopper-baskets/v2/organizations/ORGANIZATION_ID/baskets?siteId=ExampleStore",
                        null,
                        body,
                        CreateBasketRequest::class to Basket::class,
                    )
                )
            }
        }
        is Left -> Left(result.value)
    }

    /**
     * Lists every basket of the session's customer; getOrCreateBasket bases its choice between
     * reuse and creation on this list.
     */
    suspend fun getCustomerBaskets(): ApiResult<ApiResponse<BasketsResponse>> {
        return client.get(
            GetRequest(
                "/customer/shopper-customers/v1/organizations/ORGANIZATION_ID/customers/${session.customerId}/baskets?siteId=ExampleStore",
                null,
                Unit::class to BasketsResponse::class
            )
        )
    }

    /** The session's customer record (email, saved addresses and payment instruments). */
    internal suspend fun getCustomer(): ApiResult<ApiResponse<CustomerResponse>> =
        client.get(
            GetRequest(
                "/customer/shopper-customers/v1/organizations/ORGANIZATION_ID/customers/${session.customerId}?siteId=ExampleStore",
                null,
                Unit::class to CustomerResponse::class
            )
        )

    /**
     * Encodes the typed request into a JsonElement first and posts that tree, so the class pair
     * names JsonElement as the request type.
     */
    suspend fun addPaymentInstrument(
        body: PaymentInstrumentRequest,
        basketId: String
    ): ApiResult<ApiResponse<Basket>> {
        // ignoreUnknownKeys only affects decoding, so for this encode the local instance acts like
        // a default Json, built anew on each call.
        val json = Json { ignoreUnknownKeys = true }
        val encodedBody = json.encodeToJsonElement(PaymentInstrumentRequest.serializer(), body)
        return client.post(
            PostRequest(
                "/checkout/shopper-baskets/v2/organizations/ORGANIZATION_ID/baskets/$basketId/payment-instruments?siteId=ExampleStore",
                null,
                encodedBody,
                JsonElement::class to Basket::class
            )
        )
    }

    /**
     * Posts with no body and no basket id: the query asks the server to create a destination
     * basket when needed and to keep merged product lines as separate items. The result type
     * allows a null basket.
     */
    suspend fun mergeBaskets(): ApiResult<ApiResponse<Basket?>> {
        return client.post(
            PostRequest(
                "/checkout/shopper-baskets/v2/organizations/ORGANIZATION_ID/baskets/actions/merge?siteId=ExampleStore&createDestinationBasket=true&productItemMergeMode=separate_item",
                null,
                null,
                Unit::class to Basket::class
            )
        )
    }

    /**
     * Builds its full path by hand instead of using basketPath, and unlike most basket calls here
     * its result type allows a null basket.
     */
    suspend fun updateBillingAddress(
        body: UpdateBillingAddressRequest,
        basketId: String
    ): ApiResult<ApiResponse<Basket?>> {
        return client.put(
            PutRequest(
                "/checkout/shopper-baskets/v2/organizations/ORGANIZATION_ID/baskets/$basketId/billing-address?siteId=ExampleStore",
                body,
                UpdateBillingAddressRequest::class to Basket::class
            )
        )
    }

    /**
     * With no rest, basketPath yields the bare basket URL followed by ?siteId=ExampleStore.
     */
    suspend fun getBasket(basketId: String): ApiResult<ApiResponse<Basket>> =
        client.get(GetRequest(basketPath(basketId), null, Unit::class to Basket::class))

    /** Adds [items] as lines of the basket (the server merges a product already in it). */
    suspend fun addItems(basketId: String, items: List<AddItemToBasketRequest>): ApiResult<ApiResponse<Basket>> {
        // Encodes the whole list as one JSON array so every item goes in a single request; an
        // empty list sends [].
        val encodedBody = Json.encodeToJsonElement(ListSerializer(AddItemToBasketRequest.serializer()), items)
        return client.post(PostRequest(basketPath(basketId, "/items"), null, encodedBody, JsonElement::class to Basket::class))
    }

    /** Sets a line's quantity (and store); quantity 0 removes the line. */
    suspend fun updateItem(basketId: String, itemId: String, body: UpdateQuantityRequest): ApiResult<ApiResponse<Basket>> =
        client.patch(PutRequest(basketPath(basketId, "/items/$itemId"), body, UpdateQuantityRequest::class to Basket::class))

    /** Marks a line as a gift with its message (or not, with none). */
    suspend fun updateItemGift(basketId: String, itemId: String, body: GiftRequest): ApiResult<ApiResponse<Basket>> =
        client.patch(PutRequest(basketPath(basketId, "/items/$itemId"), body, GiftRequest::class to Basket::class))

    /**
     * client.delete takes a GetRequest, as removeCoupon and removePaymentInstrument do: a path, no
     * body and the response class.
     */
    suspend fun removeItem(basketId: String, itemId: String): ApiResult<ApiResponse<Basket>> =
        client.delete(GetRequest(basketPath(basketId, "/items/$itemId"), null, Unit::class to Basket::class))

    /**
     * shipmentId picks which shipment of the basket gets the address.
     */
    suspend fun updateShippingAddress(
        body: UpdateShippingAddressRequest,
        basketId: String,
        shipmentId: String,
    ): ApiResult<ApiResponse<Basket>> = client.put(
        PutRequest(
            basketPath(basketId, "/shipments/$shipmentId/shipping-address"),
            body,
            UpdateShippingAddressRequest::class to Basket::class,
        )
    )

    /** Sets who picks the shipment up (its custom attributes: the pickup person's names). */
    suspend fun updatePickupContact(basketId: String, shipmentId: String, body: UpdatePickupContactRequest): ApiResult<ApiResponse<Basket>> =
        client.patch(PutRequest(basketPath(basketId, "/shipments/$shipmentId"), body, UpdatePickupContactRequest::class to Basket::class))

    /**
     * Sets the email on the basket's customer through its /customer path, not on the customer
     * record that getCustomer reads.
     */
    suspend fun updateCustomerEmail(basketId: String, body: SetEmailAddressRequest): ApiResult<ApiResponse<Basket>> =
        client.put(PutRequest(basketPath(basketId, "/customer"), body, SetEmailAddressRequest::class to Basket::class))

    /** The shipping methods the shipment can take, with the default one. */
    suspend fun getShippingMethods(basketId: String, shipmentId: String): ApiResult<ApiResponse<ShippingMethodsResponse>> =
        client.get(GetRequest(basketPath(basketId, "/shipments/$shipmentId/shipping-methods"), null,
            Unit::class to ShippingMethodsResponse::class))

    /**
     * Wraps the bare id in UpdateShippingMethodRequest here, so callers pass only the method id,
     * for example one taken from getShippingMethods.
     */
    suspend fun updateShippingMethod(basketId: String, shipmentId: String, shippingMethodId: String): ApiResult<ApiResponse<Basket>> =
        client.put(PutRequest(basketPath(basketId, "/shipments/$shipmentId/shipping-method"),
            UpdateShippingMethodRequest(shippingMethodId),
            UpdateShippingMethodRequest::class to Basket::class))

    suspend fun addCoupon(basketId: String, body: ApplyPromoCouponRequest): ApiResult<ApiResponse<Basket>> =
        client.post(PostRequest(basketPath(basketId, "/coupons"), null, body, ApplyPromoCouponRequest::class to Basket::class))

    suspend fun removeCoupon(basketId: String, couponItemId: String): ApiResult<ApiResponse<Basket>> =
        client.delete(GetRequest(basketPath(basketId, "/coupons/$couponItemId"), null, Unit::class to Basket::class))

    suspend fun removePaymentInstrument(basketId: String, paymentInstrumentId: String): ApiResult<ApiResponse<Basket>> =
        client.delete(GetRequest(basketPath(basketId, "/payment-instruments/$paymentInstrumentId"), null,
            Unit::class to Basket::class))

    /** Sets the custom attributes in [body] on the basket's payment instrument (a card's encrypted security code). */
    suspend fun updatePaymentInstrument(basketId: String, paymentInstrumentId: String, body: JsonElement): ApiResult<ApiResponse<Basket>> =
        client.patch(PutRequest(basketPath(basketId, "/payment-instruments/$paymentInstrumentId"), body, JsonElement::class to Basket::class))

    /** Places the order for the basket; the basket is used up by it. */
    suspend fun createOrder(body: CreateOrderRequest): ApiResult<ApiResponse<Order>> =
        client.post(PostRequest("/checkout/shopper-orders/v1/organizations/ORGANIZATION_ID/orders?siteId=ExampleStore",
            null, body, CreateOrderRequest::class to Order::class))

    /** Sets the basket's custom attributes of a basket transaction: the page that asked, the store, the shopper's token. */
    suspend fun updateBasket(basketId: String, body: BasketTransactionCartWithStoreIdRequest): ApiResult<ApiResponse<Basket>> =
        client.patch(PutRequest(basketPath(basketId), body, BasketTransactionCartWithStoreIdRequest::class to Basket::class))

    /**
     * Builds each basket URL from the id, then rest, then the site query. basketPath("b1",
     * "/items") gives .../baskets/b1/items?siteId=ExampleStore.
     */
    private fun basketPath(basketId: String, rest: String = ""): String {
        // The separator depends on whether rest already carries a query: basketPath("b1",
        // "/items?x=1") gives .../baskets/b1/items?x=1&siteId=ExampleStore.
        val query = if ('?' in rest) "&siteId=ExampleStore" else "?siteId=ExampleStore"
        // basketId and rest are put into the URL as given, with no encoding here.
        return "/checkout/shopper-baskets/v2/organizations/ORGANIZATION_ID/baskets/$basketId$rest$query"
    }
}
