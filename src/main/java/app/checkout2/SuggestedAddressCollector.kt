/*
 * Collects the session flow from lazyDependencies' value, does nothing with each emission, and
 * returns only when the flow completes.
 */
package app.checkout2

import checkout.pickupinfo.PickupContactDetails

private suspend fun AddressFormValues.suggestedAddressCollector(payload: PickupContactDetails){
    lazyDependencies.value.let { authSession ->
        authSession.sessionFlow.collect {

        }
    }
}
