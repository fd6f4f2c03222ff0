package app.common

/**
 * A step's follow-up, handed to the step to run when it is ready ([app.checkout2.ShippingAddressComponent.onAction]):
 * the address step's (kind 11) tells its caller that the address checked out.
 */
class DeferredAction(
    val kind: Int,
    val owner: Any?,
    private val callback: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() = callback(true)
}
