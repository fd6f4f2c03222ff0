package com.dorsazo.bbw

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
import app.root.storeEducationShown

/** The app starts from its launcher activity: the activity stays open and its root shows the shop root's home tab. */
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
}
