package basket.response

import app.basket.request.ApplyPromoCouponRequest
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The wire form of the promo-code and quantity calls of the bag, as the stand-in server speaks it. */
class PromoCouponWireTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun applyPromoRoundTrip() {
        assertEquals("""{"code":"SAVE10"}""", json.encodeToString(ApplyPromoCouponRequest.serializer(), ApplyPromoCouponRequest("SAVE10")))

        val response = json.decodeFromString(
            ApplyPromoCouponResponse.serializer(),
            """{"basketId":"b1","orderPriceAdjustments":[{"couponCode":"SAVE10","price":-5.0,"c_showItemName":true}],"extra":1}""",
        )
        assertEquals("b1", response.basketId)
        assertEquals("SAVE10", response.orderPriceAdjustments!!.single().couponCode)
        assertEquals(-5.0f, response.orderPriceAdjustments!!.single().price)
        // Lists the server leaves out stay null rather than empty.
        assertNull(response.couponItems)
        assertNull(response.productItems)
    }

    /** The coupon and product items of a promo response read as the basket's coupon and product items. */
    @Test
    fun applyPromoReadsCouponAndProductItems() {
        val response = Json.decodeFromString(
            ApplyPromoCouponResponse.serializer(),
            """{"basketId":"b1","couponItems":[{"code":"SAVE10","id":"b1-c1","statusCode":"applied","valid":true}],""" +
                """"productItems":[{"itemId":"i1","productId":"p1","quantity":2.0}]}""",
        )
        assertEquals(listOf(CouponItem(code = "SAVE10", id = "b1-c1", statusCode = "applied", valid = true)), response.couponItems)
        assertEquals(listOf(ProductItem(itemId = "i1", productId = "p1", quantity = 2.0f)), response.productItems)
    }

    @Test
    fun quantityUpdateSendsStoreUnderItsWireKey() {
        assertEquals(
            """{"c_fromStoreId":"s9","quantity":3}""",
            json.encodeToString(UpdateQuantityRequest.serializer(), UpdateQuantityRequest("s9", 3)),
        )
    }
}
