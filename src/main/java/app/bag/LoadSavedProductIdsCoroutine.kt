package app.bag

import app.checkout4.CheckoutRepository
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.CoroutineScope

/** Loads the ids of the products saved for later on this device (newest first) into the bag's state. */
class LoadSavedProductIdsCoroutine(private val owner: CartComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val saved = (owner.getCartStore() as CheckoutRepository).session.readFile("SavedProductIdList.json")
        val ids = saved?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()
        owner.cartStateFlow.update { it.copy(saveForLater = SaveForLaterProductList(ids)) }
    }
}
