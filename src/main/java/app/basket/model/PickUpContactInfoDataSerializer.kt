/*
 * Maps PickUpContactInfoData to and from a five-element structure through the composite encoder
 * and decoder of kotlinx.serialization. isSelected and contactPerson are required; the two custom
 * names and pickupPersonType are optional and fall back to the class defaults when absent. The
 * enum is handled by a private serializer built from the constants of PickupPersonType. Indices
 * used in deserialize, serialize and childSerializers follow the addElement order, so reordering
 * one place requires reordering all.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object PickUpContactInfoDataSerializer :
    GeneratedSerializer<PickUpContactInfoData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.basket.model.PickUpContactInfoData",
        this,
        5
    ).apply {
        addElement("isSelected", false)
        addElement("contactPerson", false)
        // Flagged optional to match the defaults in the data class; these three keys may be
        // missing from input.
        addElement("customFirstName", true)
        addElement("customLastName", true)
        addElement("pickupPersonType", true)
    }

    /**
     * Built once from the enum's constants; its descriptor names each element by constant name, so
     * renaming a constant changes the serialized value.
     */
    private val pickupPersonTypeSerializer =
        createSimpleEnumSerializer(
            "com.dorsazo.bbw.repository.basket.model.PickupPersonType",
            PickupPersonType.values()
        )

    override fun deserialize(decoder: Decoder): PickUpContactInfoData {
        val descriptor: SerialDescriptor = descriptor
        val inputClass = decoder.beginStructure(descriptor)
        var seenFields = 0
        // Placeholders only; a missing isSelected or contactPerson throws below before these are
        // used.
        var isSelected: Boolean = false
        var contactPerson: String = ""
        // Start values for the optional fields equal the class defaults, so an absent key leaves
        // the default; if a default in the data class changes, change it here too.
        var customFirstName: String = ""
        var customLastName: String = ""
        var pickupPersonType: PickupPersonType = PickupPersonType.MYSELF
        var notDone = true
        while (notDone) {
            val elementIndex = inputClass.decodeElementIndex(descriptor)
            when (elementIndex) {
                0 -> {
                    isSelected = inputClass.decodeBooleanElement(descriptor, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    contactPerson = inputClass.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                2 -> {
                    customFirstName = inputClass.decodeStringElement(descriptor, 2)
                    seenFields = seenFields or 4
                }
                3 -> {
                    customLastName = inputClass.decodeStringElement(descriptor, 3)
                    seenFields = seenFields or 8
                }
                4 -> {
                    pickupPersonType =
                        inputClass.decodeSerializableElement(
                            descriptor, 4, pickupPersonTypeSerializer,
                            pickupPersonType
                        )
                    // Bits 0x01 through 0x10 mark indices 0 to 4; only the low two are checked.
                    seenFields = seenFields or 0x10
                }
                DECODE_DONE -> {
                    notDone = false
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        inputClass.endStructure(descriptor)
        // isSelected and contactPerson are required
        if ((seenFields and 3) != 3) {
            // Mask 3 is isSelected plus contactPerson; input with only isSelected leaves
            // seenFields at 1, and 1 and 3 is 1, so this throws naming contactPerson.
            throwMissingFieldException(seenFields, 3, descriptor)
        }
        return PickUpContactInfoData(
            isSelected,
            contactPerson,
            customFirstName,
            customLastName,
            pickupPersonType
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            pickupPersonTypeSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: PickUpContactInfoData) {
        val serialDesc = descriptor
        val outputClass = encoder.beginStructure(serialDesc)
        outputClass.encodeBooleanElement(serialDesc, 0, value.isSelected)
        outputClass.encodeStringElement(serialDesc, 1, value.contactPerson)
        // Each optional field is written only if it differs from its default or the format asks
        // for defaults; for PickUpContactInfoData(true, "x") only isSelected and contactPerson
        // reach the output.
        if (outputClass.shouldEncodeElementDefault(serialDesc, 2) || value.customFirstName != "")
            outputClass.encodeStringElement(serialDesc, 2, value.customFirstName)
        if (outputClass.shouldEncodeElementDefault(serialDesc, 3) || value.customLastName != "")
            outputClass.encodeStringElement(serialDesc, 3, value.customLastName)
        if (outputClass.shouldEncodeElementDefault(serialDesc, 4) || value.pickupPersonType != PickupPersonType.MYSELF)
            outputClass.encodeSerializableElement(
                serialDesc,
                4,
                pickupPersonTypeSerializer,
                value.pickupPersonType
            )
        outputClass.endStructure(serialDesc)
    }
}
