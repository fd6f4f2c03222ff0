package app.home

import app.content.model.ContentLinkType
import app.content.model.ContentModuleCTA
import app.content.model.ContentModuleImage
import app.content.model.ContentModuleLink
import app.content.model.GuestOrLoyaltyType
import app.content.model.ImageTextLayout
import app.content.model.ImageTextModule
import app.content.model.TapToReveal
import app.content.model.VideoModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.HomeModulesRoutes
import standin.StandInServer

/**
 * The home's modules as the container's fetcher loads them from the content service (the stand-in's shipped data):
 * the image-and-text and video modules it knows, ids with their position, others dropped; they are kept in the
 * app's files and read from there when the service can't be reached.
 */
@RunWith(RobolectricTestRunner::class)
class HomeModulesFetcherTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { HomeModulesRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun theModulesComeFromTheServiceAndAreKeptForWhenItCantBeReached() = runBlocking {
        val fetcher = GlobalContext.get().get<HomeModulesFetcher>()
        val expected = listOf(
            ImageTextModule(
                "welcome0", "home/welcome", GuestOrLoyaltyType.Guest,
                ContentModuleLink("Learn more", "app://rewards", ContentLinkType.DEEP_LINK),
                ContentModuleImage(750, "https://content.example/welcome.png", "Welcome", 500),
                listOf(ContentModuleCTA(ContentModuleLink("Shop now", "/new-arrivals", ContentLinkType.SHOP))),
                ImageTextLayout.TOP_IMAGE,
            ),
            VideoModule(
                "spotlight1", "home/spotlight", GuestOrLoyaltyType.Both, null,
                "https://content.example/spotlight.mp4",
                ContentModuleImage(750, "https://content.example/spotlight.png", "Spotlight", 420),
                ContentModuleCTA(ContentModuleLink("See more", "https://shop.example/spotlight", ContentLinkType.EXTERNAL)),
                TapToReveal,
            ),
            ImageTextModule("members3", "home/members", GuestOrLoyaltyType.Loyalty, null, null, emptyList(), ImageTextLayout.BLOCK),
        )
        assertEquals(expected, fetcher.fetchHomeModules("guest@shop.example", "guest"))

        server.close()
        assertEquals(expected, fetcher.fetchHomeModules("guest@shop.example", "guest"))
    }
}
