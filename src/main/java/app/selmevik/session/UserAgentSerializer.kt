/*
 * Converts UserAgent to and from a structured format as a boolean isShopInApp and a string
 * isShopInAppPlatform, both of them required. Deserialize tracks each decoded key in a two-bit
 * mask and throws after closing the structure if either key is absent. Serialize always writes
 * both elements in descriptor index order.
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
object UserAgentSerializer : GeneratedSerializer<UserAgent> {
  public override val descriptor: SerialDescriptor = run {
    val initPluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.selmeVikSession.network.model.request.SelmeVikSessionRequest.UserAgent",
        this, 2)
    initPluginGeneratedSerialDescriptor.addElement("isShopInApp", false)
    initPluginGeneratedSerialDescriptor.addElement("isShopInAppPlatform", false)
    initPluginGeneratedSerialDescriptor
  }

  public override fun deserialize(decoder: Decoder): UserAgent {
    val composite = decoder.beginStructure(descriptor)
    var `seen1` = 0
    // isShopInApp starts as false only because a primitive local needs a value; the mask check,
    // not this default, decides whether the key was present.
    var isShopInApp = false
    var isShopInAppPlatform: String? = null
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
          isShopInApp = composite.decodeBooleanElement(descriptor, 0)
        }

        1 -> {
          `seen1` = `seen1` or 2
          isShopInAppPlatform = composite.decodeStringElement(descriptor, 1)
        }

        else -> throw UnknownFieldException(index)
      }
    }

    composite.endStructure(descriptor)
    // Both fields are required
    if (3 != (`seen1` and 3)) throwMissingFieldException(`seen1`, 3, descriptor)
    // Example: input that carries only isShopInAppPlatform sets seen1 = 2, and 2 and 3 = 2, which
    // is not 3, so the throw above reports isShopInApp and this line is never reached.
    return UserAgent(isShopInApp, isShopInAppPlatform!!)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(),
      String.serializer())

  public override fun serialize(encoder: Encoder, `value`: UserAgent): Unit {
    val composite = encoder.beginStructure(descriptor)
    // The order here, boolean at index 0 and then string at index 1, must match the descriptor and
    // the decoding branches.
    composite.encodeBooleanElement(descriptor, 0, value.isShopInApp)
    composite.encodeStringElement(descriptor, 1, value.isShopInAppPlatform)
    composite.endStructure(descriptor)
  }

}
