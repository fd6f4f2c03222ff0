/*
 * Holds the hits of a product search; the list and each entry in it may be null, and
 * SlasProductSearchApiModelSerializer converts the model.
 */
package app.productsearch.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

@Serializable(with = SlasProductSearchApiModelSerializer::class)
data class SlasProductSearchApiModel(
    val hits: List<SlasLoveItListItemApiModel?>?
) {
    companion object {
        // Element serializers shared with the serializer, indexed by property position
        val childSerializers = arrayOf(
            ListSerializer(SlasLoveItListItemApiModelSerializer.nullable)
        )
    }
}
