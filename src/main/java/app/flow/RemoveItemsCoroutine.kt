/*
 * Removes pending ids one at a time through the wrapper, taking certificate ids from userState
 * first and gift card ids from giftIds only when there are none. Each success writes the shortened
 * list back and reports true. The first failure reports false and stops, calling onFinished unless
 * shouldLaunchBrowser is set.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope

/**
 * Removes the pending gift certificates, or the gift card basket items when there are none, reporting each
 * result to [onComplete].
 */
public class RemoveItemsCoroutine(
    private val rootComponentWrapper: RootComponentWrapper,
    private val onComplete: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    public override suspend fun invoke(scope: CoroutineScope) {
        val certificateIds: List<String> = rootComponentWrapper.userState.value
        val giftCardIds: List<String> = rootComponentWrapper.giftIds.value
        // CleanupCallback kind 1 writes userState, and kind 2 falls to its other branch, which
        // writes giftIds, so each list is updated in the same state it was read from.
        val (ids, remove, update) = if (certificateIds.isNotEmpty()) {
            Triple(certificateIds, rootComponentWrapper::removeGiftCertificateById, CleanupCallback(rootComponentWrapper, 1))
        } else if (giftCardIds.isNotEmpty()) {
            Triple(giftCardIds, rootComponentWrapper::removeGiftCardBasketItem, CleanupCallback(rootComponentWrapper, 2))
        } else {
            onComplete.invoke(true)
            return
        }
        // The list shrinks by one id per success: with ids [a, b], removing a publishes [b] and
        // removing b publishes [], followed by a final true at the end.
        var remaining: List<String> = ids
        for (id in ids) {
            val removed: Boolean = remove(id)
            if (removed) {
                remaining = remaining.filter { it != id }
                update.invoke(remaining)
                onComplete.invoke(true)
            } else if (rootComponentWrapper.shouldLaunchBrowser) {
                onComplete.invoke(false)
                return
            } else {
                onComplete.invoke(false)
                rootComponentWrapper.onFinished()
                return
            }
        }
        onComplete.invoke(true)
    }
}
