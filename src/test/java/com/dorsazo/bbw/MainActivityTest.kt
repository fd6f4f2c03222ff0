package com.dorsazo.bbw

import android.view.ViewGroup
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
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import app.root.storeEducationShown

/**
 * The app starts from its launcher activity: the activity stays open and its root shows the shop root's home tab; on a
 * device whose build is signed with test keys (the root check) it logs the device as rooted and closes.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    init {
        storeEducationShown()
    }

    @Test
    fun theLauncherActivityStartsTheRootOnTheShopHome() {
        // The home tab's screen belongs to another part, which registers it as it comes in.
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
        // The app's content (the shortcuts, the waiting room's host and the root) is not set.
        assertEquals(0, activity.findViewById<ViewGroup>(android.R.id.content).childCount)
    }
}
