/*
 * Reads and writes Root with a two-element descriptor created once in init: index 0 is the email
 * string and index 1 is the SignInUserType enum. deserialize, serialize and childSerializers all
 * take the enum serializer from slot 1 of Root.childSerializers, so encoding and decoding use that
 * one instance. deserialize accepts the elements in any order, records each one in a bit mask and
 * rejects input that lacks either.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package signin

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import auth.SignInUserType

object RootSerializer : GeneratedSerializer<Root> {
    override val descriptor: SerialDescriptor

    init {
        PluginGeneratedSerialDescriptor(
            "com.dorsazo.bbw.shared.navigation.authentication.login.SignInRootComponent.SignInConfig.Root",
            this,
            2
        ).apply {
            addElement("email", false)
            addElement("signInUserType", false)
        }.also {
            descriptor = it
        }
    }

    override fun deserialize(decoder: Decoder): Root {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Slot 1 is filled when Root's companion initializes, which happens before this array is
        // read.
        val serializers = Root.childSerializers
        var email: String? = null
        var reading: Boolean = true
        // Bit mask of elements read: 1 for email, 2 for signInUserType.
        var seen: Int = 0
        var signInUserType: SignInUserType? = null
        while (reading) {
            // -1 means no elements remain and ends the loop; indices other than 0 and 1 throw
            // UnknownFieldException.
            val index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    email = composite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    signInUserType = composite.decodeSerializableElement(
                        desc,
                        1,
                        serializers[1] as KSerializer<Any?>,
                        signInUserType
                    ) as SignInUserType?
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // For example, input with only signInUserType leaves seen at 2; 2 and 3 is 2, not 3, so
        // throwMissingFieldException reports email.
        composite.endStructure(desc)
        // Both elements are required
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, desc)
        }
        // Both non-null assertions hold because the mask check above proved each element was
        // decoded.
        return Root(email!!, signInUserType!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = Root.childSerializers
        // The element order here must match the descriptor: string for index 0, enum for index 1.
        return arrayOf(StringSerializer, serializers[1]!!)
    }

    override fun serialize(encoder: Encoder, value: Root) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.email)
        composite.encodeSerializableElement(desc, 1, Root.childSerializers[1] as KSerializer<Any?>, value.signInUserType)
        composite.endStructure(desc)
    }
}
