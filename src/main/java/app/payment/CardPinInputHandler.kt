/*
 * Turns each text change on the card number or PIN field into state updates. It sets the shared
 * touched flag, then runs a digit check. If the text passes, it reports the field as valid to the
 * component's balance state and stores the text. Text that fails is never stored, so the bound
 * field keeps its last accepted value.
 */
package app.payment

import androidx.compose.runtime.MutableState
import app.giftcard.PinEntryFieldUpdate as StateUpdater
import app.common.updateState
import app.giftcard.AccountLoadComponent
import app.validation.isDigitsUpTo

// kind 0 handles the card number field, any other value the PIN field.
class CardPinInputHandler(private val viewModel: AccountLoadComponent, private val touched: MutableState<Boolean>, private val inputState: MutableState<String>, private  val kind : Int) : (String) -> Unit {

    override fun invoke(s: String, ) {

        when(kind) {
            0 -> {
                // Only the first change writes the flag. Later calls see it already set and skip
                // the write.
                if (!touched.value) {
                    updateTouched()
                }
                // Rejected text leaves both the balance state and inputState untouched, so the
                // keystroke is dropped.
                if (isDigitsUpTo( 19, s)) {


                    updateState(
                        viewModel.balanceState,
                        StateUpdater(
                            isValid = true, fieldType = 23

                        )
                    )
                    inputState.value = s
                }
            }
            else -> {
                if (!touched.value) {
                    updateTouched()
                }
                // Mirrors the card branch with a limit of 4 and field type 22.
                if (isDigitsUpTo( 4, s)) {


                    updateState(
                        viewModel.balanceState,
                        StateUpdater(
                            isValid = true, fieldType = 22

                        )
                    )
                    inputState.value = s
                }
            }

        }

    }

    private fun updateTouched() {
        touched.value = true }


}
