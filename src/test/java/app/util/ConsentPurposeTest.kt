package app.util

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A consent purpose's description kind, links and custom flag are read from the kit's group as its list shows them; a group's status is read and set by its id. */
@RunWith(RobolectricTestRunner::class)
class ConsentPurposeTest {
    @Test
    fun aPurposeIsReadFromItsGroup() {
        val custom = JSONObject("""{"consentToggleStatus":2,"legIntStatus":-1,"descriptionLegal":"Terms","groupId":"C0002",
            "children":[{"groupId":"C0003"}],"purposeId":"p2","type":"COOKIE"}""").parseConsentPurpose()
        assertTrue(custom.isCustom)
        assertEquals("legal", custom.descriptionType)
        assertTrue(custom.hasClickableLink)
        assertFalse(custom.hasNonClickableLink)
        assertTrue(custom.hasSpecialPurposes)
        assertEquals("C0002", custom.groupId)
        val plain = JSONObject("""{"consentToggleStatus":-1,"legIntStatus":0,"groupId":"C0001"}""").parseConsentPurpose()
        assertFalse(plain.isCustom)
        assertEquals("user_friendly", plain.descriptionType)
        assertFalse(plain.hasClickableLink)
        assertTrue(plain.hasNonClickableLink)
        assertFalse(plain.hasSpecialPurposes)
    }

    @Test
    fun aGroupsStatusIsReadAndSetByItsId() {
        val groups = JSONObject("""{"C0002":{"userConsentStatus":"opt_in"},"C0003":{}}""")
        assertEquals(1, PromoSections.getConsentStatus("C0002", groups))
        assertEquals(0, PromoSections.getConsentStatus("C0003", groups))
        assertEquals(-1, PromoSections.getConsentStatus("C0004", groups))
        val group = groups.getJSONObject("C0003")
        assertFalse(PromoSections.updateConsentStatus(group, "C0003", "C0002", true))
        assertTrue(PromoSections.updateConsentStatus(group, "c0003", "C0003", true))
        assertEquals(1, PromoSections.getConsentStatus("C0003", groups))
    }
}
