package app.basket.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The bag names a gift card line's recipient by the card's kind. */
class GiftCardDetailsTest {
    private fun card(virtual: Boolean, email: String?) = GiftCardDetails(
        faceValueAmount = 25f, recipient = "Ann", recipientEmail = email, sender = "Bo",
        isVirtualGiftCard = virtual, giftMessage = "Hi", validationError = null, productId = "gc", itemId = "i1",
    )

    @Test
    fun recipientShownByKind() {
        assertEquals("ann@example.com", card(virtual = true, email = "ann@example.com").displayRecipient)
        assertNull(card(virtual = true, email = null).displayRecipient)
        assertEquals("Ann", card(virtual = false, email = "ann@example.com").displayRecipient)
    }
}
