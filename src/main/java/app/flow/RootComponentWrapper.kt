/*
 * Wraps a component context, delegating to it, and adds checkout state for removing gifts. The
 * store and logger are fetched lazily through Koin, but the basket id and the gift lists are read
 * from the store's basket during construction, which resolves the store then. removeGiftFromBasket
 * marks actionState busy around a call that the caller supplies.
 */
package app.flow

import api.model.ApiError
import app.bag.ButtonLambda
import app.checkout.CheckoutStore
import app.component2.ComponentContext as AppComponentContext
import app.logging.FlowLogger
import app.modal.ModeSwitchedComponent
import app.store.ApiResult
import app.store.Left
import app.store.Right
import app.util.AnalyticsTracker
import app.util.ComponentHelpers
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update
import com.squareup.picasso.r_2
import org.koin.core.component.get

public class RootComponentWrapper(
    public val componentContext: AppComponentContext,
    public val onDismissCallback: () -> Unit
) : AppComponentContext by componentContext {

    public val coroutineScope = AnalyticsTracker.createScope(this)

    public val lazyStore: Lazy<CheckoutStore> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<CheckoutStore>()
    }

    public val lazyLogger: Lazy<FlowLogger> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<FlowLogger>()
    }

    public val actionState: MutableValue<ActionState> = MutableValue(app.flow.IdleState)
    /**
     * pendingState is the same MutableValue as actionState, not a copy, so both names always show
     * the same state.
     */
    public val pendingState = actionState
    public var loading = false

    /**
     * Read once at construction; with no basket, the id falls back to an empty string and both
     * lists start empty, and later basket changes are not reflected.
     */
    public val storeId: String = getStore().basketFlow.value?.basketId ?: ""
    public val userState = MutableValue(getStore().basketFlow.value?.giftCertificateItems ?: emptyList())
    public val giftIds = MutableValue(
        getStore().basketFlow.value?.basketItems?.filter { it.isGiftCard }?.map { it.itemId } ?: emptyList()
    )

    public val leaveAppModal = ModeSwitchedComponent(
        ComponentHelpers.createChildContext(this, "Leaving App Modal", null),
        0
    )

    init {
        leaveAppModal.uiStateFlow.subscribe(UiHelpers(this))
        componentContext.lifecycle.addCallback(ButtonLambda(this))
    }

    public fun getStore(): CheckoutStore = lazyStore.value

    /**
     * Marks the wrapper busy while [callback] removes the gift (called with the basket id and [giftId]),
     * then returns whether the removal succeeded.
     */
    public suspend fun removeGiftFromBasket(
        giftId: String,
        callback: suspend (String, String) -> ApiResult<ApiError, *>
    ): Boolean {
        actionState.update { app.flow.BusyState }
        val resultCb = callback(storeId, giftId)
        // Both outcomes set actionState back to IdleState, so busy lasts only while the callback
        // runs; Left also passes the error to r_2.t and returns false.
        return when (resultCb) {
            is Right -> {
                actionState.update { app.flow.IdleState }
                true
            }
            is Left -> {
                val apiError = resultCb.value
                actionState.update { app.flow.IdleState }
                r_2.t(apiError, "Remove gift from Basket failed", null, 10, lazyLogger.value)
                false
            }
        }
    }
}
