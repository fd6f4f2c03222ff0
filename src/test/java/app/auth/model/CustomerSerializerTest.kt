package app.auth.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The signed-in customer as the sign-in service returns it. */
class CustomerSerializerTest {
    private val customerJson = """{"email":"ann@example.com","firstName":"Ann","lastName":"Lee","loyaltyId":"L1",
        "customerId":"C1","birthday":"04-12","phoneHome":"5551234567","loyaltyPostalCode":"43215","mustChangePassword":true}"""

    @Test
    fun customerRoundTripsThroughItsSerializer() {
        val customer = Json.decodeFromString(Customer.serializer(), customerJson)
        assertEquals(Customer("ann@example.com", "Ann", "Lee", "L1", "C1", "04-12", "5551234567", "43215", true), customer)
        assertEquals(customer, Json.decodeFromString(Customer.serializer(), Json.encodeToString(Customer.serializer(), customer)))
    }

    @Test
    fun customerWithoutEmailIsRejected() {
        val error = assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(Customer.serializer(), customerJson.replace("\"email\":\"ann@example.com\",", ""))
        }
        assertEquals(listOf("email"), error.missingFields)
    }
}
