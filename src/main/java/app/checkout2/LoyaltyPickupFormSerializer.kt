/*
 * Serializes LoyaltyPickupInformationForm as a structure of two elements, pickupContactInfo at
 * index 0 and formType at index 1, using a descriptor built once in init. Deserialization takes
 * elements in whatever order the decoder reports them and records the ones seen in a bit mask. It
 * then passes that mask to the form's constructor together with the values. Serialization always
 * writes both elements in index order. The element serializers are PickupContactDetailsSerializer
 * made nullable and the form's own childSerializers entry at index 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.checkout2

import checkout.pickupinfo.PickupContactDetails
import checkout.pickupinfo.PickupContactDetailsSerializer
import app.checkout.pickupinfo.PickupFormType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LoyaltyPickupFormSerializer : GeneratedSerializer<LoyaltyPickupInformationForm> {
	override val descriptor: SerialDescriptor

	/**
	 * The order must match the descriptor's element indices. Index 0 is nullable, so a missing
	 * contact is written as null.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val kSerializerArr: Array<KSerializer<*>> = LoyaltyPickupInformationForm.childSerializers
		return arrayOf(PickupContactDetailsSerializer.nullable,
			kSerializerArr[1],
		)
	}

	override fun deserialize(decoder: Decoder): LoyaltyPickupInformationForm {
		val desc: SerialDescriptor = descriptor
		val compositeDecoder: CompositeDecoder = decoder.beginStructure(desc)
		var pickupContactInfo: PickupContactDetails? = null
		var formType: PickupFormType? = null
		var shouldDecode: Boolean = true
		// Bit 1 marks pickupContactInfo and bit 2 marks formType, so a payload with only formType
		// gives 2 and one with both gives 3.
		var seenBits: Int = 0
		val kSerializerArr: Array<KSerializer<*>> = LoyaltyPickupInformationForm.childSerializers
		while (shouldDecode) {
			val index: Int = compositeDecoder.decodeElementIndex(desc)
			// -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain.
			if (index == -1) {
				shouldDecode = false
			} else if (index == 0) {
				pickupContactInfo = compositeDecoder.decodeNullableSerializableElement(desc, 0, PickupContactDetailsSerializer, pickupContactInfo)
				seenBits = seenBits or 1
			} else if (index == 1) {
				formType = compositeDecoder.decodeSerializableElement(desc, 1, kSerializerArr[1], formType) as PickupFormType?
				seenBits = seenBits or 2
			} else {
				// Any index other than 0 or 1 stops decoding with UnknownFieldException.
				throw UnknownFieldException(index)
			}
		}
		compositeDecoder.endStructure(desc)
		return LoyaltyPickupInformationForm(seenBits, pickupContactInfo, formType)
	}

	override fun serialize(encoder: Encoder, value: LoyaltyPickupInformationForm) {
		val serialDesc: SerialDescriptor = descriptor
		val compositeOutput: CompositeEncoder = encoder.beginStructure(serialDesc)
		compositeOutput.encodeNullableSerializableElement(serialDesc, 0, PickupContactDetailsSerializer, value.pickupContactInfo)
		compositeOutput.encodeSerializableElement(serialDesc, 1, LoyaltyPickupInformationForm.childSerializers[1] as KSerializer<PickupFormType>, value.formType)
		compositeOutput.endStructure(serialDesc)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> {
		return super.typeParametersSerializers()
	}

	init {
		// The serial name, element names and element order define the encoded format, and both
		// elements are added as not optional.
		val serialDesc: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config.LoyaltyPickupInformationForm", this, 2)
		serialDesc.addElement("pickupContactInfo", false)
		serialDesc.addElement("formType", false)
		descriptor = serialDesc
	}
}
