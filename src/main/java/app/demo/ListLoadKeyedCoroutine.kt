/*
 * Builds a coroutine that marks the store as not loading, searches one fixed zipcode with a fixed
 * second key, then posts the results.
 */
package app.demo

import com.arkivanov.decompose.value.update
import kotlinx.coroutines.CoroutineScope

internal fun PrivacyLegalStore.listLoadKeyedCoroutine(): suspend CoroutineScope.() -> Unit = {
    stateChannel.update { NotLoadingState() }
    val orders = storeLocatorRepository.searchByZipcode("43219", "026565992")
    postItems(orders)
}
