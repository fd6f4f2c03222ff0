/*
 * Holds a chosen store's id, name and zip code, and is serialized through
 * UserSelectedStoreDetailSerializer as three required strings.
 */
package app.store

import kotlinx.serialization.Serializable

@Serializable(with = UserSelectedStoreDetailSerializer::class)
public data class UserSelectedStoreDetail(
  public val storeId: String,
  public val storeName: String,
  public val zipCode: String,
) {
    public companion object
}
