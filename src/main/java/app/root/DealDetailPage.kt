/*
 * Serializable UI state holding a list of deals and an index into it. childSerializers has null
 * for the Int and a TodayDeal list serializer, matched by position.
 */
package app.root

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import wallet.model.TodayDeal

@Serializable
data class DealDetailPage(
    var index: Int,
    var deals: List<TodayDeal>
) : UiState {
    companion object {
        val childSerializers = arrayOf<KSerializer<*>?>(null, ListSerializer(TodayDeal.serializer()))
    }
}
