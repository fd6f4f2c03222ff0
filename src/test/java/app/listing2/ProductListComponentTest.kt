package app.listing2

import android.os.Looper
import androidx.activity.ComponentActivity
import app.navigation.DefaultNavigationDelegate
import com.arkivanov.decompose.childContext
import com.lansano.otpublishers.headless.Internal.Helper.c_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The debug menu's sample product list: its first page loads as it is made, each further page is added to the
 * list, and an empty page ends the paging.
 */
@RunWith(RobolectricTestRunner::class)
class ProductListComponentTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()

    private fun ProductListComponent.settle(done: (CategoryState) -> Boolean): CategoryState {
        val until = System.currentTimeMillis() + 10_000
        while (!done(headerStateFlow.value) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return headerStateFlow.value
    }

    @Test
    fun pagesThroughItsSourceUntilAnEmptyPage() {
        val products = (1..12).map { "Sample product $it" }
        val list = ProductListComponent(
            DefaultNavigationDelegate(activity).childContext(key = "List"), "Top Fragrances", "", {}, {}, {},
            c_2(products), emptyList(), emptyList(), {},
        )
        val first = list.settle { it.uiState is InitialLoadSucceeded2 && !it.isReloading }.uiState as InitialLoadSucceeded2
        assertEquals(products.take(10), first.items)
        assertFalse(first.isLastPage)

        list.loadNextPage()
        val second = list.settle { (it.uiState as InitialLoadSucceeded2).currentPage == 1 && !it.isReloading }
        assertEquals(products, (second.uiState as InitialLoadSucceeded2).items)

        list.loadNextPage()
        val last = list.settle { (it.uiState as InitialLoadSucceeded2).isLastPage && !it.isReloading }
        assertEquals(products, (last.uiState as InitialLoadSucceeded2).items)
        assertTrue((last.uiState as InitialLoadSucceeded2).isLastPage)
    }
}
