/*
 * Maps BasketTransactionCartRequest to a structure of two strings, c_token at index 0 and c_pageID
 * at index 1. Reading loops over the indices the decoder reports and fills the matching local.
 * Writing emits both strings in index order. Both paths open and close the structure around the
 * elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BasketTransactionCartRequestSerializer :
    GeneratedSerializer<BasketTransactionCartRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorsazo.bbw.repository.basket.network.model.request.BasketTransactionCartRequest",
            this,
            2
        ).apply {
            // Both elements are declared non-optional, and the slasToken property travels under
            // the name c_token.
            addElement("c_token", false)
            addElement("c_pageID", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): BasketTransactionCartRequest {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var slasToken: String? = null
        var pageID: String? = null
        var flag = true
        // Elements may arrive in any order, and a repeated index overwrites the earlier value.
        while (flag) {
            val index: Int = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> flag = false
                0 -> slasToken = composite.decodeStringElement(descriptor, 0)
                1 -> pageID = composite.decodeStringElement(descriptor, 1)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // No presence mask is kept here. An element that never arrived leaves its local null, and
        // the !! then throws NullPointerException.
        return BasketTransactionCartRequest(slasToken!!, pageID!!)
    }

    override fun serialize(
        encoder: Encoder,
        value: BasketTransactionCartRequest
    ) {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // The indices used here must match the descriptor: 0 for c_token and 1 for c_pageID.
        output.encodeStringElement(descriptor, 0, value.slasToken)
        output.encodeStringElement(descriptor, 1, value.pageID)
        output.endStructure(descriptor)
    }
}
