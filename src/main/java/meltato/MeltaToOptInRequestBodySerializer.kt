/*
 * Encodes and decodes MeltaToOptInRequestBody as a structure with one required boolean element.
 * Deserializing reads element indices until DECODE_DONE, records in a bit mask which ones
 * appeared, and checks that mask before building the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// The plugin-internal serialization helpers are used directly here.

package meltato

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object MeltaToOptInRequestBodySerializer :
    GeneratedSerializer<MeltaToOptInRequestBody> {
    /**
     * The false passed to addElement marks optInFl as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.meltaTo.network.model.request.MeltaToOptInRequestBody", this, 1)
            .apply {
                addElement("optInFl", false)
            }

    override fun deserialize(decoder: Decoder): MeltaToOptInRequestBody {
        val dec = decoder.beginStructure(descriptor)
        var loop = true
        // Bit 0 is set once element 0 is read; an empty input leaves it at 0 and fails the
        // required check.
        var seen = 0
        var value_ = false
        while (loop) {
            // Formats may return elements in any order or repeat one; a repeat overwrites value_,
            // and any index other than 0 throws UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                DECODE_DONE -> loop = false
                0 -> {
                    value_ = dec.decodeBooleanElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // "optInFl" is a required element.
        if ((seen and 1) == 0) throw MissingFieldException("optInFl", descriptor.serialName)
        return MeltaToOptInRequestBody(
            optInFl = value_
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        BooleanSerializer
    )

    /**
     * Writes optInFl every time, so the output always holds it and decodes without a
     * MissingFieldException.
     */
    override fun serialize(encoder: Encoder, value: MeltaToOptInRequestBody) {
        val dec = encoder.beginStructure(descriptor)
        dec.encodeBooleanElement(descriptor, 0, value.optInFl)
        dec.endStructure(descriptor)
    }
}
