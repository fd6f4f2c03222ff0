package app.support

import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

/** The address check's 207 answer, as the checkout's address form reads its suggestions (parseItemList). */
class SuggestedAddressesTest {
    @Test
    fun aSuggestionWithAFieldTheAppDoesNotKnowIsStillOffered() {
        val address = """{"address1": "1 Main St", "address2": "", "city": "Columbus", "state": "OH", "country": "US",
            "postal": "43215", "formattedAddress": "1 Main St, Columbus, OH 43215", "county": "Franklin"}"""
        val answer = """{"statusCode": "207", "statusMessage": "Suggested address",
            "statusDetails": {"suggestedAddresses": ${JsonPrimitive("[$address]")}}}"""

        assertEquals(listOf("1 Main St, Columbus, OH 43215"), answer.parseItemList().map { it.formattedAddress })
    }
}
