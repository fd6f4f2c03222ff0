package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.bag.BagNativeCommerceRootComponent
import app.bag.CartComponent
import app.bag.ViewModelCommand
import app.bag.ViewModelOpenCommand
import app.basket.model.Basket
import app.basket.model.CategoryOverLimitResponse
import app.basket.ui.CartItemContent
import app.component.base.JsonSettings
import app.component3.CreatedEvent
import app.strings.AppStrings
import app.support.FormTextField
import app.support.jsonFor
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import kotlinx.serialization.decodeFromString

/**
 * A child of the bag's stack as the bag's root draws it (`CartItemContent.childContentItem`): the bag shows its
 * lines (each opening its product), its promo codes (each applied one with its callout and remove, and the code
 * field with its apply, unless the basket hides it; a refused code's message), its total and the checkout button,
 * which opens the checkout when the basket allows it; while it loads, its progress; its error, or that it is empty.
 * The other children's screens (delivery options, scent subscription) are out of the build and draw nothing.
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
            if (basket != null) PromoCodes(cart, basket)
            basket?.orderTotalExact?.let { Text(AppStrings.current.totalLabel() + " " + it) }
            Button(onClick = { cart.onCheckout() }, enabled = basket?.enableCheckout == true) {
                Text(AppStrings.current.checkout())
            }
        }
    }

    /** The basket's coupons, each with its callout and remove, and the promo code field with its apply and message. */
    @Composable
    private fun PromoCodes(cart: CartComponent, basket: Basket) {
        val strings = AppStrings.current
        var code by rememberSaveable { mutableStateOf("") }
        var message by rememberSaveable { mutableStateOf<String?>(null) }
        basket.couponItems.forEach { coupon ->
            Text(listOfNotNull(coupon.code, basket.orderPriceAdjustments.firstOrNull { it.couponCode == coupon.code }?.calloutMessage).joinToString("  "))
            TextButton(onClick = { cart.removeCoupon(basket.basketId, coupon.code) { if (!it) message = strings.genericErrorMessage() } }) {
                Text(strings.removeLabel())
            }
        }
        if (basket.appPrefs?.hideCouponField == true) return
        FormTextField(code, { code = it }, strings.promoCodeLabel())
        message?.let { Text(it) }
        Button(onClick = {
            message = null
            cart.applyCouponCode(basket.basketId, code.trim()) { applied, refusal, _ ->
                if (applied) code = "" else message = refusalWords(refusal)
            }
        }, enabled = code.isNotBlank()) { Text(strings.apply()) }
    }

    /** A refused code's message in words: the basket service's error body's `statusMessage`, else the catalog's. */
    private fun refusalWords(body: String): String =
        runCatching { jsonFor(JsonSettings).decodeFromString<CategoryOverLimitResponse>(body).statusMessage }.getOrNull()
            ?: AppStrings.current.promoCodeCannotBeApplied()
}
