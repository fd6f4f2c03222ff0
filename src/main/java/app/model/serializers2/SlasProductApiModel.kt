/*
 * Describes one product as a set of optional fields, each null by default, including nested image
 * groups, prices and promotions. Its companion holds the list serializers that
 * SlasProductApiModelSerializer reads for the two list fields.
 */
package app.model.serializers2

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class SlasProductApiModel(
    @SerialName("id")
    var id: String? = null,

    @SerialName("imageGroups")
    var imageGroups: List<SlasProductImageGroupApiModel?>? = null,

    @SerialName("name")
    var name: String? = null,

    @SerialName("price")
    var price: Double? = null,

    var prices: SlasProductPricesApiModel? = null,
    var productPromotions: List<SlasProductPromotionApiModel?>? = null,
    @SerialName("c_form")
    var cForm: String? = null,
    @SerialName("c_fragranceName")
    var cFragranceName: String? = null,
    @SerialName("c_productType")
    var cProductType: String? = null,
    @SerialName("c_descriptiveName")
    var cDescriptiveName: String? = null,
    @SerialName("c_bvRatingRange")
    var cBvRatingRange: String? = null,
    @SerialName("c_bvReviewCount")
    var cBvReviewCount: String? = null,
) {
    /**
     * The array has one slot per descriptor element, twelve in all, in the order of the
     * serializer's addElement calls. Only slots 1 and 5 are filled, and the serializer
     * dereferences them with !!, so those two must stay non-null.
     */
    companion object {
        // Serializers of the list elements, by element index; null where a plain serializer is used
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(MediaSerializers.asNullable(SlasProductImageGroupApiModelSerializer)),
            null,
            null,
            null,
            ListSerializer(MediaSerializers.asNullable(SlasProductPromotionApiModelSerializer)),
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
