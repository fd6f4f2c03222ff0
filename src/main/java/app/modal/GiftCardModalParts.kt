package app.modal

/** The remove-gift-card modal's error modal: the modals' delegate in its something-went-wrong mode (1). */
typealias ErrorModalComponent = ModeComponentDelegate

/** The outcome of a gift card removal: none yet, removed, or refused. */
enum class DismissState { NONE, COMPLETED, FAILED }

/** The child that a modal slot shows. */
enum class ModalChild { GIFT_CARD_MODAL }

/** The back press of a modal, by kind: 0 closes the remove-gift-card modal without its error modal. */
class BackNavigationHandler(private val owner: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) (owner as GiftCardModalComponent).closeModal(false)
    }
}
