package app.root

import app.content.model.ContentLinkType
import app.content.model.ContentModuleCTA
import app.content.model.ContentModuleLink
import app.navigation3.StackWithOverlaysNavState
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import wallet.model.IconType
import wallet.model.OnlineType
import wallet.model.SmallOffer
import wallet.model.SmallOfferDetails

/** The root's stack as it is saved and restored: its saved configurations come back, the others are left out. */
class RootStackSerializerTest {
    @Test
    fun theSavedConfigurationsOfTheStackAndOverlaysComeBack() {
        val cta = ContentModuleCTA(ContentModuleLink("Shop", "/sale", ContentLinkType.SHOP))
        val details = SmallOfferDetails(null, cta, "Shop now", null, "Offer", null, "CODE1", OnlineType)
        val offer = SmallOffer("o-1", null, IconType("gift"), "Save", Instant.parse("2026-12-31T00:00:00Z"), null, details)
        val offers = OffersDetailPage(0, listOf(offer))
        val state = StackWithOverlaysNavState<Any, Any>(listOf(TabBar.INSTANCE, offers, RootConfig.Link("/help")), listOf(CustomerCare.INSTANCE))

        val restored = Json.decodeFromString(RootStackSerializer, Json.encodeToString(RootStackSerializer, state))

        assertEquals(StackWithOverlaysNavState<Any, Any>(listOf(TabBar.INSTANCE, offers), listOf(CustomerCare.INSTANCE)), restored)
    }
}
