/*
 * Converts Auth to and from a structured format as three string elements, jwt, usid and orgId, all
 * flagged non-optional. Deserialize records each decoded key as one bit in a mask. After the
 * structure closes, it rejects the input unless all three bits are set, and serialize always
 * writes all three strings in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.selmevik.session

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AuthSerializer : GeneratedSerializer<Auth> {
  public override val descriptor: SerialDescriptor = run {
    val initPluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.selmeVikSession.network.model.request.SelmeVikSessionRequest.Auth",
        this, 3)
    // Each element is flagged required, which matches the mask of 7 checked in deserialize; the
    // order of the addElement calls fixes the indices 0, 1 and 2.
    initPluginGeneratedSerialDescriptor.addElement("jwt", false)
    initPluginGeneratedSerialDescriptor.addElement("usid", false)
    initPluginGeneratedSerialDescriptor.addElement("orgId", false)
    initPluginGeneratedSerialDescriptor
  }

  public override fun deserialize(decoder: Decoder): Auth {
    val composite = decoder.beginStructure(descriptor)
    // Bit 1 marks jwt, bit 2 marks usid and bit 4 marks orgId, and each decoded key ORs in its own
    // bit.
    var `seen1` = 0
    var jwt: String? = null
    var usid: String? = null
    var orgId: String? = null
    var reading = true
    var index = 0
    while (reading) {
      index = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> {
          reading = false
        }

        0 -> {
          `seen1` = `seen1` or 1
          jwt = composite.decodeStringElement(descriptor, 0)
        }

        1 -> {
          `seen1` = `seen1` or 2
          usid = composite.decodeStringElement(descriptor, 1)
        }

        2 -> {
          `seen1` = `seen1` or 4
          orgId = composite.decodeStringElement(descriptor, 2)
        }

        else -> throw UnknownFieldException(index)
      }
    }

    composite.endStructure(descriptor)
    // All three fields are required
    if (7 != (`seen1` and 7)) throwMissingFieldException(`seen1`, 7, descriptor)
    // The mask check above guarantees that all three locals were assigned, so the !! assertions
    // cannot fail here.
    return Auth(jwt!!, usid!!, orgId!!)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
      String.serializer(), String.serializer())

  public override fun serialize(encoder: Encoder, `value`: Auth): Unit {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeStringElement(descriptor, 0, value.jwt)
    composite.encodeStringElement(descriptor, 1, value.usid)
    composite.encodeStringElement(descriptor, 2, value.orgId)
    composite.endStructure(descriptor)
  }

}
