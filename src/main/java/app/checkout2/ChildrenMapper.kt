/*
 * Builds a loaded list state from the customer data and ignores its argument. Kind 0 gives the
 * saved cards as unselected options, and any other kind gives the addresses.
 */
package app.checkout2

import app.basket.model.CustomerData
import app.basket.model.PaymentInstrumentDataModel

// The kind selects which loaded state is built from the customer data
internal class ChannelStateMapper(private val state: CustomerData, private val kind: Int) : (Any?) -> Any? {
  public override operator fun invoke(p: Any?): Any? {
    return when (kind) {
      0 -> CreditCardsLoaded(
        items = state.paymentInstruments.map { paymentInstrument: PaymentInstrumentDataModel ->
          CreditCardOption(paymentInstrument = paymentInstrument, isSelected = false)
        }
      )

      else -> AddressesLoaded(addressList = state.addresses)
    }
  }
}
