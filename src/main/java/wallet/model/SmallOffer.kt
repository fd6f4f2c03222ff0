/*
 * Offer record with optional texts, an icon type, an expiration instant and details, serialized by
 * SmallOfferSerializer. As a SettingsBase it reports unreadId as its type name.
 */
package wallet.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable(with = SmallOfferSerializer::class)
public data class SmallOffer(
    val unreadId: String,
    val pinkTitle: String?,
    val iconType: IconType,
    val headline: String?,
    val expiration: Instant,
    val descriptionText: String?,
    val details: SmallOfferDetails,
) : SettingsBase() {

    override fun typeName(): String = unreadId
}
