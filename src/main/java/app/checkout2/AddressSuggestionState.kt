package app.checkout2

import address.AddressChoice
import shipping.SuggestedAddress

/**
 * The address check's suggestion sheet: whether it shows, the address the service suggests (as it gave it and
 * formatted) and which address the shopper keeps (none yet at first).
 */
data class AddressSuggestionState(
    val showSuggestedAddressBottomSheet: Boolean = false,
    val suggestedAddressFormatted: String = "",
    val suggestedAddressFromAPI: SuggestedAddress = SuggestedAddress(),
    val selection: AddressChoice? = null,
)
