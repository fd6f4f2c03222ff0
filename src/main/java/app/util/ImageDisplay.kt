package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.bag.BagNativeCommerceRootComponent
import app.bag.ViewModelCommand
import app.bag.ViewModelOpenCommand
import app.basket.ui.CartItemContent
import app.component3.CreatedEvent
import app.strings.AppStrings
import com.arkivanov.decompose.extensions.compose.subscribeAsState

/**
 * A child of the bag's stack as the bag's root draws it (`CartItemContent.childContentItem`): the bag shows its
 * lines (each opening its product), its total and the checkout button, which opens the checkout when the basket
 * allows it; while it loads, its progress; its error, or that it is empty. The other children's screens (delivery
 * options, scent subscription) are out of the build and draw nothing.
 */
object ImageDisplay {
    /** The bag tab: the child in front of the bag's stack. */
    @Composable
    @JvmStatic
    fun RootContent(component: BagNativeCommerceRootComponent, modifier: Modifier = Modifier) {
        val stack by component.childStack.subscribeAsState()
        Box(modifier) { CartItemContent.childContentItem(CreatedEvent(stack.active.configuration, stack.active.instance)) }
    }

    @Composable
    operator fun invoke(command: ViewModelCommand) {
        if (command !is ViewModelOpenCommand) return
        val cart = command.viewModel
        val state by cart.cartStateFlow.subscribeAsState()
        val basket = state.basket
        Column {
            if (state.isLoading) CircularProgressIndicator()
            if (state.error != null) Text(AppStrings.current.bagErrorMessage())
            if (!state.isLoading && state.error == null && basket?.basketItems.isNullOrEmpty()) Text(AppStrings.current.emptyBagMessage())
            basket?.basketItems?.forEach {
                Text("${it.itemName} x${it.quantity}", Modifier.clickable { cart.onProductSelected(it.productId, null) })
            }
            basket?.orderTotalExact?.let { Text(AppStrings.current.totalLabel() + " " + it) }
            Button(onClick = { cart.onCheckout() }, enabled = basket?.enableCheckout == true) {
                Text(AppStrings.current.checkout())
            }
        }
    }
}
