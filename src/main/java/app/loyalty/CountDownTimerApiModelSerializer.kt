/*
 * Converts CountDownTimerApiModel to and from a structured format through one three-element
 * descriptor that both directions share. Decoding reads elements in whatever order the decoder
 * reports them and marks each seen index in a bit mask. It rejects input that lacks any of the
 * three keys, even though the model itself has defaults. Encoding writes all three elements every
 * time, including nulls. childSerializers lists the element serializers in the same index order as
 * the descriptor.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.loyalty

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object CountDownTimerApiModelSerializer : GeneratedSerializer<CountDownTimerApiModel> {
    override val descriptor: SerialDescriptor

    init {
        val d = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.module.network.model.response.CountDownTimerApiModel", this, 3)
        // deserialize and serialize use the indices 0, 1 and 2 fixed here, and the false flag
        // marks each element as required.
        d.addElement("end_date", false)
        d.addElement("text_color", false)
        d.addElement("clock_labels_color", false)
        descriptor = d
    }

    override fun deserialize(decoder: Decoder): CountDownTimerApiModel {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var endDate = 0L
        var textColor: String? = null
        var clockLabelsColor: String? = null
        // Bits 1, 2 and 4 record that end_date, text_color and clock_labels_color were seen.
        var bits = 0
        var keepGoing = true
        while (keepGoing) {
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> {
                    // -1 is the end-of-structure signal from decodeElementIndex, and any index
                    // above 2 falls to the else branch and is rejected.
                    keepGoing = false
                }
                0 -> {
                    endDate = composite.decodeLongElement(desc, 0)
                    bits = bits or 1
                }
                1 -> {
                    // The current value is passed in as the previous one, so a repeated key
                    // overwrites the earlier value.
                    textColor = composite.decodeNullableSerializableElement(desc, 1, StringSerializer, textColor)
                    bits = bits or 2
                }
                2 -> {
                    clockLabelsColor = composite.decodeNullableSerializableElement(desc, 2, StringSerializer, clockLabelsColor)
                    bits = bits or 4
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(desc)
        // Example: input with only end_date and text_color gives bits = 3, and 3 != 7, so decoding
        // fails and reports clock_labels_color as missing. An explicit null still counts as
        // present.
        if (7 != (bits and 7)) {
            throwMissingFieldException(bits, 7, desc)
        }
        // The object is built with the no-arg constructor and then filled through its var
        // properties.
        val out = CountDownTimerApiModel()
        out.endDate = endDate
        out.textColor = textColor
        out.clockLabelsColor = clockLabelsColor
        return out
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val nullableString = MediaSerializers.asNullable(StringSerializer)
        val nullableString2 = MediaSerializers.asNullable(StringSerializer)
        return arrayOf<KSerializer<*>>(LongSerializer, nullableString, nullableString2)
    }

    override fun serialize(encoder: Encoder, value: CountDownTimerApiModel) {
        val desc = descriptor
        val out = encoder.beginStructure(desc)
        out.encodeLongElement(desc, 0, value.endDate)
        out.encodeNullableSerializableElement(desc, 1, StringSerializer, value.textColor)
        out.encodeNullableSerializableElement(desc, 2, StringSerializer, value.clockLabelsColor)
        out.endStructure(desc)
    }
}
