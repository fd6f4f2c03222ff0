/*
 * Converts SubMenuItemApiModel to and from a seven-element structure whose elements, all optional
 * and nullable, are five strings, the nested image and the boolean sectionBreak. The image goes to
 * SubMenuImageApiModelSerializer, and booleans and strings go to the library's built-in
 * serializers. Decoding gathers values by index into seven locals and a seven-bit mask, then
 * copies them into a new model. Encoding writes the fields in index order and omits null ones
 * unless defaults are requested. Descriptor order, childSerializers order, the when branches and
 * the encode indices must all agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package navigation.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SubMenuItemApiModelSerializer : GeneratedSerializer<SubMenuItemApiModel> {

	override val descriptor =
		PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.navigation.network.model.response.SubMenuItemApiModel",
			this,
			7).apply {
			addElement("text", true)
			addElement("type", true)
			addElement("link", true)
			addElement("image", true)
			addElement("sectionBreak", true)
			addElement("path", true)
			addElement("guestorloyalty", true)
		}

	/**
	 * One nullable serializer per element, in descriptor index order: index 3 is the nested image
	 * and index 4 is the boolean.
	 */
	override fun childSerializers() =
		arrayOf<KSerializer<*>>(StringSerializer.nullable,
			StringSerializer.nullable,
			StringSerializer.nullable,
			SubMenuImageApiModelSerializer.nullable,
			BooleanSerializer.nullable,
			StringSerializer.nullable,
			StringSerializer.nullable)

	override fun deserialize(decoder: Decoder): SubMenuItemApiModel {
		var bitMask0 = 0
		var local0: String? = null
		var local1: String? = null
		var local2: String? = null
		var local3: SubMenuImageApiModel? = null
		var local4: Boolean? = null
		var local5: String? = null
		var local6: String? = null
		val compositeDecoder = decoder.beginStructure(descriptor)
		val serialClassDescImpl = descriptor

		var loop = true
		while (loop) {
			// Each branch sets bit 1 shl index, so bit 0b1000000 (64) marks guestorloyalty. An
			// index outside 0 to 6, other than DECODE_DONE, throws UnknownFieldException.
			when (val i = compositeDecoder.decodeElementIndex(serialClassDescImpl)) {
				CompositeDecoder.DECODE_DONE -> loop = false
				0 -> {
					local0 = compositeDecoder.decodeNullableSerializableElement(serialClassDescImpl,
						0, StringSerializer, local0)
					bitMask0 = bitMask0 or 0b1
				}
				1 -> {
					local1 = compositeDecoder.decodeNullableSerializableElement(serialClassDescImpl,
						1, StringSerializer, local1)
					bitMask0 = bitMask0 or 0b10
				}
				2 -> {
					local2 = compositeDecoder.decodeNullableSerializableElement(serialClassDescImpl,
						2, StringSerializer, local2)
					bitMask0 = bitMask0 or 0b100
				}
				3 -> {
					// The nested image is decoded as a whole object by its own serializer. An
					// explicit null leaves image null but still sets bit 0b1000.
					local3 = compositeDecoder.decodeNullableSerializableElement(serialClassDescImpl,
						3, SubMenuImageApiModelSerializer, local3)
					bitMask0 = bitMask0 or 0b1000
				}
				4 -> {
					local4 = compositeDecoder.decodeNullableSerializableElement(serialClassDescImpl,
						4, BooleanSerializer, local4)
					bitMask0 = bitMask0 or 0b10000
				}
				5 -> {
					local5 = compositeDecoder.decodeNullableSerializableElement(serialClassDescImpl,
						5, StringSerializer, local5)
					bitMask0 = bitMask0 or 0b100000
				}
				6 -> {
					local6 = compositeDecoder.decodeNullableSerializableElement(serialClassDescImpl,
						6, StringSerializer, local6)
					bitMask0 = bitMask0 or 0b1000000
				}
				else -> throw UnknownFieldException(i)
			}
		}
		compositeDecoder.endStructure(serialClassDescImpl)
		// Example: input with text, image and sectionBreak gives mask 0b1 or 0b1000 or 0b10000,
		// which is 0b11001 (25), so the other four fields come out null.
		return SubMenuItemApiModel().apply {
			text = if ((bitMask0 and 0b1) == 0) null else local0
			type = if ((bitMask0 and 0b10) == 0) null else local1
			link = if ((bitMask0 and 0b100) == 0) null else local2
			image = if ((bitMask0 and 0b1000) == 0) null else local3
			sectionBreak = if ((bitMask0 and 0b10000) == 0) null else local4
			path = if ((bitMask0 and 0b100000) == 0) null else local5
			guestOrLoyalty = if ((bitMask0 and 0b1000000) == 0) null else local6
		}
	}

	override fun serialize(encoder: Encoder, value: SubMenuItemApiModel) {
		val serialClassDescImpl = descriptor
		val compositeEncoder = encoder.beginStructure(serialClassDescImpl)
		val text = value.text
		if (compositeEncoder.shouldEncodeElementDefault(serialClassDescImpl,
				0) || text != null) {
			compositeEncoder.encodeNullableSerializableElement(serialClassDescImpl,
				0, StringSerializer, text)
		}
		val type = value.type
		if (compositeEncoder.shouldEncodeElementDefault(serialClassDescImpl,
				1) || type != null) {
			compositeEncoder.encodeNullableSerializableElement(serialClassDescImpl,
				1, StringSerializer, type)
		}
		val link = value.link
		if (compositeEncoder.shouldEncodeElementDefault(serialClassDescImpl,
				2) || link != null) {
			compositeEncoder.encodeNullableSerializableElement(serialClassDescImpl,
				2, StringSerializer, link)
		}
		val image = value.image
		if (compositeEncoder.shouldEncodeElementDefault(serialClassDescImpl,
				3) || image != null) {
			compositeEncoder.encodeNullableSerializableElement(serialClassDescImpl,
				3, SubMenuImageApiModelSerializer, image)
		}
		val sectionBreak = value.sectionBreak
		// A sectionBreak of false is non-null and is therefore always written. Only a null flag is
		// skipped when defaults are off.
		if (compositeEncoder.shouldEncodeElementDefault(serialClassDescImpl,
				4) || sectionBreak != null) {
			compositeEncoder.encodeNullableSerializableElement(serialClassDescImpl,
				4, BooleanSerializer, sectionBreak)
		}
		val path = value.path
		if (compositeEncoder.shouldEncodeElementDefault(serialClassDescImpl,
				5) || path != null) {
			compositeEncoder.encodeNullableSerializableElement(serialClassDescImpl,
				5, StringSerializer, path)
		}
		val guestOrLoyalty = value.guestOrLoyalty
		if (compositeEncoder.shouldEncodeElementDefault(serialClassDescImpl,
				6) || guestOrLoyalty != null) {
			compositeEncoder.encodeNullableSerializableElement(serialClassDescImpl,
				6, StringSerializer, guestOrLoyalty)
		}
		compositeEncoder.endStructure(serialClassDescImpl)
	}

	/**
	 * Empty because the model is not generic.
	 */
	override fun typeParametersSerializers() =
		EMPTY_SERIALIZER_ARRAY
}
