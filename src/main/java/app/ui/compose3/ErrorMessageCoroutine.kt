/*
 * Shows an error snackbar and resets a shop category's content state to idle, but only while the
 * given category state still holds CategoryLoading. invoke builds a fresh copy through create,
 * runs its body once and returns Unit. The body publishes the idle value with a compare-and-set
 * loop on the owner's ObservableValue, guarded by that value's lock, and notifies observers after
 * leaving the lock.
 */
package app.ui.compose3

import app.components.ResultUtils
import app.continuations.Continuation2
import app.coroutines.SuspendLambda
import app.flow3.ObservableValue
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import shop.CategoryIdle
import shop.CategoryLoading
import shop.ShopCategoryComponent

class ErrorMessageCoroutine(
    val owner: ShopCategoryComponent,
    val message: String,
    val category: MutableState<*>,
    continuation: Continuation2<*>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    /**
     * The incoming value is not used; the copy keeps owner, message and category and takes only
     * the new completion.
     */
    override fun create(value: Any?, completion: Continuation2<*>?): Continuation2<*> {
        val category = this.category
        return ErrorMessageCoroutine(owner, message, category, completion)
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val continuation = create(arg1 as CoroutineScope?, arg2 as Continuation2<*>?) as ErrorMessageCoroutine
        continuation.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(value: Any?): Any? {
        // Any failure carried in the resumed value is rethrown before the state check runs.
        ResultUtils.throwOnFailure(value)
        if (category.value == CategoryLoading) {
            val owner = owner
            val message = message
            val snackbarState = SnackBarStateData(true, SnackBarType.ERROR, message)
            owner.topPanel.show(snackbarState)
            val state: ObservableValue = owner.contentState
            // Compare-and-set to idle; only the writer that sets the flag dispatches the update
            while (true) {
                val expected = state.read()
                val idle = CategoryIdle
                var startDispatch = false
                // If another writer replaced current after read(), the block yields false and the
                // loop reads again; notifyObservers is called only after the synchronized block
                // has been left.
                val swapped = synchronized(state.lock) {
                    if (state.current !== expected) {
                        false
                    } else {
                        state.current = idle
                        if (!state.dispatching) {
                            state.dispatching = true
                            startDispatch = true
                        }
                        true
                    }
                }
                if (!swapped) {
                    continue
                }
                if (startDispatch) {
                    ObservableValue.notifyObservers(state)
                }
                break
            }
        }
        return Unit
    }
}
