/*
 * Promotion bullet with a title and an optional description text.
 */
package wallet.model

import kotlinx.serialization.Serializable

@Serializable(with = PromoBulletDetailsSerializer::class)
public data class PromoBulletDetails(
    val title: String,
    val descriptionDetails: String?
)
