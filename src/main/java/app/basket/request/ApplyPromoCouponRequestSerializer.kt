package app.basket.request

import no.KSerializer
import no.UnknownFieldException
import po.SerialDescriptor
import qo.CompositeDecoder
import qo.CompositeEncoder
import qo.Decoder
import qo.Encoder
import ro.GeneratedSerializer
import ro.PluginGeneratedSerialDescriptor
import ro.StringSerializer
import ro.a0_2

/**
 * Single required element; missing code fails decoding.
 */
object ApplyPromoCouponRequestSerializer : GeneratedSerializer<ApplyPromoCouponRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.request.ApplyPromoCouponRequest", this, 1).apply {
            addElement("code", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = a0_2.b

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): ApplyPromoCouponRequest {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var code: String? = null
        // The required set is just bit 0, which is set when code is decoded.
        var seen = 0
        var flag = true
        while (flag) {
            val index = composite.decodeElementIndex(descriptor)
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
        if ((seen and 1) != 1) a0_2.j(seen, 1, descriptor)
        return ApplyPromoCouponRequest(code!!)
    }

    override fun serialize(encoder: Encoder, value: ApplyPromoCouponRequest) {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // No null check is needed because code is non-nullable.
        output.encodeStringElement(descriptor, 0, value.code)
        output.endStructure(descriptor)
    }
}
