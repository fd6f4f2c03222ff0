/*
 * Drives the gift card modal. validateCardNumber asks the rewards repository to remove the card
 * and records COMPLETED or FAILED in dismissState. closeModal then resets that state and loading,
 * dismisses the slot, and either starts the error modal observing or calls onDismissed. The
 * companion continuation sets isLoading before validation, so loading stays true until closeModal
 * clears it.
 */
package app.modal

import app.component2.ComponentContext
import app.network.RewardsRepository
import app.lifecycle.scopeFor
import app.support.StateFlows
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.SlotNavigation as SavedStateStore
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss

class GiftCardModalComponent(
    private val componentContext: ComponentContext
) : ComponentContext by componentContext {
    private val queue = SavedStateStore<RemoveGiftCardComponent.ModalConfig>()
    /**
     * The repository is resolved on the first validation only and reused after that, with the
     * first access synchronized.
     */
    private val cardValidatorLazy = kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED) { componentContext.sessionConfig.registry.resolve<RewardsRepository>() }
    internal var cardNumber: String? = null
    private val scope = scopeFor(this)
    internal val isLoading = StateFlows.create(false)
    val loading = isLoading
    private val dismissStateSource = StateFlows.create(DismissState.NONE)
    val dismissState = dismissStateSource

    private val errorModal = ErrorModalComponent(childContext("Something Went Wrong Modal", null), 1)
    /**
     * Every saved config maps to GIFT_CARD_MODAL, so the slot only records whether the modal is
     * shown.
     */
    private val _modalConfig = childSlot(
        source = queue,
        serializer = RemoveGiftCardComponent.ModalConfig.serializer(),
        handleBackButton = true,
        childFactory = { _, _ -> ModalChild.GIFT_CARD_MODAL }
    )

    var onDismissed: () -> Unit = {}

    fun closeModal(callErrorModal: Boolean) {
        dismissStateSource.value = DismissState.NONE
        isLoading.value = false
        queue.dismiss()
        // onDismissed runs only on the non-error path, so the error modal replaces the normal
        // dismissal callback.
        if (callErrorModal) {
            errorModal.startObserving()
        } else {
            onDismissed()
        }
    }

    internal suspend fun validateCardNumber(cardNumber: String) {
        val isGiftCardValid = cardValidatorLazy.value.removeGiftCard(cardNumber)
        // A false result from removeGiftCard becomes FAILED, never an exception.
        dismissStateSource.value = if (isGiftCardValid) {
            DismissState.COMPLETED
        } else {
            DismissState.FAILED
        }
    }

    private val onBack = BackNavigationHandler(this, 0)
}
