package app.checkout2

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update

/** The billing address form's region codes, not loaded ([BillingAddressComponent.regionCodeState]). */
object BillingAddressIdle

/** Sets the form state to [transform] of the one held. */
internal fun <T : Any> MutableValue<T>.updateState(transform: T.() -> T) = update { it.transform() }

/** Ten digits as "(555) 123-4567"; other input its digits, at most ten. */
internal fun formatPhoneNumber(phoneNumber: String): String {
    val digits = phoneNumber.filter { it.isDigit() }.take(10)
    return if (digits.length == 10) "(${digits.substring(0, 3)}) ${digits.substring(3, 6)}-${digits.substring(6)}" else digits
}
