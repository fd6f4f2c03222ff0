package app.melrivo

import androidx.activity.ComponentActivity
import app.navigation.DefaultNavigationDelegate
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The components catalog: its list's rows push their demos on the catalog's stack (not again while one is on top);
 * the stack is saved with the catalog's serializer.
 */
@RunWith(RobolectricTestRunner::class)
class ComponentsCatalogTest {
    @Test
    fun aRowPushesItsDemoOnceAndTheStackComesBackFromItsSavedForm() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val catalog = DelegatingRootComponent(DefaultNavigationDelegate(activity).childContext(key = "Catalog"))
        val sections = ((catalog.stack.active.instance as DemoScreenState).state.title as List<*>).map { it as DemoSection }
        fun tap(section: String, row: String) =
            sections.single { it.header == section }.items.map { it as DemoItem }.single { it.name == row }.navigationHandler()

        tap("UI / Design Demos", "Font Demo")
        tap("UI / Design Demos", "Font Demo")
        tap("UI / Design Demos", "PDP Demo")
        tap("UI / Design Demos", "Gift Card PDP Demo")
        tap("SDK / Functionality Demos", "PerimeterX Demo")

        val configs = catalog.stack.value.items.map { it.configuration }
        val expected = listOf(RootDemo.INSTANCE, FontDemo.INSTANCE, ProductDetailPageDemo("Test Title"), GiftCardProductDetailPageDemo(), PerimeterXDemo.INSTANCE)
        assertEquals(expected, configs)
        val saved = ListSerializer(DemoConfigSerializer.serializer())
        assertEquals(expected, Json.decodeFromString(saved, Json.encodeToString(saved, configs)))
    }
}
