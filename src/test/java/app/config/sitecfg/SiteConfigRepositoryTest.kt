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
import java.nio.file.Files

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

    /** A server that gives no preferences leaves the built-in defaults and keeps no expiry, so the next reader asks again. */
    @Test
    fun withoutPreferencesTheDefaultsStandAndTheNextReaderAsksAgain() = runBlocking {
        val data = Files.createTempDirectory("standin")
        val empty = StandInServer.startAndPoint(data)
        try {
            val repository = GlobalContext.get().get<SiteConfigRepository>()
            assertEquals(false, repository.enableGiftCardPurchases().first())
            assertEquals(21, (repository.giftCardPriceValues().first() as List<*>).size)

            val file = Files.createDirectories(data.resolve("graphql")).resolve("SitePreferences.json")
            Files.copy(StandInServer.shippedData().resolve("graphql/SitePreferences.json"), file)
            assertEquals(listOf("10", "25", "50"), repository.giftCardPriceValues().first())
        } finally {
            empty.close()
        }
    }
}
