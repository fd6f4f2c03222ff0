/*
 * Holds a uid, a category id and a search flag; PlpConfigSerializer encodes it.
 */
package shop

import kotlinx.serialization.Serializable

@Serializable(with = PlpConfigSerializer::class)
data class PlpConfig(
    val uid: String,
    val categoryId: String,
    val isFromSearch: Boolean = false
) : Config
