/*
 * Converts ShippingMethodsResponse to and from kotlinx.serialization formats, treating both
 * elements as optional and nullable. The list serializer comes from slot 0 of the response's
 * companion childSerializers and is cast to a concrete type wherever it is used. The descriptor,
 * serialize and deserialize therefore all rely on that slot staying a serializer for a list of
 * nullable ShippingMethod. deserialize tracks which elements it saw in a bit mask and passes it to
 * the response's seen1 constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.shippingmethod

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ShippingMethodsResponseSerializer : GeneratedSerializer<ShippingMethodsResponse> {


    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dorsazo.bbw.repository.checkout.model.shippingMethods.ShippingMethodsResponse") {
            // The wire key is applicableShippingMethods while the property is shippingMethods;
            // only this key is matched in input.
            element(
                "applicableShippingMethods",
                (ShippingMethodsResponse.childSerializers[0] as KSerializer<List<ShippingMethod?>>).nullable.descriptor,
                isOptional = true
            )
            element("defaultShippingMethodId", String.serializer().nullable.descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        (ShippingMethodsResponse.childSerializers[0] as KSerializer<List<ShippingMethod?>>).nullable,
        String.serializer().nullable,
    )

    override fun serialize(
        encoder: Encoder,
        value: ShippingMethodsResponse
    ) {
        encoder.encodeStructure(descriptor) {
            // A null list is left out entirely unless the format asks for defaults to be encoded,
            // in which case an explicit null is written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.shippingMethods != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    ShippingMethodsResponse.childSerializers[0] as KSerializer<List<ShippingMethod?>>,
                    value.shippingMethods
                )
            }
            // The default id follows the same rule: it is omitted when null unless the format
            // requests defaults.
            if (shouldEncodeElementDefault(descriptor, 1) || value.defaultShippingMethodId != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    1,
                    String.serializer(),
                    value.defaultShippingMethodId
                )
            }
        }
    }

    /**
     * Unlike ShippingMethodSerializer, this serializer requires no element, so a missing key never
     * throws; an empty object yields a response with both fields null.
     */
    override fun deserialize(decoder: Decoder): ShippingMethodsResponse =
        decoder.decodeStructure(descriptor) {
            var seen1 = 0
            var shippingMethods: List<ShippingMethod?>?
                = null
            var defaultShippingMethodId: String?
                = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Passes the current value as the previous value, so a format that
                        // supports merging may combine a repeated key with what was already read.
                        shippingMethods = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            ShippingMethodsResponse.childSerializers[0] as KSerializer<List<ShippingMethod?>>, shippingMethods
                        )
                        seen1 = seen1 or 1
                    }
                    1 -> {
                        defaultShippingMethodId = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(), defaultShippingMethodId
                        )
                        seen1 = seen1 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            // Bits 1 and 2 record which keys appeared, and the constructor keeps a value only when
            // its bit is set; for example, seen1 = 2 keeps the id and nulls the list.
            ShippingMethodsResponse(
                seen1,
                shippingMethods,
                defaultShippingMethodId
            )
        }

}
