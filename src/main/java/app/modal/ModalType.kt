package app.modal

/**
 * The modals that a slot navigation activates by kind (app.torrebex.Dependencies): each is the slot's transformer, and
 * activating one makes it the slot's configuration.
 */
enum class ModalType : (Any?) -> Any? {
    OutOfRestaurant,
    HomeUnsupported,
    GenericApiError,
    GenericError,
    GenericContactPreferencesError,
    NonUsUserError,
    OrderNotFound,
    OrderCancelled;

    override fun invoke(current: Any?): Any? = this
}
