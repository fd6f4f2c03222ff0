/*
 * Holds the gift-card loading screen's dependencies and state: the repository used to load a card,
 * the callback run after a load succeeds, one observable PinEntryState that the form handlers and
 * CardPaymentErrorHandler both update, and an error modal child.
 */
package app.giftcard

import app.component.base.ScreenTracker as BaseComponent

import kotlinx.coroutines.CoroutineScope

import app.modal.ErrorModalComponent

import app.component2.ComponentContext as AppComponentContext

import com.arkivanov.decompose.value.Value

import com.arkivanov.decompose.childContext

import com.arkivanov.decompose.value.MutableValue

import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope

class AccountLoadComponent(
    val componentContext: AppComponentContext,
    val repository: GiftCardRepository,
    val onGiftCardLoaded: () -> Unit,
) : BaseComponent(componentContext, "load gc", "account"), AppComponentContext by componentContext {

    val scope: CoroutineScope = coroutineScope()
    /**
     * Typed as a read-only Value but created as a MutableValue, so writers cast it back before
     * calling update; it starts valid, idle and without a message.
     */
    val mutableState: Value<PinEntryState> = MutableValue(
        PinEntryState(
            cardNumberIsValid = true,
            pinIsValid = true,
            isLoading = false,
            isFormValid = true,
            errorMessage = null
        )
    )
    val state: Value<PinEntryState> = this.mutableState

    /** The same holder, under the name that the form's field handlers (app.payment) update. */
    val balanceState: Value<PinEntryState> get() = mutableState
    val errorModal: ErrorModalComponent = ErrorModalComponent(
        childContext("Generic API Error Modal", null),
        1,
    )
}
