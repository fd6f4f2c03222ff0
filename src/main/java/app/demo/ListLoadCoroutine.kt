/*
 * Builds a coroutine that marks the store as not loading, searches one fixed zipcode, then posts
 * the results.
 */
package app.demo

import com.arkivanov.decompose.value.update
import kotlinx.coroutines.CoroutineScope

internal fun PrivacyLegalStore.listLoadCoroutine(): suspend CoroutineScope.() -> Unit = {
    stateChannel.update { NotLoadingState() }
    val orders = storeLocatorRepository.searchByZipcode("43219", null)
    postItems(orders)
}
