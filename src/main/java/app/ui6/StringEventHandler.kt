/*
 * Routes an edited string to one of the gift message component's state holders, choosing the gift
 * message, name or message state by mode. The text is applied through TextLayoutUtils.update with
 * a StyleUpdateLambda built from it.
 */
package app.ui6

import app.checkout2.GiftMessageComponent
import app.checkout3.StyleUpdateLambda
import app.flow3.ObservableValue
import app.support.TextLayoutUtils

class StringEventHandler(
    private val giftMessageComponent: GiftMessageComponent,
    private val mode: Int
) : Function1<Any?, Unit> {
    @Override
    override fun invoke(v: Any?): Unit {
        var text = v as String
        val gMC: GiftMessageComponent = giftMessageComponent
        when (mode) {
            0 -> {
                TextLayoutUtils.update(gMC.giftMessageState, StyleUpdateLambda(text, 21))
                return Unit
            }
            1 -> {
                TextLayoutUtils.update(gMC.nameState, StyleUpdateLambda(text, 20))
                return Unit
            }
            else -> {
                // Only this branch casts its state, so messageState must be an ObservableValue at
                // runtime or the cast throws.
                TextLayoutUtils.update(gMC.messageState as ObservableValue, StyleUpdateLambda(text, 22))
                return Unit
            }
        }
    }
}
