/*
 * Converts SubMenuImageApiModel to and from a two-element structure, with src at index 0 and alt
 * at index 1, both optional nullable strings. SubMenuItemApiModelSerializer uses it for its nested
 * image element. Decoding fills two locals and a bit mask until the decoder reports it is done.
 * Encoding writes each field in index order and omits null ones unless defaults are requested.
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
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SubMenuImageApiModelSerializer : GeneratedSerializer<SubMenuImageApiModel> {

	/**
	 * Both elements are marked optional, so an empty object decodes to a model with src and alt
	 * null instead of raising a missing-field error.
	 */
	override val descriptor =
		PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.navigation.network.model.response.SubMenuImageApiModel",
			this,
			2).apply {
			addElement("src", true)
			addElement("alt", true)
		}

	override fun childSerializers() =
		arrayOf<KSerializer<*>>(StringSerializer.nullable, StringSerializer.nullable)

	override fun deserialize(decoder: Decoder): SubMenuImageApiModel {
		var bitMask0 = 0
		var local0: String? = null
		var local1: String? = null
		val compositeDecoder = decoder.beginStructure(descriptor)
		val serialClassDescImpl = descriptor

		var loop = true
		while (loop) {
			// Any index other than DECODE_DONE, 0 or 1 throws UnknownFieldException.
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
				else -> throw UnknownFieldException(i)
			}
		}
		compositeDecoder.endStructure(serialClassDescImpl)
		// A field whose bit was never set stays null. For example, input holding only alt yields
		// mask 0b10, so src is null.
		return SubMenuImageApiModel().apply {
			src = if ((bitMask0 and 0b1) == 0) null else local0
			alt = if ((bitMask0 and 0b10) == 0) null else local1
		}
	}

	override fun serialize(encoder: Encoder, value: SubMenuImageApiModel) {
		val serialClassDescImpl = descriptor
		val compositeEncoder = encoder.beginStructure(serialClassDescImpl)
		val src = value.src
		if (compositeEncoder.shouldEncodeElementDefault(serialClassDescImpl,
				0) || src != null) {
			compositeEncoder.encodeNullableSerializableElement(serialClassDescImpl,
				0, StringSerializer, src)
		}
		val alt = value.alt
		if (compositeEncoder.shouldEncodeElementDefault(serialClassDescImpl,
				1) || alt != null) {
			compositeEncoder.encodeNullableSerializableElement(serialClassDescImpl,
				1, StringSerializer, alt)
		}
		compositeEncoder.endStructure(serialClassDescImpl)
	}

	/**
	 * Empty because the model has no type parameters.
	 */
	override fun typeParametersSerializers() =
		EMPTY_SERIALIZER_ARRAY
}
