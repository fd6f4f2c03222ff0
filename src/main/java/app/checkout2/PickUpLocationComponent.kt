package app.checkout2

import app.basket.model.PickUpLocationData
import app.component2.ComponentContext

/**
 * The checkout's pickup location ([PickupLocation]): the store where the order is picked up
 * ([location]: its name, street and city line), shown until its close icon dismisses it.
 */
class PickUpLocationComponent(
    componentContext: ComponentContext,
    val location: PickUpLocationData,
    val onClose: () -> Unit,
) : ComponentContext by componentContext {
    /** The close icon's action, as the sheet's header calls it. */
    val listener: () -> Unit = onClose

    fun dismiss() = onClose()
}
