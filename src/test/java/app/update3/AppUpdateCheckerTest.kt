package app.update3

import app.checkout.Platform
import app.members.MemberSearchRepository
import app.update.AppUpdateData
import com.dorsazo.bbw.BBWApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.UpdateRoutes

/**
 * The app's update check as the container makes it: the content service's list for this platform (the stand-in's
 * shipped data), kept in the app's files; a check that can't reach the service reads the list kept.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateCheckerTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { UpdateRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun theUpdateListComesFromTheServiceAndIsKeptForWhenItCantBeReached() = runBlocking {
        val koin = GlobalContext.get()
        val expected = listOf(AppUpdateData(false, "9.1.0", "Fixes and improvements."), AppUpdateData(true, "9.0.0", ""))
        assertEquals(expected, koin.get<AppUpdateChecker>().checkForUpdate())

        server.close()
        val offline = AppUpdateChecker(Platform.ANDROID, MemberSearchRepository(koin.get(named(BBWApplication.MGT))), koin.get(), koin.get())
        assertEquals(expected, offline.checkForUpdate())
    }
}
