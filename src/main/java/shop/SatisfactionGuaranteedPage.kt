/*
 * Navigation config whose title must be present in decoded input despite its empty default.
 */
package shop

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
internal data class SatisfactionGuaranteedPage(@Required val title: String = "") : ShopNavigationConfig
