/*
 * Keeps a comma-separated list of saved product ids in the session file, newest first, and then
 * launches a reload of the saved ids. The class wraps the same call so it can be launched as a
 * coroutine block.
 */
package app.bag

import app.checkout4.CheckoutRepository
import kotlinx.coroutines.launch

internal suspend fun CartComponent.saveProductId(productId: String) {
    val checkoutRepo = getCartStore() as CheckoutRepository
    val list = ArrayList<String>()
    val content = checkoutRepo.session.readFile("SavedProductIdList.json")
    if (content != null) {
        list.addAll(content.split(","))
    }
    // An id already in the list is neither moved nor rewritten, but the reload still launches.
    if (!list.contains(productId)) {
        list.add(0, productId)
        checkoutRepo.session.writeFile(
                "SavedProductIdList.json",
                list.joinToString(",")
        )
    }
    coroutineScope.launch(
        block = LoadSavedProductIdsCoroutine(this@saveProductId)
    )
}

/** [saveProductId] as the coroutine that the bag line's save for later launches. */
class SaveProductIdContinuation(
    private val owner: CartComponent,
    private val productId: String,
    completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = owner.saveProductId(productId)
}
