/*
 * Reads and writes SomethingWentWrongModalConfig as a structure with one optional string element,
 * id, which falls back to its default when absent. File-level suppression lets it implement the
 * internal GeneratedSerializer interface. The descriptor, childSerializers and element index 0
 * must stay in step, since deserialize and serialize both address id by that index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.modal

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object SomethingWentWrongModalConfigSerializer :
        GeneratedSerializer<SomethingWentWrongModalConfig> {
    override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor(
                            "com.dorsazo.bbw.shared.navigation.modal.SomethingWentWrongComponent.ModalConfig"
                    ) { element("id", String.serializer().descriptor, isOptional = true) }

    override fun childSerializers():
            Array<KSerializer<*>> {
        return arrayOf(
                            String.serializer()
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    public override fun deserialize(decoder: Decoder): app.modal.SomethingWentWrongModalConfig {
        val descriptor_ = descriptor

        var id: String? = null
        
        val dec_ = decoder.beginStructure(descriptor_)
        var done_ = false
        while (!done_) {
            // Loops until the decoder reports DECODE_DONE; index 0 is id, and any other index
            // fails with UnknownFieldException.
            when (val idx_ = dec_.decodeElementIndex(descriptor_)) {
                CompositeDecoder.DECODE_DONE -> done_ = true
                0 ->
                    id = dec_.decodeStringElement(descriptor_, idx_)
                else -> throw UnknownFieldException(idx_)
            }
        }
        dec_.endStructure(descriptor_)
        
        // A missing id leaves the local null, so the default identifier is restored here.
        return SomethingWentWrongModalConfig(
                id = id ?: "SomethingWentWrongModalConfigID"
        )
    }

    public override fun serialize(encoder_: Encoder, value_: SomethingWentWrongModalConfig) {
        val descriptor_ = descriptor
        val enc_ = encoder_.beginStructure(descriptor_)
        
              // Omits id when it equals the default unless the format asks for defaults; such an
              // empty structure decodes back to the same default config.
              if (enc_.shouldEncodeElementDefault(descriptor_, 0) || value_.id != "SomethingWentWrongModalConfigID") {
                    enc_.encodeStringElement(descriptor_, 0, value_.id)
                  }
            
        enc_.endStructure(descriptor_)
    }
}
