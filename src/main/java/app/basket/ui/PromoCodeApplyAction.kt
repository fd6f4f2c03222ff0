/*
 * Applies a promo code when the code feature is enabled: invoking the object switches the cart to
 * a loading state, then launches the apply coroutine on the component's scope. The completion
 * handler it passes updates the shared code, error and dialog states.
 */
package app.basket.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.bag.ApplyPromoCoroutine
import app.bag.CartComponent
import app.bag.FeatureState
import app.bag.PromoCodeLoading
import app.bag.PromoCodeStatus
import app.flow.update
import kotlinx.coroutines.launch

class PromoCodeApplyAction(
    val viewModel: CartComponent,
    val code: String,
    val codeStatus: State<FeatureState>,
    val promoCodeState: MutableState<String>,
    val onResult: (PromoCodeStatus) -> Unit,
    val fallbackCode: String,
    val errorState: MutableState<Boolean>,
    val dialogState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Any status other than ENABLED makes the call do nothing, not even the loading update.
        if (codeStatus.value == FeatureState.ENABLED) {
            val promoCode = promoCodeState.value
            // This constructor selects kind 2, so promoCodeState gets the applied code, errorState
            // the error flag and dialogState any rejection message.
            val onComplete = PromoCodeLambda(onResult, fallbackCode, promoCodeState, errorState, dialogState)
            viewModel.meltaToFlow.update {
                PromoCodeLoading
            }
            viewModel.coroutineScope.launch(
                block = ApplyPromoCoroutine(viewModel, code, promoCode, onComplete, null)
            )
        }
    }
}
