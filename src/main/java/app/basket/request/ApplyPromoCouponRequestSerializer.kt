/*
 * Converts ApplyPromoCouponRequest to and from a one-element structure whose only element, code,
 * is required. The descriptor fixes that element's index and name. deserialize walks the indices
 * the decoder reports, records presence in a bit mask and checks the mask before building the
 * object. serialize writes the single string between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ApplyPromoCouponRequestSerializer : GeneratedSerializer<ApplyPromoCouponRequest> {
    /**
     * Element 0 is named code and added with isOptional false, so it must appear in the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.request.ApplyPromoCouponRequest", this, 1).apply {
            addElement("code", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): ApplyPromoCouponRequest {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var code: String? = null
        // Bit 0 is set when code is read. Input with no code leaves seen at 0, and 0 and 1 is not
        // 1, so the missing-field exception fires before code!! is reached.
        var seen = 0
        var flag = true
        while (flag) {
            val index = composite.decodeElementIndex(descriptor)
            // -1 means the decoder has no more elements. Any index other than 0 has no declared
            // element and throws.
            when (index) {
                -1 -> flag = false
                0 -> {
                    code = composite.decodeStringElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Fails when the required element was absent
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return ApplyPromoCouponRequest(code!!)
    }

    override fun serialize(encoder: Encoder, value: ApplyPromoCouponRequest) {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.code)
        output.endStructure(descriptor)
    }
}
