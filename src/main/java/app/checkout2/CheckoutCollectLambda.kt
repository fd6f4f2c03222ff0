/*
 * Runs the owner's collectCheckoutState and, only after that suspend call returns, collectStates;
 * the scope argument is ignored.
 */
package app.checkout2

import kotlinx.coroutines.CoroutineScope

internal class CheckoutCollectLambda(
    private val owner: CheckoutRootComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        this.owner.collectCheckoutState()
        this.owner.collectStates()
    }
}
