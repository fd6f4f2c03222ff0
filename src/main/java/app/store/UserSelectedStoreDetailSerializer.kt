/*
 * Converts UserSelectedStoreDetail to and from a kotlinx.serialization format as a structure of
 * three string elements. The descriptor fixes each element's name and index, and both directions
 * address elements by indices 0, 1 and 2. Decoding accepts elements in any order and records each
 * one in a bit mask. It then rejects input that lacks an element or carries an unknown index. The
 * file-level suppression gives access to the library's internal helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.store

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object UserSelectedStoreDetailSerializer : GeneratedSerializer<UserSelectedStoreDetail> {
    /**
     * The serial name given here is the one formats record for this type. The false flag marks
     * each of the three elements as required.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.accenture.common.UserSelectedStoreDetail", this, 3).apply {
        addElement("storeId", false)
        addElement("storeName", false)
        addElement("zipCode", false)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    /**
     * The order matches the descriptor's indices, one String serializer per element.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer())

    public override fun deserialize(decoder: Decoder): UserSelectedStoreDetail {
        // Bit 1 stands for storeId, 2 for storeName and 4 for zipCode. For example, input holding
        // only storeId and zipCode leaves seen at 5.
        var seen: Int = 0
        var storeId: String = ""
        var storeName: String = ""
        var zipCode: String = ""
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            // An index of -1 is the decoder's end-of-structure signal and stops the loop.
            when(val index = input.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    storeId = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    storeName = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    zipCode = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // All three fields are required.
        if (7 != (seen and 7)) {
            // Compares seen with the full mask 7 to report the absent elements. With seen at 5,
            // storeName is the one reported.
            throwMissingFieldException(seen, 7, descriptor)
        }
        return UserSelectedStoreDetail(storeId, storeName, zipCode)
    }

    /**
     * Writes all three elements in descriptor order, so any value written here passes the mask
     * check in deserialize.
     */
    public override fun serialize(encoder: Encoder, value: UserSelectedStoreDetail) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.storeId)
        output.encodeStringElement(descriptor, 1, value.storeName)
        output.encodeStringElement(descriptor, 2, value.zipCode)
        output.endStructure(descriptor)
    }

}
