/*
 * Converts RemoveGiftCardComponent.ModalConfig to and from a structure with one string element,
 * id. Decoding reads elements until the decoder reports it is done, then builds the config from
 * what it found. Encoding writes id only when it differs from the default id or when the format
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.modal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object RemoveGiftCardModalConfigSerializer : GeneratedSerializer<RemoveGiftCardComponent.ModalConfig> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.modal.RemoveGiftCardComponent.ModalConfig", this, 1).apply {
        // The true argument marks id as optional in the descriptor.
        addElement("id", true)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

  public override fun typeParametersSerializers(): Array<KSerializer<*>> =
      EMPTY_SERIALIZER_ARRAY

  public override fun deserialize(decoder: Decoder): RemoveGiftCardComponent.ModalConfig {
    val serialDesc=descriptor
    val decoder0=decoder.beginStructure(serialDesc)
    var i=0
    var __configId: String? = null
    mainLoop@ while (true) {
      val index0=decoder0.decodeElementIndex(serialDesc)
      when (index0) {
        0 -> {
          __configId=decoder0.decodeStringElement(serialDesc, 0)
          // Bit 0x1 records that id was read; the mask goes to the constructor along with the
          // value, so an absent id arrives as mask 0 with null.
          i=i or 0x1
        }
        CompositeDecoder.DECODE_DONE -> break@mainLoop
        else -> throw UnknownFieldException(index0)
      }
    }
    decoder0.endStructure(serialDesc)
    return RemoveGiftCardComponent.ModalConfig(i, __configId, null)
  }

  public override fun serialize(encoder: Encoder,
      `value`: RemoveGiftCardComponent.ModalConfig) {
    val serialDesc=descriptor
    val output=encoder.beginStructure(serialDesc)
    // With defaults requested, id is always written; otherwise "RemoteGiftCardModalConfigID" is
    // left out, so an id of "abc" is written while the default id yields an empty structure.
    if (output.shouldEncodeElementDefault(serialDesc, 0)) {
      output.encodeStringElement(serialDesc, 0, value.id)
    }
    else if (value.id != "RemoteGiftCardModalConfigID") {
      output.encodeStringElement(serialDesc, 0, value.id)
    }
    output.endStructure(serialDesc)
  }
}
