/*
 * Converts AuthCrafterTokenRequest to and from kotlinx.serialization formats by hand. The
 * descriptor lists five optional, nullable string elements by index. Deserialize, serialize and
 * childSerializers all address those same indices, so their order must stay in step. Decoding
 * loops over whatever indices the format reports and builds the object at the end, while encoding
 * writes each present field in index order. The file-level suppression lets the code reference
 * internal library classes such as StringSerializer and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package providers.model.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
public object AuthCrafterTokenRequestSerializer : GeneratedSerializer<AuthCrafterTokenRequest> {
  /**
   * The serial name is this fixed string, so moving or renaming the class leaves it unchanged. The
   * count 5 must equal the number of addElement calls, and each true flag marks an element
   * optional, so an absent key leaves its field null.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.authmodule.providers.model.request.AuthCrafterTokenRequest", AuthCrafterTokenRequestSerializer, 5).apply {
    addElement("code", true)
    addElement("code_verifier", true)
    addElement("usid", true)
    addElement("userType", true)
    addElement("grant_type", true)
  }

  /**
   * There is one serializer per descriptor index, in the same order, and each is a nullable
   * wrapper to match the String? properties.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)

  override fun deserialize(decoder: Decoder): AuthCrafterTokenRequest {
    val input = decoder.beginStructure(descriptor)
    var code0: String? = null
    var codeVerifier1: String? = null
    var usid2: String? = null
    var userType3: String? = null
    var grantType4: String? = null
    var forceReadAll: Boolean = false
    // The format decides the order of elements. The loop ends when decodeElementIndex returns -1,
    // and any other unlisted index throws UnknownFieldException. A key seen twice is decoded
    // again, and the later value replaces the earlier.
    while (!forceReadAll) {
      when (val i = input.decodeElementIndex(descriptor)) {
        -1 -> {
          forceReadAll = true
        }

        0 -> {
          val decode: String? = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, code0)
          code0 = decode
        }

        1 -> {
          val decode: String? = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, codeVerifier1)
          codeVerifier1 = decode
        }

        2 -> {
          val decode: String? = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, usid2)
          usid2 = decode
        }

        3 -> {
          val decode: String? = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, userType3)
          userType3 = decode
        }

        4 -> {
          val decode: String? = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, grantType4)
          grantType4 = decode
        }

        else -> throw UnknownFieldException(i)
      }
    }
    input.endStructure(descriptor)
    return AuthCrafterTokenRequest(code0, codeVerifier1, usid2, userType3, grantType4)
  }

  override fun serialize(encoder: Encoder, `value`: AuthCrafterTokenRequest) {
    val output = encoder.beginStructure(descriptor)
    // A null field is skipped unless the encoder asks for defaults; for example, with only code
    // set to abc and defaults off, the JSON output is {"code":"abc"}.
    if (output.shouldEncodeElementDefault(descriptor, 0) || null != `value`.code) {
      output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, `value`.code)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || null != `value`.codeVerifier) {
      output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, `value`.codeVerifier)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || null != `value`.usid) {
      output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, `value`.usid)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || null != `value`.userType) {
      output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, `value`.userType)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || null != `value`.grantType) {
      output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, `value`.grantType)
    }
    output.endStructure(descriptor)
  }

  /**
   * Empty because the class has no type parameters.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
