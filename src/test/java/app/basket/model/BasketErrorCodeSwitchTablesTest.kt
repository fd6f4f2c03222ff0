package app.basket.model

import app.bag.BasketDataErrorMap
import app.checkout2.InvalidBasketDataMapping
import org.junit.Assert.assertArrayEquals
import org.junit.Test

/** The compiled switch tables over the basket's error codes give each code its case at the code's own slot. */
class BasketErrorCodeSwitchTablesTest {
    @Test
    fun eachTableGivesTheInvalidBasketDataCodeItsCase() {
        assertArrayEquals(intArrayOf(1), BasketDataErrorMap.`$SwitchMap$app$error$ErrorCode`)
        assertArrayEquals(intArrayOf(1), InvalidBasketDataMapping.`$SwitchMap$app$basket$model$BasketErrorCode`)
    }
}
