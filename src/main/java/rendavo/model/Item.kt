/*
 * Serializable holder for one recToken string, which is null when absent.
 */
package rendavo.model

import kotlinx.serialization.Serializable

@Serializable
data class Item(val recToken: String? = null)
