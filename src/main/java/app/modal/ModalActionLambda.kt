package app.modal

/** The completion callback of a modal's activation (new and old configuration), by kind: nothing runs after it. */
class ModalActionLambda(val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) = Unit
}
