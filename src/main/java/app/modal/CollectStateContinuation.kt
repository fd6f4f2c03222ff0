/*
 * Collects the rewards repository's state flow and resyncs offers and rewards whenever it emits
 * true; false and null are ignored.
 */
package app.modal

import app.demo.RootComponent
import app.network.RewardsRepository

internal suspend fun RootComponent.collectStateContinuation() {
    (this.noInternetModal.value as RewardsRepository).offersAndRewardsStateAlias.collect { hasRewards: Boolean? ->
        if (hasRewards == true) {
            this.syncOffersAndRewards(isTransactionComplete = false)
        }
    }
}
