/*
 * Loads the bottom navigation through the store's BottomNavRepository, then publishes that
 * repository's current state value as a SampleQuerySuccess.
 */
package app.demo

import app.home.nav.BottomNavRepository

class StateListPublisher(private val store: PrivacyLegalStore) {

    suspend fun publish() {
        (store.cartState.value as BottomNavRepository).loadBottomNavigation()
        store.stateChannel.value = SampleQuerySuccess(
            (store.cartState.value as BottomNavRepository).state.value as List<LeadTimeOption>
        )
    }
}
