@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ro

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/** Helpers that the generated serializers of the tree call under coded names; each hands on to kotlinx.serialization. */
object a0_2 {
    /** No type parameters: the serializers' typeParametersSerializers(). */
    @JvmField
    val b: Array<KSerializer<*>> = arrayOf()

    /** A serializer of an enum by its serial name and values. */
    @JvmStatic
    fun <T : Enum<T>> e(serialName: String, values: Array<T>): KSerializer<T> = EnumSerializer(serialName, values)

    /** Throws the missing-field error for the fields of goldenMask that seen lacks. */
    @JvmStatic
    fun j(seen: Int, goldenMask: Int, descriptor: SerialDescriptor): Unit =
        throwMissingFieldException(seen, goldenMask, descriptor)
}
