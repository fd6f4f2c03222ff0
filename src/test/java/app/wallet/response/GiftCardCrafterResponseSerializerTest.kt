package app.wallet.response

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A wallet gift card as the gift card service returns it; every field may be missing. */
class GiftCardCrafterResponseSerializerTest {
    @Test
    fun giftCardDecodesAndMissingFieldsStayNull() {
        val card = Json.decodeFromString(GiftCardCrafterResponse.serializer(),
            """{"cardNumber":"6006491234","pinNumber":"1234","amount":25.5,"expiryDate":1767225600000}""")
        assertEquals("6006491234", card.cardNumber)
        assertEquals("1234", card.pinNumber)
        assertEquals(25.5, card.amount!!, 0.0)
        assertEquals(1767225600000L, card.expiryDate)
        assertNull(card.currency)
    }
}
