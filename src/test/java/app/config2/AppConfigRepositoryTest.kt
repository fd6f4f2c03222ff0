package app.config2

import app.config.model.AppConfigApiModel
import app.config.model.WebHooksApiModel
import app.model.ModelHolder
import app.ui3.FileStorage
import com.dorsazo.bbw.BBWApplication
import kotlinx.coroutines.runBlocking
import mapping.toPrivacyConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * The app's remote configuration as the container makes it: the built-in defaults until it is refreshed, then the
 * config service's answer (the stand-in's shipped data), which the next start reads from its cache.
 */
@RunWith(RobolectricTestRunner::class)
class AppConfigRepositoryTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun theConfigComesFromTheServiceAndIsKeptForTheNextStart() = runBlocking {
        val koin = GlobalContext.get()
        val repository = koin.get<AppConfigRepository>()
        assertEquals("1-800-555-0103", repository.configState.appLabelConfig.onlinePhone)

        repository.refreshAppConfig()
        val config = repository.configState
        assertEquals("1-800-555-0199", config.appLabelConfig.onlinePhone)
        assertEquals("https://www.shop.example/customer-care/privacy.html", config.webHooks.privacyPolicy)
        assertEquals("/customer-care/privacy-and-security.html?pb=USPS_DM&format=ajax#2", config.webHooks.adPreferences)
        assertEquals(640, config.appImageConfig.walletRewardsBackground.width)
        assertEquals(1, config.appLabelConfig.goodToKnowSection.size)

        assertEquals(config, AppConfigRepository(ModelHolder(koin.get(named(BBWApplication.MGT))), koin.get()).configState)
    }

    /** A refresh that can't reach the config service leaves the config as it was, and keeps nothing for the next start. */
    @Test
    fun aConfigServiceThatCantBeReachedLeavesTheConfigAsItWas() = runBlocking {
        val koin = GlobalContext.get()
        val repository = koin.get<AppConfigRepository>()
        server.close()

        repository.refreshAppConfig()

        assertEquals("1-800-555-0103", repository.configState.appLabelConfig.onlinePhone)
        assertNull(koin.get<FileStorage>().readFile("AppConfigResponseData.json"))
    }

    /** The app's terms of use link is the config's first address, as the other links are: a null before it is passed over. */
    @Test
    fun theTermsOfUseLinkIsTheFirstAddressGiven() {
        val model = AppConfigApiModel(webHooks = WebHooksApiModel(appTermsOfUseUrl = listOf(null, "https://www.shop.example/app-terms.html")))
        assertEquals("https://www.shop.example/app-terms.html", model.toPrivacyConfig().webHooks.appTermsOfUseUrl)
    }
}
