/*
 * Models a response holding a nullable list of possibly null products; the custom serializer reads
 * and writes it and uses childSerializers for the list element.
 */
package app.model.serializers2

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

@Serializable(with = SlasProductsApiModelSerializer::class)
data class SlasProductsApiModel(
    var productItem: List<SlasProductApiModel?>? = null
) {
    companion object {
        // serializers of the elements, indexed like the descriptor's elements
        @JvmField
        val childSerializers = arrayOf(ListSerializer(SlasProductApiModelSerializer.nullable))
    }
}
