/*
 * Holds one group's list of images, where the list and each image may be null. The companion keeps
 * the list serializer that SlasProductImageGroupApiModelSerializer reads at element index 0.
 */
package app.model.serializers2

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class SlasProductImageGroupApiModel(
    @SerialName("images")
    var images: List<SlasProductImageApiModel?>? = null
) {
    companion object {
        // Serializer of the image list, by element index
        @JvmField
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            ListSerializer(MediaSerializers.asNullable(SlasProductImageApiModelSerializer))
        )
    }
}
