/*
 * Converts SelmeVikSessionRequest to and from a structured format and hands the nested objects to
 * UserAgentSerializer and AuthSerializer. The keys on the wire are UserAgent and Auth with capital
 * letters, not the Kotlin property names. Decoding requires the UserAgent key and accepts a
 * missing or null Auth. Encoding always writes UserAgent, and it writes Auth only when Auth is set
 * or the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.selmevik.session

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SelmeVikSessionRequestSerializer : GeneratedSerializer<SelmeVikSessionRequest> {
  public override val descriptor: SerialDescriptor = run {
    val initPluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.selmeVikSession.network.model.request.SelmeVikSessionRequest",
        this, 2)
    // The second argument marks UserAgent as required and Auth as optional, in line with the
    // single-bit check in deserialize.
    initPluginGeneratedSerialDescriptor.addElement("UserAgent", false)
    initPluginGeneratedSerialDescriptor.addElement("Auth", true)
    initPluginGeneratedSerialDescriptor
  }

  public override fun deserialize(decoder: Decoder): SelmeVikSessionRequest {
    val composite = decoder.beginStructure(descriptor)
    var `seen1` = 0
    var userAgent: UserAgent? = null
    var auth: Auth? = null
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
          userAgent = composite.decodeSerializableElement(descriptor, 0, UserAgentSerializer,
              userAgent)
        }

        1 -> {
          `seen1` = `seen1` or 2
          // The nullable call turns an encoded null for Auth into null without passing it to
          // AuthSerializer, so the required-field check of AuthSerializer does not run for it.
          auth = composite.decodeNullableSerializableElement(descriptor, 1, AuthSerializer,
              auth)
        }

        else -> throw UnknownFieldException(index)
      }
    }

    composite.endStructure(descriptor)
    // The user agent is required; the auth block may be absent
    if (1 != (`seen1` and 1)) throwMissingFieldException(`seen1`, 1, descriptor)
    // Example: input with only UserAgent gives seen1 = 1, passes the check and leaves auth null;
    // input with only Auth gives seen1 = 2, and 2 and 1 = 0, so the check above throws first.
    return SelmeVikSessionRequest(userAgent!!, auth)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(UserAgentSerializer,
      AuthSerializer.nullable)

  public override fun serialize(encoder: Encoder, `value`: SelmeVikSessionRequest): Unit {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeSerializableElement(descriptor, 0, UserAgentSerializer, value.userAgent)
    val encodeAuth = composite.shouldEncodeElementDefault(descriptor, 1)
    if (encodeAuth || value.auth != null) composite.encodeNullableSerializableElement(descriptor,
        1, AuthSerializer, value.auth)
    composite.endStructure(descriptor)
  }

}
