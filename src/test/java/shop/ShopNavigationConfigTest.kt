package shop

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The shop stack's saved configs and the stack moves that push them. */
class ShopNavigationConfigTest {

    @Test
    fun savedConfigsDecodeWithTheirDefaultsAndRequiredFields() {
        val plp = Json.decodeFromString(PlpConfig.serializer(), """{"uid":"candles","categoryId":"c-1"}""")
        assertEquals(PlpConfig("candles", "c-1", isFromSearch = false), plp)
        assertEquals(
            """{"uid":"candles","categoryId":"c-1","isFromSearch":true}""",
            Json.encodeToString(PlpConfig.serializer(), plp.copy(isFromSearch = true)),
        )
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(PlpConfig.serializer(), """{"uid":"candles"}""")
        }

        assertEquals(SearchPageConfig(), Json.decodeFromString(SearchPageConfig.serializer(), "{}"))
        val search = SearchPageConfig(searchKey = "vanilla", fromExternalNav = true)
        assertEquals(search, Json.decodeFromString(SearchPageConfig.serializer(), Json.encodeToString(SearchPageConfig.serializer(), search)))

        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(ProductDetailPageConfig.serializer(), "{}")
        }

        // The whole stack saves each page under the serial name of its Config subclass.
        val stack = ShopConfigSerializers.serializer()
        val saved = Json.encodeToString(stack, SatisfactionGuaranteedPage("Our guarantee"))
        assertEquals(true, saved.contains("ShopNativeCommerceRootComponent.Config.SatisfactionGuaranteedPage"))
        assertEquals(SatisfactionGuaranteedPage("Our guarantee"), Json.decodeFromString(stack, saved))

    }

    @Test
    fun pushingAConfigAlreadyOnTopKeepsTheStackAndBringingToFrontMovesIt() {
        val plp = PlpConfig("candles", "c-1")
        val pdp = PdpDestination("p-9", LinkOptions.Reviews, "bag")
        val stack = listOf<Any>(plp, pdp)

        assertEquals(stack, StackFilter(pdp, 0).invoke(stack))
        assertEquals(listOf<Any>(pdp, plp), StackTransform(plp, 1).invoke(listOf<Any>(pdp)))
        assertEquals(listOf<Any>(pdp, plp), StackTransform(plp, 0).invoke(stack))
        assertEquals(listOf<Any>(plp, pdp, pdp), StackRemoveFilter(pdp, 1).invoke(stack))
        assertEquals(stack, StackRemoveFilter(pdp, 0).invoke(stack))
    }
}
