/*
 * Builds a one-argument callback with two modes chosen by the constructor and recorded in `kind`.
 * `target` and `extra` are stored as `Any` and cast back in `invoke` according to `kind`, so each
 * constructor's argument types must match that branch. In kind 0 a tap on an address marks its row
 * index as selected and sends an `AddressInput`, built from the tapped `ShippingAddressModel`, on
 * `component.addressUpdates`. In kind 1 the incoming value is ignored, and the stored button type
 * and index are forwarded to the stored two-argument action.
 */
package address.form

import androidx.compose.runtime.MutableIntState
import buttons.ButtonType
import app.checkout2.ShippingAddressComponent
import app.modal.ShippingAddressModel
import request.AddressInput

class AddressUpdateAction : (Any) -> Unit {
    val kind: Int
    val index: Int
    val target: Any
    val extra: Any

    constructor(
        index: Int,
        component: ShippingAddressComponent,
        selectedIndex: MutableIntState
    ) {
        this.kind = 0
        this.index = index
        this.target = component
        this.extra = selectedIndex
    }

    constructor(
        action: Function2<ButtonType, Int, Unit>,
        buttonType: ButtonType,
        index: Int
    ) {
        this.kind = 1
        this.target = action
        this.extra = buttonType
        this.index = index
    }

    override operator fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // In kind 0 any argument other than a `ShippingAddressModel` makes this cast throw
                // `ClassCastException`.
                val currentAddressModel = value as ShippingAddressModel
                (extra as MutableIntState).intValue = index
                val component = target as ShippingAddressComponent
                val firstName = currentAddressModel.firstName
                // The full name is the first and last name joined by one space. It is passed
                // alongside the separate name fields.
                val fullName = firstName + " " + currentAddressModel.lastName
                val input = AddressInput(
                    "",
                    currentAddressModel.addressLine1,
                    currentAddressModel.addressLine2,
                    currentAddressModel.city,
                    currentAddressModel.zipCode,
                    firstName,
                    fullName,
                    currentAddressModel.lastName,
                    currentAddressModel.phoneNumber,
                    currentAddressModel.country,
                    currentAddressModel.region,
                    currentAddressModel.preferred
                )
                // The selected index was already updated above, so the highlight moves before the
                // send. `trySend` does not suspend and its result is not checked.
                component.addressUpdates.trySend(input)
            }
            else -> {
                // This branch serves every `kind` other than 0, and in practice only the second
                // constructor's kind 1.
                val integer: Int = index
                val action = target as Function2<ButtonType, Int, Unit>
                val buttonType = extra as ButtonType
                action.invoke(buttonType, integer)
            }
        }
    }
}
