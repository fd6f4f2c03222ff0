/*
 * Dispatches eight-argument callbacks for a storytelling landing component: kind 0 adds a product,
 * and every other kind changes the quantity of a basket line. Both paths cast their positional
 * arguments, update the component's state synchronously, then launch a coroutine on the
 * component's scope that carries all the values forward.
 */
package app.loyalty.actions

import app.checkout4.CheckoutRepository
import app.rendavo.BasketQuantityUpdate
import app.rendavo.ProductAddTask
import app.rendavo.ProductLoadedState
import app.rendavo.StorytellingLandingComponent
import app.support.update
import kotlinx.coroutines.launch
import shop.ReducerLambda
import shop.RequestStatus

class LoyaltyLoadRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.i_2(arity, flags, owner, receiver, name, signature),
    Function8<Any?, Any?, Any?, Any?, Any?, Int?, Any?, Any?, Any?> {

    /**
     * p6 may be any Number and is converted to Int; a value of the wrong type in any other slot
     * throws ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Int?, p6: Any?, p7: Any?): Any? {
        when (kind) {
            0 -> {
                val productId = p0 as String
                val firstOption = p1 as Boolean
                val secondOption = p2 as Boolean
                val firstLabel = p3 as String
                val secondLabel = p4 as String
                val position = p5 as Int
                val count = (p6 as Number).toInt()
                val source = p7 as String?
                val component = receiver as StorytellingLandingComponent
                // The product is marked INPROGRESS before the add task is launched, so the state
                // has already changed when ProductAddTask runs.
                component.updateProductState(productId, null, 0, 0, RequestStatus.INPROGRESS)
                // secondLabel is passed before firstLabel, which reverses the order of p3 and p4.
                component.scope.launch(
                    block = ProductAddTask(
                        component, firstOption, secondOption, productId, secondLabel, firstLabel, position, count, source, null
                    )
                )
            }
            else -> {
                val productId = p0 as String
                val itemId = p1 as String
                val firstLabel = p2 as String
                val secondLabel = p3 as String
                val increase = p4 as Boolean
                val position = p5 as Int
                val count = (p6 as Number).toInt()
                val source = p7 as String?
                val component = receiver as StorytellingLandingComponent
                val state = component.state
                // Captured before the reducer runs, so it keeps the product state from before
                // ReducerLambda(11); it is null unless that state is a ProductLoadedState.
                val loadedState = if (state.value.productState is ProductLoadedState) state.value.productState else null
                state.update(ReducerLambda(11))
                val basket = (component.checkoutRepository() as CheckoutRepository).basket.value
                // New quantity of the matching basket line, or 0 when it is not in the basket.
                val quantity = if (basket != null) {
                    val item = basket.items.firstOrNull { it.itemId == itemId }
                    if (item != null) {
                        // Example: a line at quantity 2 gives 3 when increase is true and 1 when
                        // it is false; a line at 1 that is decreased gives 0.
                        item.quantity + (if (increase) 1 else -1)
                    } else {
                        0
                    }
                } else {
                    0
                }
                component.scope.launch(
                    block = BasketQuantityUpdate(
                        component, quantity, productId, secondLabel, loadedState, position, count, source, increase,
                        firstLabel, itemId, null
                    )
                )
            }
        }
        return Unit
    }
}
