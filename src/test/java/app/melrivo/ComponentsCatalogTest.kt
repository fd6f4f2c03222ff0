package app.melrivo

import androidx.activity.ComponentActivity
import app.navigation.DefaultNavigationDelegate
import com.arkivanov.decompose.childContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The components catalog: a row pushes its demo on the catalog's stack (not again while it is on top); the stack is saved with the catalog's serializer. */
@RunWith(RobolectricTestRunner::class)
class ComponentsCatalogTest {
    @Test
    fun aRowPushesItsDemoOnceAndTheStackComesBackFromItsSavedForm() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val catalog = DelegatingRootComponent(DefaultNavigationDelegate(activity).childContext(key = "Catalog"))

        DemoClickAction(catalog, 4).invoke()
        DemoClickAction(catalog, 4).invoke()
        DemoClickAction(catalog, 17).invoke()
        DemoClickAction(catalog, 18).invoke()
        DemoTapAction(catalog, 0).invoke()

        val configs = catalog.stack.value.items.map { it.configuration }
        val expected = listOf(RootDemo.INSTANCE, FontDemo.INSTANCE, ProductDetailPageDemo("Test Title"), GiftCardProductDetailPageDemo(), NoReviewsDemo.INSTANCE)
        assertEquals(expected, configs)
        val saved = ListSerializer(DemoConfigSerializer.serializer())
        assertEquals(expected, Json.decodeFromString(saved, Json.encodeToString(saved, configs)))
    }
}
