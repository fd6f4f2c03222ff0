/*
 * Serializes ScentNote as a structure of three required strings, label, imagePath and imageLabel,
 * at indices 0 to 2. deserialize takes elements in whatever order the decoder gives them, records
 * each one it reads in a bit mask, and fails unless all three were read. serialize always writes
 * them in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.modal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

internal object ScentNoteSerializer : GeneratedSerializer<ScentNote> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.modal.ScentNote", this, 3).apply {
            addElement("label", false)
            addElement("imagePath", false)
            addElement("imageLabel", false)
        }

    /**
     * The order matches the element indices, one string serializer per field.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): ScentNote {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var label: String? = null
        var imagePath: String? = null
        var imageLabel: String? = null
        // The bits are 1 for label, 2 for imagePath and 4 for imageLabel, so 7 means all were
        // read.
        var mask = 0
        var decoding = true
        while (decoding) {
            // -1 ends the loop. A repeated index overwrites the earlier value and leaves the mask
            // unchanged.
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    label = compositeDecoder.decodeStringElement(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    imagePath = compositeDecoder.decodeStringElement(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    imageLabel = compositeDecoder.decodeStringElement(descriptor, 2)
                    mask = mask or 4
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // the seen-fields mask lets missing fields be reported
        if (mask != 7) throwMissingFieldException(mask, 7, descriptor)
        // After the mask check each field was assigned, so the !! casts do not throw.
        return ScentNote(label = label!!, imagePath = imagePath!!, imageLabel = imageLabel!!)
    }

    override fun serialize(encoder: Encoder, value: ScentNote) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val label = value.label
        compositeEncoder.encodeStringElement(descriptor, 0, label)
        val imagePath =  value.imagePath
        val imageLabel = value.imageLabel
        // Values are read before encoding, and elements are written in index order, the same order
        // the descriptor declares.
        compositeEncoder.encodeStringElement(descriptor, 1, imagePath)
        compositeEncoder.encodeStringElement(descriptor, 2, imageLabel)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Keeps the interface's default, since ScentNote has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
