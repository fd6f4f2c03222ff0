package app.profile.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** A contact record encoded and decoded through ContactInfo's own companion serializer. */
class ContactInfoSerializerTest {
    @Test
    fun contactRoundTripsThroughItsCompanionSerializer() {
        val contact = ContactInfo().apply { code = "OH"; name = "Ann"; region = "Ohio" }

        val json = Json.encodeToString(ContactInfo.Companion.serializer(), contact)
        val back = Json.decodeFromString(ContactInfo.Companion.serializer(), json) as ContactInfo

        assertEquals("""{"code":"OH","name":"Ann","region":"Ohio"}""", json)
        assertEquals(listOf("OH", "Ann", "Ohio"), listOf(back.code, back.name, back.region))
    }
}
