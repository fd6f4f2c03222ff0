/*
 * Response model wrapping a nullable list of store items, serialized by SlasStoreSerializer.
 */
package app.store3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import app.support.MediaSerializers

@Serializable(with = SlasStoreSerializer::class)
class SlasStoreApiModel {
    companion object {
        /**
         * One entry, at index 0, used by SlasStoreSerializer for its list element: a
         * ListSerializer whose items go through SlasStoreItemSerializer.
         */
        @JvmField
        val childSerializers: Array<KSerializer<*>> =
            arrayOf(
                ListSerializer(
                    MediaSerializers.asNullable(
                        SlasStoreItemSerializer
                    )
                )
            )
    }

    /**
     * Null both when the element is absent and when it is an explicit null.
     */
    var storeItems: List<StoreItemModel?>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlasStoreApiModel) return false

        if (storeItems != other.storeItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = storeItems?.hashCode() ?: 0
        return result
    }

    override fun toString(): String =
        "SlasStoreApiModel(" +
                "storeItems=${storeItems})"
}
