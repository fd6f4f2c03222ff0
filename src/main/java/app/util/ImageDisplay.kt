package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.bag.BagNativeCommerceRootComponent
import app.bag.ViewModelCommand
import app.bag.ViewModelOpenCommand
import app.strings.AppStrings

/**
 * A child of the bag's stack as the bag's root draws it (`CartItemContent.childContentItem`): the bag shows its
 * lines, its total and the checkout button, which opens the checkout when the basket allows it. The other
 * children's screens (delivery options, scent subscription) are out of the build and draw nothing.
 */
object ImageDisplay {
    // SKELETON: issue 54 (the bag tab) draws the bag's root here; the shop root's tab bar calls it for its tab.
    @Composable
    @JvmStatic
    fun RootContent(component: BagNativeCommerceRootComponent, modifier: Modifier = Modifier) {
    }

    @Composable
    operator fun invoke(command: ViewModelCommand) {
        if (command !is ViewModelOpenCommand) return
        val cart = command.viewModel
        val basket by cart.cartStore.basket.collectAsState()
        Column {
            basket?.basketItems?.forEach { Text("${it.itemName} x${it.quantity}") }
            basket?.orderTotalExact?.let { Text(it) }
            Button(onClick = { cart.onCheckout() }, enabled = basket?.enableCheckout == true) {
                Text(AppStrings.current.checkout())
            }
        }
    }
}
