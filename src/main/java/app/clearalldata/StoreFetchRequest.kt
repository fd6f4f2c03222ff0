package app.clearalldata

/** The clear-all-data modal's slot change that shows the modal: its config, whatever the slot holds. */
object StoreFetchRequest : (ModalConfig?) -> ModalConfig? {
    override fun invoke(current: ModalConfig?): ModalConfig? = ModalConfig()
}
