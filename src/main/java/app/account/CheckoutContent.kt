/*
 * Draws the checkout screen from caller-owned states and reacts to the payment-instrument and API
 * result states around it. Each composition first copies a loaded instrument list into the shared
 * ref. It then reads every state value and passes them to CheckoutScreen, along with an
 * ActionHandler that writes errorMessage and errorState. After the screen it handles the API
 * result: a blocking loader while loading, an error event followed by a reset to idle, or a
 * success callback on the model.
 */
package app.account

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.checkout2.CheckoutResult
import app.checkout2.CheckoutRootComponent
import app.checkout2.CreditCardOption
import app.checkout2.ErrorState2
import app.checkout2.GiftCertificateResult
import app.checkout2.IdleResult
import app.checkout2.LoadingResult
import app.checkout2.PaymentInstrumentsIdle
import app.checkout2.PaymentInstrumentsLoaded
import app.checkout2.PaymentInstrumentsLoading
import app.checkout2.PaymentInstrumentsState
import app.checkout2.SiteConfigVisibility
import app.compose3.OverlayVisibility
import app.snackbar.AppStrings
import com.dorsazo.bbw.ui.nativeCommerce.components.ShowEvent
import app.support.LoadingIndicator
import com.dorsazo.bbw.ui.nativeCommerce.components.VisibilityState
import kotlin.jvm.internal.Ref

class CheckoutContent(
    private val card: MutableState<PaymentInstrumentsState>,
    private val result: Ref.ObjectRef<List<CreditCardOption>>,
    private val modifier: Modifier,
    private val model: CheckoutRootComponent,
    private val selectedIndex: MutableIntState,
    private val errorMessage: MutableState<String>,
    private val errorState: MutableState<Pair<VisibilityState, Int>>,
    private val tabIndex: MutableState<List<*>>,
    private val text: MutableState<OverlayVisibility>,
    private val t: MutableState<SiteConfigVisibility>,
    private val show: MutableState<SiteConfigVisibility>,
    private val apiState: MutableState<CheckoutResult>
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        // In the Loaded case the list is stored in the shared ref, so the last loaded list stays
        // available while later states are idle or loading, and any other holder of the same ref
        // sees it.
        when (val state = card.value) {
            is PaymentInstrumentsIdle -> {}
            is PaymentInstrumentsLoading -> LoadingIndicator()
            is PaymentInstrumentsLoaded -> result.element = state.paymentInstruments
        }
        val defaultMessage = AppStrings.get().getDefaultErrorMessage()
        val invalidInput = AppStrings.get().getInvalidInput()
        // This is read after the state switch above, so a list loaded in this composition is the
        // one passed to the screen.
        val cards = result.element
        val paymentInstrumentsState = card.value
        // True only when the state is loaded and no instrument has isNewlyAddedCard set; while
        // idle or loading it is false.
        val hasNewCard = paymentInstrumentsState is PaymentInstrumentsLoaded && paymentInstrumentsState.paymentInstruments
            .none { it.isNewlyAddedCard }
        val selectedIndexValue = selectedIndex.intValue
        // Remembered against the invalid-input text, so the same handler instance is reused until
        // that string changes; that text is the fallback shown when a success event carries none.
        val onAction = remember(invalidInput) { ActionHandler(invalidInput, errorMessage, errorState) }
        val tabIndexValue = tabIndex.value
        val textValue = text.value
        val tValue = t.value
        val showValue = show.value

        CheckoutScreen(
            modifier, padding, model, cards, hasNewCard,
            selectedIndexValue, onAction, tabIndexValue, textValue, tValue, showValue
        )

        when (val apiResult = apiState.value) {
            IdleResult -> {}
            LoadingResult -> {
                // Full-screen overlay that swallows touches while the request runs
                Box(modifier = Modifier.fillMaxSize().pointerInput(Unit) { detectTapGestures { } }) {
                    LoadingIndicator()
                }
            }
            is ErrorState2 -> {
                // Hides the overlay and raises an error event with the invalid-input text; the
                // nanoTime stamp makes a repeated error a new state value.
                text.value = OverlayVisibility.HIDDEN
                errorMessage.value = AppStrings.get().getInvalidInput()
                errorState.value = Pair(VisibilityState(ShowEvent.ERROR), System.nanoTime().toInt())
                // Resetting to idle keeps this branch from firing again on the next recomposition.
                apiState.value = IdleResult
            }
            is GiftCertificateResult -> {
                text.value = OverlayVisibility.HIDDEN
                // Only the values Remove and Add notify the model; any other value just hides the
                // overlay.
                when (apiResult.value) {
                    "Remove" -> model.onCardRemoved(
                        ShowEvent.SUCCESS,
                        AppStrings.get().getRemovePaymentSuccess()
                    )
                    "Add" -> model.onCardRemoved(ShowEvent.SUCCESS, defaultMessage)
                }
            }
        }
    }
}
