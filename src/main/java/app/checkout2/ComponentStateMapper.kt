/*
 * Maps a value to another value as picked by kind, for use as a state-update or lookup function.
 * Some kinds copy a form, checkout or place-order state with changed flags, some read a message
 * from a string catalog, and some return a fixed state whatever the argument. Each kind casts its
 * argument to the type it expects, so pairing a kind with the wrong state throws
 * ClassCastException.
 */
package app.checkout2

import app.sheet.ComposableSheet
import app.sheet.SheetVisible
import app.strings.StringCatalog

// The kind selects which state update or text lookup is applied
internal class ComponentStateMapper(private val kind: Int) : (Any?) -> Any? {
  public override fun invoke(`it`: Any?): Any? {
    return when (kind) {
      0 -> (`it` as CheckoutFormState).copy(errorMessage = null, isLoading = false)
      // Always an empty string; the argument is not read.
      1 -> ""
      2 -> {
        val giftOptions = `it` as GiftOptionsState
        // Flips isExpanded, so two calls restore the original value.
        giftOptions.copy(isExpanded = !giftOptions.isExpanded)
      }
      3 -> CreditCardsLoaded(items = emptyList())
      4 -> LabelState("Add")
      5 -> LabelState("Remove")
      6 -> BasketFailure(Error("Basket not found"))
      7 -> (`it` as StringCatalog).basketError
      8 -> (`it` as PlaceOrderState).copy(isDialogVisible = true)
      9 -> (`it` as StringCatalog).genericError
      10 -> (`it` as PlaceOrderState).copy(isDialogVisible = true)
      11 -> (`it` as StringCatalog).errorTitle
      12 -> (`it` as StringCatalog).genericError
      // Kinds 13, 14 and 15 all hide the dialog, as kinds 8 and 10 both show it.
      13 -> (`it` as PlaceOrderState).copy(isDialogVisible = false)
      14 -> (`it` as PlaceOrderState).copy(isDialogVisible = false)
      15 -> (`it` as PlaceOrderState).copy(isDialogVisible = false)
      16 -> (`it` as CheckoutState).copy(errorMessage = null, isConfirmed = true)
      17 -> (`it` as StringCatalog).genericError
      18 -> (`it` as StringCatalog).errorTitle
      19 -> (`it` as StringCatalog).genericError
      20 -> (`it` as StringCatalog).paymentError
      21 -> (`it` as CheckoutState).copy(errorMessage = null, isConfirmed = false)
      22 -> (`it` as CheckoutState).copy(bottomSheet = null)
      23 -> (`it` as CheckoutState).copy(bottomSheet = SheetVisible(ComposableSheet(SheetContentLambda(2))))
      24 -> (`it` as StringCatalog).cardError
      25 -> (`it` as StringCatalog).addressError
      26 -> (`it` as StringCatalog).giftCardError
      27 -> (`it` as CheckoutState).copy(errorMessage = null)
      // Kind 28 only stops loading and leaves isConfirmed and errorMessage as they are.
      28 -> (`it` as CheckoutState).copy(isLoading = false)
      else -> (`it` as CheckoutState).copy(isLoading = true, isConfirmed = null)
    }
  }
}
