package app.checkout2

import app.basket.model.Address
import app.basket.model.AddressData
import app.checkout4.CheckoutRepository
import app.component2.ComponentContext
import app.modal.ShippingAddressModel
import app.store.Left
import app.store.Right
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import request.AddressInput

/** A step's data not loaded (its load failed: the step offers a retry), and loading ([ShippingAddressComponent.uiState]). */
object IdleState : CheckoutEffect()

object LoadingState : CheckoutEffect()

/**
 * The checkout's shipping address step for a member ([LoyaltyShippingAddress]): their saved addresses
 * ([AddressesLoaded], read from their profile as the step starts; [IdleState] when that fails). An address chosen
 * on its cards (sent on [addressUpdates]) is where the basket ships; then the step is done ([onComplete]).
 */
class ShippingAddressComponent(
    componentContext: ComponentContext,
    val onClose: () -> Unit,
    val onComplete: () -> Unit,
) : ComponentContext by componentContext {
    internal val checkoutRepository: CheckoutRepository get() = sessionConfig.koin.get()

    val uiState = MutableValue<CheckoutEffect>(LoadingState)

    /** The address check's suggestion for the chosen address (none shown at first). */
    val addressState = MutableStateFlow(AddressSuggestionState())

    /** True while a chosen address is saved to the basket. */
    val isProcessing = MutableValue(false)

    /** The addresses chosen on the step's cards. */
    val addressUpdates = Channel<AddressInput>(Channel.UNLIMITED)

    private val scope = coroutineScope()

    init {
        scope.launch { fetchAddresses() }
        scope.launch { for (address in addressUpdates) saveAddress(address) }
    }

    fun onBackClicked() = onClose()

    /** Has the basket service check the address that the basket ships to; whether it took it. */
    suspend fun validateAddress(): Boolean = checkoutRepository.verifyAddress() is Right

    /** Runs a follow-up of the step ([app.common.DeferredAction]). */
    fun onAction(action: () -> Unit) = action()

    fun retryInitialLoad() {
        uiState.value = LoadingState
        scope.launch { fetchAddresses() }
    }

    internal suspend fun fetchAddresses() {
        uiState.value = when (val profile = checkoutRepository.getCustomerProfile()) {
            is Right -> AddressesLoaded(profile.value?.addresses.orEmpty().map { it.toModel() })
            is Left -> IdleState
        }
    }

    internal suspend fun saveAddress(address: AddressInput) {
        isProcessing.value = true
        val saved = checkoutRepository.saveAddress(
            AddressData(address.address1, address.address2, address.city, address.countryCode, address.firstName,
                address.lastName, address.phone, address.postalCode, address.stateCode),
        )
        isProcessing.value = false
        if (saved is Right) onComplete()
    }

    private fun Address.toModel() =
        ShippingAddressModel(firstName, lastName, "", phone, address1, address2, countryCode, city, postalCode, stateCode, preferred)
}
