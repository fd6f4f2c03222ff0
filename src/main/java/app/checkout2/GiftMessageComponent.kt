/*
 * Keeps a gift-message step's typed text in inputState and its save progress in saveState.
 * saveGiftMessage, also reached through submitGiftMessage, marks the save as in progress, reads
 * the basket and gift item ids from the repository, and hands them to ApplyGiftMessageCoroutine on
 * the component scope. The logger and repository resolve lazily and are exposed, along with the
 * mutable states, for handler code. A separate debug form component holding plain field states is
 * declared alongside.
 */
package app.checkout2

import app.checkout4.CheckoutRepository
import app.component2.ComponentContext
import app.debug.DebugFormConfig
import app.demo.FieldState
import app.logging.Logger
import app.navigation.componentScope
import app.support.updateValue
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GiftMessageComponent(
    val componentContext: ComponentContext,
    val message: String,
    val handler: GiftMessageHandler?
) : ComponentContext by componentContext {
    /**
     * Both lazies use GiftMessageLazyValues, told apart by index: 0 yields the object cast to
     * Logger, and 1 yields the one cast to CheckoutRepository. Each is built once, under a lock,
     * on first read.
     */
    private val dependencyLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, GiftMessageLazyValues(this, 0))
    private val scope: CoroutineScope = componentScope(this)
    private val checkoutRepositoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, GiftMessageLazyValues(this, 1))
    private val inputState = MutableValue(GiftMessageInput(""))

    /**
     * This block runs after the lazies, scope and inputState exist but before saveState is
     * assigned, so the update applied here must not read saveState.
     */
    init {
        inputState.updateValue(GiftMessageInputUpdate(this, 0))
    }

    private val saveState = MutableValue<GiftMessageSaveState>(GiftMessageIdle)
    val saveStatus: Value<GiftMessageSaveState> = saveState
    val input: Value<GiftMessageInput> = inputState

    /** The text box and the save's state, the app's logger and the basket, as the step's handlers reach them. */
    val giftMessageState: MutableValue<GiftMessageState> get() = inputState
    val messageState: MutableValue<GiftMessageSaveState> get() = saveState
    val logger: Logger get() = dependencyLazy.value as Logger
    val checkoutRepository: CheckoutRepository get() = checkoutRepositoryLazy.value as CheckoutRepository

    /** Saves [message] ([saveGiftMessage]), as the step's send action names it. */
    fun submitGiftMessage(message: String) = saveGiftMessage(message)

    /** Leaves the step through what opened it. */
    fun onDismiss() {
        // Does nothing when no handler was given.
        handler?.onDismiss()
    }

    fun saveGiftMessage(giftMessage: String) {
        saveState.update { GiftMessageSaving }
        val basket = (checkoutRepositoryLazy.value as CheckoutRepository).basket.value
        // With no basket, the safe call yields null, and toString turns it into the text "null",
        // so both ids become "null".
        val basketId = basket?.id.toString()
        val giftItemId = (checkoutRepositoryLazy.value as CheckoutRepository).basket.value?.giftItem()?.itemId.toString()
        scope.launch(block = ApplyGiftMessageCoroutine(this, basketId, giftItemId, giftMessage))
    }
}

class DebugFormComponent(
    private val config: DebugFormConfig?,
    componentContext: ComponentContext
) : ComponentContext by componentContext {
    private val nameState = MutableValue(FieldState("", null))
    val name: Value<FieldState> = nameState
    private val emailState = MutableValue(FieldState("test@shop.example", null))
    private val phoneState = MutableValue(FieldState("", null))
    val phone: Value<FieldState> = phoneState
    private val passwordState = MutableValue(FieldState("", null))
    val password: Value<FieldState> = passwordState
    private val statusState = MutableValue(FieldState("Disabled", null))
}
