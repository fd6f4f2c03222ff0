/*
 * Recomputes the selected card position as a suspend step. It looks up the selected payment id in
 * the shared card list and writes the matching position into the index state.
 */
package app.account

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.checkout2.CreditCardOption
import app.checkout2.SelectedPaymentId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class SelectedIndexUpdater(
    private val result: Ref.ObjectRef<List<CreditCardOption>>,
    private val selectedState: MutableState<SelectedPaymentId>,
    private val selectedIndex: MutableIntState
) : suspend (CoroutineScope) -> Unit {

    /**
     * Matching is on the card token and takes the first match if several cards share it; an empty
     * list also gives -1.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // -1 when no card matches the selected payment id
        selectedIndex.intValue = result.element.indexOfFirst { creditCardOption ->
            creditCardOption.paymentInstrument.paymentCardData.creditCardToken == selectedState.value.id
        }
    }

}
