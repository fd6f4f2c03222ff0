/*
 * Serializable UI state holding small offers and an index into them. The companion's
 * childSerializers has null for the index and a SmallOfferSerializer list for offers, by position.
 */
package app.root

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import wallet.model.SmallOffer
import wallet.model.SmallOfferSerializer

@Serializable
data class OffersDetailPage(
    var index: Int,
    var offers: List<SmallOffer>
) : UiState {
    companion object {
        val childSerializers = arrayOf<KSerializer<*>?>(null, ListSerializer(SmallOfferSerializer))
    }
}
