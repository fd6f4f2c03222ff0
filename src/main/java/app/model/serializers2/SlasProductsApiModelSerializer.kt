/*
 * Serializes SlasProductsApiModel by hand, mapping its single optional element, named "data" in
 * the encoded form, to productItem. Decoding loops over element indices, records each index it
 * sees in a bit mask, and builds the model through its no-argument constructor. Encoding writes
 * the element only when it is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.model.serializers2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SlasProductsApiModelSerializer : GeneratedSerializer<SlasProductsApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.loveItList.network.model.response.product.SlasProductsApiModel", this, 1).apply {
            // The encoded key is "data" while the property is productItem; because the element is
            // optional, a missing key yields null instead of an error.
            addElement("data", isOptional = true)
        }

    /**
     * The stored entry is already the list serializer; .nullable marks the element as nullable,
     * which matches the nullable decode and encode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SlasProductsApiModel.childSerializers[0].nullable)

    override fun deserialize(decoder: Decoder): SlasProductsApiModel  = decoder.decodeStructure(descriptor) {
        var productItem: List<SlasProductApiModel?>? = null

        // Bit 0 records whether "data" appeared; with one element, only 0b1 means every field was
        // seen.
        var seen1 = 0
        var done = false
        while (!done) {
            when (val decodeElementIndex = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    // The earlier value is passed back so that a format which meets the key again
                    // can update it.
                    productItem = decodeNullableSerializableElement(descriptor, 0, SlasProductsApiModel.childSerializers[0], productItem)
                    seen1 = seen1 or (1 shl 0)
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        SlasProductsApiModel().apply {
            // When "data" was absent, seen1 is 0 and the local is still null, so the else branch
            // assigns null in that case.
            if (seen1 == 0b1) { // all seen
                this.productItem = productItem
            } else { // some fields are absent
                this.productItem = if((seen1 and 0b1) == 0) null else productItem
            }
        }
    }

    override fun serialize(encoder: Encoder, value: SlasProductsApiModel) {
        encoder.encodeStructure(descriptor) {
            // With a default of null, a null list is skipped unless the encoder requires defaults,
            // for example Json with encodeDefaults enabled.
            if (shouldEncodeElementDefault(descriptor, 0) || value.productItem != null) {
                encodeNullableSerializableElement(descriptor, 0, SlasProductsApiModel.childSerializers[0], value.productItem)
            }
        }
    }
}
