/*
 * Reads and writes PickUpLocationData as three required string elements, with storeName, address
 * and cityStateZip at indices 0 to 2. Decoding accepts keys in any order and records each as a
 * bit. After closing the structure it throws unless all three were seen. Encoding always writes
 * all three in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object PickUpLocationDataSerializer : GeneratedSerializer<PickUpLocationData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.basket.model.PickUpLocationData",
        this,
        3
    ).apply {
        addElement("storeName", false)
        addElement("address", false)
        // None is optional since the data class gives no defaults; deserialize, serialize and
        // childSerializers rely on this index order.
        addElement("cityStateZip", false)
    }

    override fun deserialize(decoder: Decoder): PickUpLocationData {
        val descriptor: SerialDescriptor = descriptor
        val inputClass = decoder.beginStructure(descriptor)
        var seenFields = 0
        // Placeholders only; if any key is missing the check below throws before the constructor
        // runs.
        var storeName: String = ""
        var address: String = ""
        var cityStateZip: String = ""
        var notDone = true
        while (notDone) {
            val elementIndex = inputClass.decodeElementIndex(descriptor)
            when (elementIndex) {
                0 -> {
                    storeName = inputClass.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    address = inputClass.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                2 -> {
                    cityStateZip = inputClass.decodeStringElement(descriptor, 2)
                    seenFields = seenFields or 4
                }
                DECODE_DONE -> {
                    notDone = false
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Closes the structure before validation, so the whole object has been read when a missing
        // field is reported.
        inputClass.endStructure(descriptor)
        // all three fields are required
        if ((seenFields and 7) != 7) {
            // Mask 7 needs bits 1, 2 and 4; input without address gives seenFields 5, and 5 and 7
            // is 5, so this throws naming address.
            throwMissingFieldException(seenFields, 7, descriptor)
        }
        return PickUpLocationData(storeName, address, cityStateZip)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One string serializer per element, in descriptor order; the descriptor built with this
        // object takes element types from here.
        return arrayOf(StringSerializer, StringSerializer, StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: PickUpLocationData) {
        val serialDesc = descriptor
        val outputClass = encoder.beginStructure(serialDesc)
        outputClass.encodeStringElement(serialDesc, 0, value.storeName)
        outputClass.encodeStringElement(serialDesc, 1, value.address)
        outputClass.encodeStringElement(serialDesc, 2, value.cityStateZip)
        outputClass.endStructure(serialDesc)
    }

}
