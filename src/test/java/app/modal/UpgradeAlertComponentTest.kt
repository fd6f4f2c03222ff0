package app.modal

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceStore
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.shop.HomeTab
import com.arkivanov.decompose.value.MutableValue
import com.dorsazo.bbw.BBWApplication
import com.dorsazo.bbw.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.UpdateRoutes
import app.root.storeEducationShown

/**
 * The update alert as the root starts it, once the waiting room lets the app in: the content service lists an update
 * for the installed version, so the root's alert opens with it; dismissed, it closes and keeps that version as alerted.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeAlertComponentTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { UpdateRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /** Starts the app with [version] installed and lets the waiting room let it in, so the root starts its alert. */
    private fun startRoot(version: String): UpgradeAlertComponent {
        val app = ApplicationProvider.getApplicationContext<BBWApplication>()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = version
        loadKoinModules(module {
            factory<HomeTab> {
                object : HomeTab {
                    override val contentState = MutableValue<LoadState>(InitialLoadPending)
                    override fun withContent(current: LoadState, contentId: String) = current
                }
            }
        })

        val navigator = Robolectric.buildActivity(MainActivity::class.java).setup().get().viewModel
        // The waiting room lets the app in, so the root starts.
        navigator.setSessionExpiry()
        navigator.showCaldaTraScreenIfApplicable()
        return navigator.rootComponent.appUpdateModal
    }

    @Test
    fun theRootAlertsToTheUpdateOfTheInstalledVersion() {
        val alert = startRoot("9.1.0")
        val deadline = System.currentTimeMillis() + 10_000
        while (alert.dialogSlot.value.child == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val shown = alert.dialogSlot.value.child!!.instance
        assertEquals(AppUpdateModalConfig("9.1.0", "Fixes and improvements.", false), shown.config)

        shown.onDismiss()
        assertNull(alert.dialogSlot.value.child)
        assertEquals("9.1.0", GlobalContext.get().get<PreferenceStore>().getString("com.bathandbodyworks.LastUpgradeVersionAlertKey"))
    }

    /** A version already alerted, whose update is not forced, is not alerted again. */
    @Test
    fun anAlertedVersionIsNotAlertedAgain() {
        GlobalContext.get().get<PreferenceStore>().putString("com.bathandbodyworks.LastUpgradeVersionAlertKey", "9.1.0")
        val alert = startRoot("9.1.0")
        // The check has run once its checker is made and its flag is down again.
        val deadline = System.currentTimeMillis() + 10_000
        while (!(alert.preferencesLazy.isInitialized() && !alert.initialized) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(alert.initialized)
        assertNull(alert.dialogSlot.value.child)
    }

    /** A forced update is alerted again, though its version was alerted before. */
    @Test
    fun aForcedUpdateIsAlertedAgain() {
        GlobalContext.get().get<PreferenceStore>().putString("com.bathandbodyworks.LastUpgradeVersionAlertKey", "9.0.0")
        val alert = startRoot("9.0.0")
        val deadline = System.currentTimeMillis() + 10_000
        while (alert.dialogSlot.value.child == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(AppUpdateModalConfig("9.0.0", "", true), alert.dialogSlot.value.child?.instance?.config)
    }
}
