package app.config.sitecfg

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * The site's preferences as the app's container makes their repository: with nothing kept yet it asks the
 * GraphQL server (the stand-in's shipped data), and the answer's values replace the built-in defaults.
 */
@RunWith(RobolectricTestRunner::class)
class SiteConfigRepositoryTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun preferencesComeFromTheServer() = runBlocking {
        val repository = GlobalContext.get().get<SiteConfigRepository>()

        assertEquals(true, repository.enableGiftCardPurchases().first())
        assertEquals(false, repository.enablePayPalPayLater().first())
        assertEquals(listOf("10", "25", "50"), repository.giftCardPriceValues().first())
    }
}
