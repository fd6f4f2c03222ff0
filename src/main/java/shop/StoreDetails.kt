/*
 * Store name and id, either of which may be absent.
 */
package shop

data class StoreDetails(
    val storeName: String?,
    val storeId: String?,
)
