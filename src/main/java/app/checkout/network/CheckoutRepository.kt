package app.checkout.network

import api.model.ApiResponse
import apiclient.ApiClient
import apirequest.GetRequest
import apirequest.PostRequest
import apirequest.PutRequest
import basket.response.Basket
import basket.response.BasketsResponse
import app.basket.request.CreateBasketRequest
import app.basket.request.AddPaymentInstrumentRequest as PaymentInstrumentRequest
import app.basket.request.UpdateBillingAddressRequest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import app.store.ApiResult
import app.store.Left
import app.store.Right
import app.auth4.ClientSettings

class CheckoutRepository(
    private val client: ApiClient,
    private val session: ClientSettings,
) {

    /**
     * Returns the customer's first basket if one exists, otherwise creates a basket for storeId. A
     * failed lookup is passed through as Left without attempting creation.
     */
    suspend fun getOrCreateBasket(
        storeId: String
    ): ApiResult<ApiResponse<Basket>> = when (val result = getCustomerBaskets()) {
        is Right -> {
            val response = result.value
            // Only the first basket counts; a missing body, empty list or null basketId all lead
            // to creation.
            val basketId = response.body?.baskets?.firstOrNull()?.basketId
            if (basketId != null) {
                // Reuse the customer's first existing basket
                Right(ApiResponse(response.statusCode, response.body?.baskets?.firstOrNull(), response.headers))
            } else {
                val body = CreateBasketRequest(fromStoreId = storeId)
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
     * The path is built from session.customerId, so the session must already hold a customer
     * before this is called.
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

    suspend fun addPaymentInstrument(
        body: PaymentInstrumentRequest,
        basketId: String
    ): ApiResult<ApiResponse<Basket>> {
        // Encoding to a JsonElement first lets the request carry a plain JSON tree, so the client
        // sends it with the JsonElement to Basket type pair.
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
     * Sends no body. The query asks the server to create the destination basket if needed and to
     * keep merged product items as separate items.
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
}
