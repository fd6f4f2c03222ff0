/*
 * Feeds values from the root component's flows into its state holders. One collector class
 * switches on kind: loyalty member data goes to the wallet points balance, auth states go to
 * collectState, a pair of counts goes to the loading badge, and a basket goes to the cart count on
 * the tab selection. Four job classes each collect one owner flow with the matching kind and
 * suspend for as long as that collection runs.
 */
package app.navigation2

import app.account3.LoyaltyMember
import app.auth.model.AuthState
import app.basket.model.Basket
import app.checkout4.CheckoutRepository
import app.ui.root.HttpStatusException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class StateFlowCollector(val kind: Int, val owner: AppRootComponent) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> owner.walletState.updateState { it.withLoyaltyMember((value as LoyaltyMember).toPointsBalance()) }
            1 -> collectState(owner, value as AuthState)
            2 -> {
                // Both pair members must be Numbers; a pair (2, 3) gives a badge flag of true
                // because the sum is 5.
                val counts = value as Pair<*, *>
                owner.isLoading.updateState(
                    CounterUpdater(0, (counts.first as Number).toInt(), (counts.second as Number).toInt())
                )
            }
            else -> {
                val basket = value as Basket?
                var itemCount = 0
                // A null basket or item list leaves the count at 0, which still resets the cart
                // badge. Items of quantity 1 and 2, plus one bonus line of quantity 1, give a
                // count of 4.
                basket?.items?.forEach { item ->
                    // Bonus lines without a quantity count as zero
                    itemCount += item.quantity + item.bonusLineItems.sumOf { it.quantity ?: 0 }
                }
                owner.tabSelection.updateState { it.copy(cartCount = itemCount) }
            }
        }
    }
}

class StoreObserverJob(val owner: AppRootComponent) {

    suspend operator fun invoke(scope: CoroutineScope) {
        owner.loyaltyMember.value.memberFlow
            .collect(StateFlowCollector(0, owner))
    }
}

class ResultAwaitJob(val owner: AppRootComponent) {

    suspend operator fun invoke(scope: CoroutineScope) {
        owner.navigationState.value.isAuthenticated.collect(
            StateFlowCollector(
                1,
                owner
            )
        )
        // This runs only after collection returns normally, and then the job ends by throwing code
        // 19.
        throw HttpStatusException(19)
    }
}

class EventCollectJob(val owner: AppRootComponent) {

    suspend operator fun invoke(scope: CoroutineScope) {
        owner.cachedRoot.collect(StateFlowCollector(2, owner))
    }
}

class ActionCollectJob(val owner: AppRootComponent) {

    suspend operator fun invoke(scope: CoroutineScope) {
        (owner.giftCardState.value as CheckoutRepository).basketFlow.collect(StateFlowCollector(3, owner))
    }
}
