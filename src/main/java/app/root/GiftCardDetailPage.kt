/*
 * Serializable UI state holding gift cards and an index into them. Its childSerializers pairs null
 * with the Int and a GiftCardSerializer list with the list, by position.
 */
package app.root

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import wallet.model.GiftCard
import wallet.model.GiftCardSerializer

@Serializable
data class GiftCardDetailPage(
    var index: Int,
    var giftCards: List<GiftCard>
) : UiState {
    companion object {
        val childSerializers = arrayOf<KSerializer<*>?>(null, ListSerializer(GiftCardSerializer))
    }
}
