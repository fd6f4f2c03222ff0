package app.checkout2

import app.basket.model.Basket
import app.basket.model.BasketItem
import app.checkout4.CheckoutRepository
import app.store.Left
import app.store.Right
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.CoroutineScope

/** Told of the gift message step's outcome by the step that opened it; the step only holds it. */
interface GiftMessageHandler

/** The gift message as typed. */
data class GiftMessageInput(val text: String)

/** The gift message step's input updates: kind 0 starts it at the step's given [GiftMessageComponent.message]. */
class GiftMessageInputUpdate(private val owner: GiftMessageComponent, private val kind: Int) : (GiftMessageInput) -> GiftMessageInput {
    override fun invoke(input: GiftMessageInput): GiftMessageInput = when (kind) {
        0 -> input.copy(text = owner.message)
        else -> input
    }
}

/** Where the save of the gift message stands. */
sealed class GiftMessageSaveState
object GiftMessageIdle : GiftMessageSaveState()
object GiftMessageSaving : GiftMessageSaveState()
/** The basket took the message. */
object GiftMessageSaved : GiftMessageSaveState()
/** The basket refused it, with the service's error. */
data class GiftMessageSaveFailed(val error: Any?) : GiftMessageSaveState()

/** The gift message step's lazy services: kind 0 the logger, else the basket ([ServiceLookup2] by its other name). */
typealias GiftMessageLazyValues = ServiceLookup2

/** The basket's id, as the gift message step names it. */
internal val Basket.id: String get() = basketId

/** The line that carries the order's gift message: the basket's first. */
internal fun Basket.giftItem(): BasketItem? = basketItems.firstOrNull()

/** Sends the gift [message] for the basket's line [giftItemId], then sets the step's save state from the answer. */
class ApplyGiftMessageCoroutine(
    private val component: GiftMessageComponent,
    private val basketId: String,
    private val giftItemId: String,
    private val message: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = component.sessionConfig.koin.get<CheckoutRepository>()
        val state = when (val result = repository.updateGiftMessage(basketId, giftItemId, message)) {
            is Right -> GiftMessageSaved
            is Left -> GiftMessageSaveFailed(result.value)
        }
        component.saveState.update { state }
    }
}
