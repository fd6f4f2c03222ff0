package app.checkout2

import app.support.TextLayoutUtils

class TextInputLambda(
    val viewModel: GiftMessageComponent,
    val kind: Int,
) : (Any) -> Any {

    /**
     * Kind 0 rebuilds the text box from the step's given message; any other kind treats the argument as
     * typed text.
     */
    override fun invoke(p1: Any): Any {
        return when (kind) {
            // Rebuilds the input state from the component's message.
            0 -> {
                p1 as GiftMessageState
                GiftMessageState(viewModel.message)
            }
            else -> {
                val enteredText = p1 as String
                // The typed text replaces the text box's content.
                TextLayoutUtils.updateState(viewModel.giftMessageState) { state: Any? ->
                    (state as GiftMessageState).copy(textInputBoxData = enteredText)
                }
                Unit
            }
        }
    }
}
