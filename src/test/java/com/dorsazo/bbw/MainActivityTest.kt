package com.dorsazo.bbw

import android.app.NotificationManager
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.urbanairship.UAirship
import app.root.IRootComponent
import app.root.TabBar
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.shop.HomeTab
import app.shop.ShopChild
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.value.MutableValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import app.root.storeEducationShown

/**
 * The app starts from its launcher activity: the activity stays open and its root shows the shop root's home tab; on a
 * device whose build is signed with test keys (the root check) it logs the device as rooted and closes; once the system
 * allows notifications, a resume turns the push SDK's user notifications on, once.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    init {
        storeEducationShown()
        // The home tab's content is another part's; it stays unloaded here.
        loadKoinModules(
            module {
                factory<HomeTab> {
                    object : HomeTab {
                        override val contentState = MutableValue<LoadState>(InitialLoadPending)
                        override fun withContent(current: LoadState, contentId: String) = current
                    }
                }
            },
        )
    }

    @Test
    fun theLauncherActivityStartsTheRootOnTheShopHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertFalse(activity.isFinishing)
        val stack = activity.viewModel.rootComponent.childStack.value.stack
        assertEquals(TabBar.INSTANCE, stack.active.configuration)
        val shop = (stack.active.instance as IRootComponent.Child.Shop).component
        assertTrue(shop.childStack.active.instance is ShopChild.Home)
    }

    @Test
    fun aDeviceBuiltWithTestKeysIsReportedAndTheAppCloses() {
        ShadowBuild.setTags("release-keys,test-keys")

        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()

        assertTrue(activity.isFinishing)
        assertTrue(ShadowLog.getLogsForTag("Rooted Device Detection").single().msg.contains("test-keys"))
        // The app's content (the shortcuts and the waiting room's host) is not set.
        assertEquals(0, activity.findViewById<ViewGroup>(android.R.id.content).childCount)
    }

    @Test
    fun onceTheSystemAllowsNotificationsAResumeTurnsPushOnOnce() {
        val push = UAirship.g().i
        val enabledKey = "com.urbanairship.push.USER_NOTIFICATIONS_ENABLED"
        push.k_2.n(enabledKey, false)
        val notifications = shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertFalse(push.k_2.b(enabledKey, false))

        notifications.setNotificationsEnabled(true)
        val updates = push.registrationUpdates
        activity.pause().resume()
        assertTrue(push.k_2.b(enabledKey, false))
        assertTrue(push.k_2.b("com.urbanairship.push.REQUEST_PERMISSION_KEY", false))
        assertTrue(push.v.notificationsRequested)
        assertEquals(updates + 1, push.registrationUpdates)

        // Already on: a later resume asks nothing again.
        activity.pause().resume()
        assertEquals(updates + 1, push.registrationUpdates)
    }
}
