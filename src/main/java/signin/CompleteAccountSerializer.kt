/*
 * Reads and writes CompleteAccount through the kotlinx.serialization encoder and decoder API,
 * using one three-element descriptor built once in init. serialize writes email, password and
 * customer at indices 0, 1 and 2. deserialize accepts them in whatever order the decoder reports
 * and tracks which ones arrived in a bit mask. childSerializers exposes the per-element
 * serializers for the same three indices, so the descriptor, both methods and that array must stay
 * aligned.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package signin

import app.auth.model.Customer
import app.auth.model.CustomerSerializer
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
import app.support.MediaSerializers

object CompleteAccountSerializer : GeneratedSerializer<CompleteAccount> {
    override val descriptor: SerialDescriptor

    /**
     * Every element is registered as not optional, so a missing password or customer is an error
     * even though both properties are nullable.
     */
    init {
        PluginGeneratedSerialDescriptor(
            "com.dorsazo.bbw.shared.navigation.authentication.login.SignInRootComponent.SignInConfig.CompleteAccount",
            this,
            3
        ).apply {
            addElement("email", false)
            addElement("password", false)
            addElement("customer", false)
        }.also {
            descriptor = it
        }
    }

    override fun deserialize(decoder: Decoder): CompleteAccount {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var email: String? = null
        var reading: Boolean = true
        // Bit mask of elements read: 1 for email, 2 for password, 4 for customer.
        var seen: Int = 0
        var password: String? = null
        var customer: Customer? = null
        while (reading) {
            // The decoder returns -1 when no elements remain, which ends the loop; any index
            // beyond 2 throws UnknownFieldException.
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
                    password = composite.decodeNullableSerializableElement(desc, 1, StringSerializer, password) as String?
                    seen = seen or 2
                }
                2 -> {
                    customer = composite.decodeNullableSerializableElement(desc, 2, CustomerSerializer, customer) as Customer?
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The mask is checked after endStructure. For example, if only email and customer were
        // read, seen is 5; 5 and 7 gives 5, not 7, so throwMissingFieldException reports password.
        composite.endStructure(desc)
        // All three elements are required
        if (7 != (seen and 7)) {
            throwMissingFieldException(seen, 7, desc)
        }
        // email!! cannot fail here because bit 1 in seen proves decodeStringElement assigned it.
        return CompleteAccount(email!!, password, customer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(CustomerSerializer)
        )
    }

    override fun serialize(encoder: Encoder, value: CompleteAccount) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.email)
        composite.encodeNullableSerializableElement(desc, 1, StringSerializer, value.password)
        composite.encodeNullableSerializableElement(desc, 2, CustomerSerializer, value.customer)
        composite.endStructure(desc)
    }
}
