package app.checkout2

import app.basket.model.Basket
import app.basket.model.BasketItem
import api.model.ApiError
import kotlinx.coroutines.CoroutineScope

/** What opened the gift message step: told when the step is dismissed. */
fun interface GiftMessageHandler {
    fun onDismiss()
}

/** The gift message text field's content, as the step's screen holds it. */
data class ContentComponentItemAdapter(val message: String)

/** The gift message as typed: the step's text box ([GiftMessageState] by the name the step gives it). */
typealias GiftMessageInput = GiftMessageState

/** The gift message step's input updates: kind 0 starts it at the step's given [GiftMessageComponent.message]. */
class GiftMessageInputUpdate(private val owner: GiftMessageComponent, private val kind: Int) : (GiftMessageInput) -> GiftMessageInput {
    override fun invoke(input: GiftMessageInput): GiftMessageInput = when (kind) {
        0 -> input.copy(textInputBoxData = owner.message)
        else -> input
    }
}

/** Where the save of the gift message stands. */
sealed class GiftMessageSaveState
object GiftMessageIdle : GiftMessageSaveState()
object GiftMessageSaving : GiftMessageSaveState()
/** The basket took the message. */
class Success : GiftMessageSaveState()
/** The basket refused it, with the service's error. */
data class GiftMessageError(val error: ApiError) : GiftMessageSaveState()

/** The gift message step's lazy services: kind 0 the app's logger, else the basket ([ServiceLookup2] by its other name). */
typealias GiftMessageLazyValues = ServiceLookup2

/** The basket's id, as the gift message step names it. */
internal val Basket.id: String get() = basketId

/** The line that carries the order's gift message: the basket's first. */
internal fun Basket.giftItem(): BasketItem? = basketItems.firstOrNull()

/** Sends the gift [message] for the basket's line [giftItemId] ([giftCardMessageCoroutine]). */
class ApplyGiftMessageCoroutine(
    private val component: GiftMessageComponent,
    private val basketId: String,
    private val giftItemId: String,
    private val message: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = giftCardMessageCoroutine(component, basketId, giftItemId, message)
}
