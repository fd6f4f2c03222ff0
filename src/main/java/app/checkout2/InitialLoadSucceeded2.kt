/*
 * Checkout action carrying loaded content, reload state and saved-address presence; toString
 * prints it as InitialLoadSucceeded.
 */
package app.checkout2

import app.checkout2.UiContent
import app.home.state.ReloadState

data class InitialLoadSucceeded2(
    val data: UiContent,
    val reloadState: ReloadState,
    val hasSavedCustomerAddress: Boolean
) : CheckoutAction() {

    override fun toString(): String =
        "InitialLoadSucceeded(data=$data, reloadState=$reloadState, hasSavedCustomerAddress=$hasSavedCustomerAddress)"
}
