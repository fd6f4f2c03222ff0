/*
 * Converts NavigationItemApiModel to and from a four-element structure: text, type, path and
 * subMenu, all optional and nullable. Strings use the built-in nullable string serializer. The
 * sub-menu list uses slot 3 of the model's companion array, cast without a check to a list of
 * SubMenuItemApiModel, so that slot must keep that type. Decoding collects values by index into
 * locals and a bit mask, then copies them into a fresh model. Encoding walks the four fields in
 * index order and skips null ones unless defaults are requested.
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

@Suppress("UNCHECKED_CAST")
object NavigationItemApiModelSerializer : GeneratedSerializer<NavigationItemApiModel> {

	/**
	 * The element count 4 must equal the number of addElement calls. Their order fixes the indices
	 * 0 to 3 used by the when branches and the encode calls below.
	 */
	override val descriptor =
		PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.navigation.network.model.response.NavigationItemApiModel",
			this,
			4).apply {
			addElement("text", true)
			addElement("type", true)
			addElement("path", true)
			addElement("subMenu", true)
		}

	override fun childSerializers() =
		arrayOf<KSerializer<*>>(StringSerializer.nullable,
			StringSerializer.nullable,
			StringSerializer.nullable,
			(NavigationItemApiModel.serializers[3] as KSerializer<List<SubMenuItemApiModel?>>).nullable)

	override fun deserialize(decoder: Decoder): NavigationItemApiModel {
		var bitMask0 = 0
		var local0: String? = null
		var local1: String? = null
		var local2: String? = null
		var local3: List<SubMenuItemApiModel?>? = null
		val compositeDecoder = decoder.beginStructure(descriptor)
		val serialClassDescImpl = descriptor
		val serializers = NavigationItemApiModel.serializers
		var loop = true
		while (loop) {
			// Keys may arrive in any order. Each branch stores its value and sets the bit for its
			// own index, and any other index throws UnknownFieldException.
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
					local3 = compositeDecoder.decodeNullableSerializableElement(serialClassDescImpl,
						3, serializers[3] as KSerializer<List<SubMenuItemApiModel?>>, local3)
					bitMask0 = bitMask0 or 0b1000
				}
				else -> throw UnknownFieldException(i)
			}
		}
		compositeDecoder.endStructure(serialClassDescImpl)
		// Example: input with only text and path sets bits 0b1 and 0b100, giving 0b101, so type
		// and subMenu come out null here.
		return NavigationItemApiModel().apply {
			text = if ((bitMask0 and 0b1) == 0) null else local0
			type = if ((bitMask0 and 0b10) == 0) null else local1
			path = if ((bitMask0 and 0b100) == 0) null else local2
			subMenu = if ((bitMask0 and 0b1000) == 0) null else local3
		}
	}

	override fun serialize(encoder: Encoder, value: NavigationItemApiModel) {
		val serialClassDescImpl = descriptor
		val compositeEncoder = encoder.beginStructure(serialClassDescImpl)
		val companionObject = NavigationItemApiModel.Companion
		val text = value.text
		// A null field is left out of the output unless the encoder reports that defaults should
		// be written, as Json does with encodeDefaults. The same rule holds for the three fields
		// below.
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
		val path = value.path
		if (compositeEncoder.shouldEncodeElementDefault(serialClassDescImpl,
				2) || path != null) {
			compositeEncoder.encodeNullableSerializableElement(serialClassDescImpl,
				2, StringSerializer, path)
		}
		val subMenu = value.subMenu
		if (compositeEncoder.shouldEncodeElementDefault(serialClassDescImpl,
				3) || subMenu != null) {
			compositeEncoder.encodeNullableSerializableElement(serialClassDescImpl,
				3, NavigationItemApiModel.serializers[3] as KSerializer<List<SubMenuItemApiModel?>>, subMenu)
		}
		compositeEncoder.endStructure(serialClassDescImpl)
	}

	override fun typeParametersSerializers() =
		EMPTY_SERIALIZER_ARRAY
}
