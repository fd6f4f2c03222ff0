package app.cart

import app.checkout.model.DeliveryOptions
import app.ui.LoadStatus

/** What the delivery options show: loading (over the last good result, if any) or loaded. */
sealed class DeliveryOptionsState

/** A load in flight; [previous] is the last good result, kept on screen meanwhile. */
data class DeliveryOptionsLoading(val previous: DeliveryOptionsLoaded?) : DeliveryOptionsState()

/** The basket's delivery options, their lead times in days, and the subtotal when they loaded. */
data class DeliveryOptionsLoaded(
    val options: DeliveryOptions?,
    val pickupLeadTime: Int,
    val shippingLeadTime: Int,
    val subtotal: Double,
    val status: LoadStatus,
) : DeliveryOptionsState()
