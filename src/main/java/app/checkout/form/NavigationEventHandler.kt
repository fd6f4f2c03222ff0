/*
 * Turns one callback value into a view-model event chosen by the index fixed at construction, so
 * each instance serves a single callback slot. invoke builds a ScrollEffect, StateReducer or
 * TextUpdater and passes it to viewModel.updateState.
 */
package app.checkout.form

import app.auth.DataBridge
import app.checkout2.StateReducer
import app.checkout2.ScrollEffect
import app.auth.TextUpdater

/**
 * Forwards a value to the view model as the event selected by [index].
 */
class NavigationEventHandler(
    private val index: Int,
    private val viewModel: DataBridge
) : (Any) -> Unit {
    /**
     * Every branch except index 0 casts the argument to String, so a non-String value throws
     * ClassCastException. Index 0 ignores the argument.
     */
    override fun invoke(image: Any) {
        // Any index outside 0 to 10, including negatives, falls to the else branch and sends
        // StateReducer with 3.
        when (index) {
            0 -> viewModel.updateState(ScrollEffect(2))
            1 -> viewModel.updateState(StateReducer(image as String, 0))
            2 -> viewModel.updateState(TextUpdater(image as String, 25))
            3 -> viewModel.updateState(StateReducer(image as String, 1))
            4 -> viewModel.updateState(TextUpdater(image as String, 27))
            5 -> viewModel.updateState(TextUpdater(image as String, 29))
            6 -> viewModel.updateState(StateReducer(image as String, 4))
            7 -> viewModel.updateState(StateReducer(image as String, 5))
            8 -> viewModel.updateState(TextUpdater(image as String, 26))
            9 -> viewModel.updateState(StateReducer(image as String, 2))
            10 -> viewModel.updateState(TextUpdater(image as String, 28))
            else -> viewModel.updateState(StateReducer(image as String, 3))
        }
    }
}
