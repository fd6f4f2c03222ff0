package app.settings

import app.components.BffAppSettingItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import java.nio.file.Files

/**
 * The app's global settings as the app's container makes their loader: read by the settings query's own adapters
 * from the stand-in server and its shipped data, empty edges and nodes dropped, and the search switch read from them
 * (here turned off).
 */
@RunWith(RobolectricTestRunner::class)
class GlobalSettingsLoaderTest {
    // The site's settings as the stand-in ships them, with search turned off.
    private val server = StandInServer.startAndPoint(Files.createTempDirectory("standin").also { data ->
        StandInServer.shippedData().toFile().copyRecursively(data.toFile())
        val settings = data.resolve("graphql/GlobalAppSettings.json")
        Files.writeString(settings, Files.readString(settings).replace(""""settingValue": "false"""", """"settingValue": "true""""))
    })

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun settingsLoadAndTurnSearchOff() = runBlocking {
        val loader = GlobalContext.get().get<GlobalSettingsLoader>()

        loader.loadSettings()

        assertEquals(
            listOf(
                BffAppSettingItem("Disable Search", "Turns the search off", "true"),
                BffAppSettingItem("Queue-it Landing Page", "Landing page", "/offers"),
            ),
            loader.settingsFlow.value,
        )
        assertTrue(loader.searchDisabled)
    }
}
