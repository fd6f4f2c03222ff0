package app.sync.flow

import app.components.BffVideoData
import bottomnavigation.models.BackgroundImage
import bottomnavigation.models.CardMediaType
import bottomnavigation.models.CardType
import bottomnavigation.models.ChildNavItem
import bottomnavigation.models.ChildNavItemsList
import bottomnavigation.models.ContentType
import bottomnavigation.models.FullAssetCard
import bottomnavigation.models.Link
import bottomnavigation.models.NavContainer
import bottomnavigation.models.Promotion
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * The shop tab's loader as the app's container (BBWApplication) holds it: a navigation page's categories and cards
 * from the navigation service, its promotion cards from their own query.
 */
@RunWith(RobolectricTestRunner::class)
class ShopTabLoaderTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
    private val loader = GlobalContext.get().get<ShopTabLoader>()

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun aNavigationPageLoadsItsCategoriesAndCards() {
        val page = runBlocking { loader.loadShopTab("nav-candles", ContentType.NAV) }!!
        assertEquals("Candles", page.title)

        // The featured carousel comes first: a full asset card, then the promotion card its own query filled in (a
        // promotion card that its query can't load is left out).
        val featured = page.shopTabContent[0] as NavContainer
        assertEquals(CardType.FeaturedCardCarousel, featured.cardType)
        assertEquals(listOf("Fall Candles", "Buy 3, Get 3 Free"), featured.cards.map { it.cardTitle })
        assertEquals(Link("internal", "plp-fall", "PLP", "cat-fall"), featured.cards[0].link)
        assertEquals(CardMediaType.IMAGE, featured.cards[0].cardMediaType)
        assertEquals(BackgroundImage(null, "https://images.example/fall.png"), featured.cards[0].cardBackgroundImage)
        assertEquals(
            Promotion("Buy 3, Get 3 Free", "Ends Sunday", "Free", "standard", 0, 0, null, Link("internal", "plp-3-wick", "plp", "cat-3-wick")),
            featured.cards[1].promotions!!.single(),
        )

        // Then the child categories: a listing's entry opens its product list page; an entry without a label is left out.
        assertEquals(
            ChildNavItemsList(
                "Shop candles",
                listOf(
                    ChildNavItem("plp-3-wick", ContentType.PLP, "https://images.example/3-wick.png", "3-Wick Candles", "cat-3-wick"),
                    ChildNavItem("nav-single-wick", ContentType.NAV, "https://images.example/single-wick.png", "Single Wick", ""),
                ),
            ),
            page.shopTabContent[1],
        )

        // Then the others in their order: top offers keep only the cards with an image and promotion text.
        val offers = page.shopTabContent[2] as NavContainer
        assertEquals(CardType.TopOffers, offers.cardType)
        assertEquals(listOf("3-Wick Candles"), offers.cards.map { it.cardTitle })
        val gifts = page.shopTabContent[3] as FullAssetCard
        assertEquals(ContentType.FULL_ASSET_CARD, gifts.contentTypeUid)
        assertEquals(CardMediaType.VIDEO, gifts.shopCard.cardMediaType)
        assertEquals(
            BffVideoData("Gift Sets", "video-gifts", "mp4", "https://videos.example/gift-sets.mp4", 30.5, null),
            gifts.shopCard.cardVideo,
        )
        assertEquals(4, page.shopTabContent.size)
    }

    @Test
    fun aPageTheServiceDoesNotAnswerGivesNothing() {
        server.close()
        assertNull(runBlocking { loader.loadShopTab("nav-candles", ContentType.NAV) })
    }
}
