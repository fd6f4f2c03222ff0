/*
 * Success state holding the found stores; the list and its entries may be null.
 */
package shop

data class StoreLocatorSuccess(val stores: List<Any?>?) : StoreLocatorUiState()
