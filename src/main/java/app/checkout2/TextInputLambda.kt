package app.checkout2

import app.auth.TextUpdater
import app.support.TextLayoutUtils

class TextInputLambda(
    val viewModel: GiftMessageComponent,
    val kind: Int,
) : (Any) -> Any {

    /**
     * Kind 0 rebuilds an adapter from the stored input text; any other kind treats the argument as
     * typed text.
     */
    override fun invoke(p1: Any): Any {
        return when (kind) {
            // Rebuilds the input state from the component's text input data.
            0 -> {
                p1 as ContentComponentItemAdapter
                // Casting textInputBoxData to String throws if it is null.
                ContentComponentItemAdapter(viewModel.textInputBoxData as String)
            }
            else -> {
                val enteredText = p1 as String
                // The 24 is passed along with the typed text to the state updater.
                TextLayoutUtils.updateState(viewModel.giftMessageState, TextUpdater(enteredText, 24))
                Unit
            }
        }
    }
}
