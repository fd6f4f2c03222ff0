package app.checkout2

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.update

/** The billing address form's region codes, not loaded ([BillingAddressComponent.regionCodeState]). */
object BillingAddressIdle

/** Sets the form state to [transform] of the one held (a copy of it, as the form's updaters such as [StateSelector] return). */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> MutableValue<T>.updateState(transform: T.() -> Any?) = update { it.transform() as T }

/** The state held, as the form's updates ([ActionHandler]) read it. */
internal fun <T : Any> Value<T>.value(): T = value

/** Ten digits as "(555) 123-4567"; other input its digits, at most ten. */
internal fun formatPhoneNumber(phoneNumber: String): String {
    val digits = phoneNumber.filter { it.isDigit() }.let { if (it.length == 11 && it.startsWith("1")) it.drop(1) else it.take(10) }
    return if (digits.length == 10) "(${digits.substring(0, 3)}) ${digits.substring(3, 6)}-${digits.substring(6)}" else digits
}
