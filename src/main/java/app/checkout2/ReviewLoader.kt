/*
 * Submits the review step as false, then collects the session flow, logging each emission and
 * sending only ModifyAddressRequestDomain values forward through lastCallback.
 */
package app.checkout2

import android.util.Log

private suspend fun Values.reviewLoader(){
    submitCheckout(CheckoutStep.ID.REVIEW, false)
    authSession.value.let {
        // collect suspends, so reviewLoader returns only once this flow completes.
        it.sessionFlow.collect {
            Log.e(
                "CHECKOUT -> ",
                "navigate Address edit ${it!!::class.java.simpleName} ${this::class.java.simpleName}"
            )
            if (it is ModifyAddressRequestDomain) {
                lastCallback.sendEvent(NavFlow.Forward(it))
            }
        }
    }
}
