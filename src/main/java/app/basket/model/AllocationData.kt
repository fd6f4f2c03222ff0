/*
 * Holds nullable allocation error items and a timestamp, which AllocationDataSerializer reads and
 * writes using the table below.
 */
package app.basket.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = AllocationDataSerializer::class)
data class AllocationData(
    val errorItems: List<AllocationErrorItem>?,
    val timestamp: String?
) {
    companion object {
        /**
         * Indexed by descriptor element order; index 1 is null because timestamp uses
         * String.serializer() directly.
         */
        val serializers: Array<KSerializer<*>?> = arrayOf(
            /* errorItems = */ ListSerializer(AllocationErrorItemSerializer),
            /* timestamp = */ null
        )
    }
}
