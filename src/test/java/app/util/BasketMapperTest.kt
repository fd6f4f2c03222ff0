package app.util

import app.basket.model.ValidationError
import basket.response.Basket
import basket.response.ProductItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import app.basket.model.Basket as AppBasket

/** The REST basket mapped into the app's: a line that can't be read leaves no basket; a gift card's own checks. */
class BasketMapperTest {
    private fun line(price: Float?) = ProductItem(itemId = "i1", productId = "p1", quantity = 1.2f, itemName = "Card",
        price = price, basePrice = 25f, priceAfterOrderDiscount = 25f, priceAfterItemDiscount = 25f)

    @Test
    fun lineWithoutItsPriceLeavesNoBasketAndSaysWhy() {
        val result = parseBasket(Basket(basketId = "b1", productItems = listOf(line(null))))

        assertNull(result.value)
        assertTrue(result.validationErrors.map { it.message }.contains("ProductItem p1 - price is missing"))
    }

    @Test
    fun virtualGiftCardWithoutEmailKeepsItsLineWithTheError() {
        val card = line(25f).copy(isGiftCard = true, giftCardAmount = 25f, giftCardRecipient = "Ann", giftCardSender = "Bo",
            isVirtualGiftCard = true, giftMessage = "")

        val item = (parseBasket(Basket(basketId = "b1", productItems = listOf(card))).value as AppBasket).basketItems.single()

        assertEquals(2, item.quantity)
        assertEquals(ValidationError.NO_EMAIL_FOR_VIRTUAL_GIFT_CARD, item.giftCardDetails!!.validationError)
    }
}
