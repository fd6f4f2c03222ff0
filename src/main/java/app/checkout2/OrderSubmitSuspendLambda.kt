/*
 * Sends shipment details for the current basket and updates checkout state with the outcome. On
 * every path, including the early return, isCheckingOut is set back to false. On success
 * onOrderPlaced runs, and on failure an error state is recorded and an error snackbar is shown.
 */
package app.checkout2

import app.flow3.edit
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import app.store.Left
import app.store.Right

internal suspend fun OrderPlaceComponent.OrderSubmit() {
  // Snapshot taken before the suspending repository call, so the names sent come from the state at
  // entry.
  val delegate = state.value

  val basket = checkoutRepository.basketFlow.value
  val namedShipment = basket?.namedShipment
  if (basket == null || namedShipment == null) {
    state.edit {
        it.copy(isCheckingOut = false)
    }
    return
  }

  // Only pickup orders carry the name of the person collecting them.
  val orderNames = when (delegate.deliveryType) {
    // Delivery orders send empty first and last names.
    DeliveryMethod.DELIVERY -> Pair("", "")
    DeliveryMethod.PICKUP -> {
      // Surrounding whitespace is removed, so " Ann " is sent as "Ann".
      val firstName = delegate.firstName.trim()
      val lastName = delegate.lastName.trim()
      Pair(firstName, lastName)
    }
  }

  val createOrderResponse = checkoutRepository.setShipmentDetails(
    basketId = basket.basketId,
    shipmentId = namedShipment.shipmentId,
    firstName = orderNames.first,
    lastName = orderNames.second
  )

  when (createOrderResponse) {
    is Right -> {
      state.edit {
          it.copy(isCheckingOut = false)
      }
      onOrderPlaced()
    }
    is Left -> {
      // The PICKUP error state is set on any failure, whatever the delivery type.
      state.edit {
          it.copy(
              isCheckingOut = false,
              createOrderErrorState = CreateOrderErrorState.PICKUP
          )
      }

      snackBarController.showSnackBar(
        SnackBarStateData(
          shouldShow = true, snackBarType = SnackBarType.ERROR, message = "Something went wrong. Please try again."
        )
      )
    }
  }
}
