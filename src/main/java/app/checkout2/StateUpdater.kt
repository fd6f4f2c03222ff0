/*
 * Function object that opens the suggested-address bottom sheet with the given address; mode 0
 * expects a State and also clears loading, any other mode expects an AddressSuggestionState, and a
 * mismatch throws ClassCastException.
 */
package app.checkout2

import shipping.SuggestedAddress

class StateUpdater(private val config: SuggestedAddress, private val mode: Int) : (Any?) -> Any? {
    override operator fun invoke(state: Any?): Any? {
        return when (mode) {
            0 -> (state as State).copy(isLoading = false, showSuggestedAddressBottomSheet = true, suggestedAddressFormatted = config.formattedAddress, suggestedAddressFromAPI = config, hasSuggestedAddress = true)
            else -> (state as AddressSuggestionState).copy(showSuggestedAddressBottomSheet = true, suggestedAddressFormatted = config.formattedAddress, suggestedAddressFromAPI = config)
        }
    }
}
