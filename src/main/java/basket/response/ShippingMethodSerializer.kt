/*
 * Serializer for ShippingMethod with thirteen optional elements, mapping keys such as
 * c_hazmatItemsAllowed to properties without the c_ prefix. serialize walks indices 0 to 12 in
 * order and writes each non-null property, or every property when the format asks for defaults.
 * deserialize loops over the keys the decoder reports and stores each value in a local variable.
 * It sets one bit per index in bitMask0, then passes the mask as seen1 to the ShippingMethod
 * constructor along with all thirteen values. The descriptor, the when branches, the mask bits and
 * childSerializers all use the same index numbering, so adding or reordering an element means
 * changing all four together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package basket.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ShippingMethodSerializer : GeneratedSerializer<ShippingMethod> {
    /**
     * The element count 13 must equal the number of addElement calls below. Each element's index
     * is the position of its call, starting at 0 for description.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.basket.network.model.response.ShippingMethod",
        generatedSerializer = this,
        13
    ).apply {
        addElement(name = "description", isOptional = true)
        addElement(name = "id", isOptional = true)
        addElement(name = "name", isOptional = true)
        addElement(name = "price", isOptional = true)
        // This key and the ones after it carry the c_ prefix, while the properties read in
        // serialize do not; index 4 is written from customShippingMethodID.
        addElement(name = "c_customShippingMethodID", isOptional = true)
        addElement(name = "c_defaultHazmatShippingMethod", isOptional = true)
        addElement(name = "c_hazmatItemsAllowed", isOptional = true)
        addElement(name = "c_storePickupEnabled", isOptional = true)
        // c_cutOffTimes at index 8 and c_shippingDates at index 12 use the String serializer, so
        // each value is read and written as a single string.
        addElement(name = "c_cutOffTimes", isOptional = true)
        addElement(name = "c_tooltipContent", isOptional = true)
        addElement(name = "c_tooltipDisplayName", isOptional = true)
        addElement(name = "c_displayEstimatedDelivery", isOptional = true)
        addElement(name = "c_shippingDates", isOptional = true)
    }

    /**
     * Opens one structure, writes the elements in ascending index order and then closes it.
     * endStructure must come last so the encoder can finish the object.
     */
    override fun serialize(encoder: Encoder, value: ShippingMethod) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)

        // Every block below follows the same rule: a null property is skipped unless
        // shouldEncodeElementDefault is true for that index. With a format that does not write
        // defaults, a method with only id set produces an object that holds just id.
        if ((composite.shouldEncodeElementDefault(descriptor, 0)) || value.description != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 0, String.serializer(), value.description
            )
        }

        if ((composite.shouldEncodeElementDefault(descriptor, 1)) || value.id != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 1, String.serializer(), value.id
            )
        }

        if ((composite.shouldEncodeElementDefault(descriptor, 2)) || value.name != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 2, String.serializer(), value.name
            )
        }

        // price is the only Float element. It uses Float.serializer here and floatSerial when
        // decoding, so changing its type means editing both places as well as childSerializers.
        if ((composite.shouldEncodeElementDefault(descriptor, 3)) || value.price != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 3, Float.serializer(), value.price
            )
        }

        if ((composite.shouldEncodeElementDefault(descriptor, 4)) || value.customShippingMethodID != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 4, String.serializer(), value.customShippingMethodID
            )
        }

        // Indices 5 to 7 are the three Boolean flags and use Boolean.serializer.
        if ((composite.shouldEncodeElementDefault(descriptor, 5)) || value.defaultHazmatShippingMethod != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                5,
                Boolean.serializer(),
                value.defaultHazmatShippingMethod
            )
        }

        if ((composite.shouldEncodeElementDefault(descriptor, 6)) || value.hazmatItemsAllowed != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                6,
                Boolean.serializer(),
                value.hazmatItemsAllowed
            )
        }

        if ((composite.shouldEncodeElementDefault(descriptor, 7)) || value.storePickupEnabled != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                7,
                Boolean.serializer(),
                value.storePickupEnabled
            )
        }

        if ((composite.shouldEncodeElementDefault(descriptor, 8)) || value.cutOffTimes != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 8, String.serializer(), value.cutOffTimes
            )
        }

        if ((composite.shouldEncodeElementDefault(descriptor, 9)) || value.tooltipContent != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 9, String.serializer(), value.tooltipContent
            )
        }

        if ((composite.shouldEncodeElementDefault(descriptor, 10)) || value.tooltipDisplayName != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 10, String.serializer(), value.tooltipDisplayName
            )
        }

        if ((composite.shouldEncodeElementDefault(descriptor, 11)) || value.displayEstimatedDelivery != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                11,
                String.serializer(),
                value.displayEstimatedDelivery
            )
        }

        if ((composite.shouldEncodeElementDefault(descriptor, 12)) || value.shippingDates != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 12, String.serializer(), value.shippingDates
            )
        }

        composite.endStructure(descriptor)
    }

    /**
     * Each local variable starts as null, so a key that never appears stays null and its bit in
     * bitMask0 stays 0.
     */
    override fun deserialize(decoder: Decoder): ShippingMethod {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var description: String? = null
        var id: String? = null
        var name: String? = null
        var price: Float? = null
        var customShippingMethodID: String? = null
        var defaultHazmatShippingMethod: Boolean? = null
        var hazmatItemsAllowed: Boolean? = null
        var storePickupEnabled: Boolean? = null
        var cutOffTimes: String? = null
        var tooltipContent: String? = null
        var tooltipDisplayName: String? = null
        var displayEstimatedDelivery: String? = null
        var shippingDates: String? = null

        // One serializer per type is created before the loop and reused for every element of that
        // type.
        val stringSerial = String.serializer()
        val floatSerial = Float.serializer()
        val booleanSerial = Boolean.serializer()

        var decoding = true
        while (decoding) {
            // -1 marks the end of the structure. An index above 12 has no matching property and
            // raises UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decoding = false

                0 -> {
                    // The current local value is passed as the previous value, so if a key occurs
                    // twice the decoder receives what was read the first time.
                    description = composite.decodeNullableSerializableElement(
                        descriptor, 0, stringSerial, description
                    )
                    // The bit for index i is 1 shl i, so index 0 gives 0x1.
                    bitMask0 = bitMask0 or 0x1
                }

                1 -> {
                    id = composite.decodeNullableSerializableElement(
                        descriptor, 1, stringSerial, id
                    )
                    bitMask0 = bitMask0 or 0x2
                }

                2 -> {
                    name = composite.decodeNullableSerializableElement(
                        descriptor, 2, stringSerial, name
                    )
                    bitMask0 = bitMask0 or 0x4
                }

                3 -> {
                    price = composite.decodeNullableSerializableElement(
                        descriptor, 3, floatSerial, price
                    )
                    // Index 3 gives 1 shl 3 = 0x8. A payload with only price and id yields
                    // bitMask0 = 0x8 or 0x2 = 0xA.
                    bitMask0 = bitMask0 or 0x8
                }

                4 -> {
                    customShippingMethodID = composite.decodeNullableSerializableElement(
                        descriptor, 4, stringSerial, customShippingMethodID
                    )
                    bitMask0 = bitMask0 or 0x10
                }

                5 -> {
                    defaultHazmatShippingMethod = composite.decodeNullableSerializableElement(
                        descriptor, 5, booleanSerial, defaultHazmatShippingMethod
                    )
                    bitMask0 = bitMask0 or 0x20
                }

                6 -> {
                    hazmatItemsAllowed = composite.decodeNullableSerializableElement(
                        descriptor, 6, booleanSerial, hazmatItemsAllowed
                    )
                    bitMask0 = bitMask0 or 0x40
                }

                7 -> {
                    storePickupEnabled = composite.decodeNullableSerializableElement(
                        descriptor, 7, booleanSerial, storePickupEnabled
                    )
                    bitMask0 = bitMask0 or 0x80
                }

                8 -> {
                    cutOffTimes = composite.decodeNullableSerializableElement(
                        descriptor, 8, stringSerial, cutOffTimes
                    )
                    bitMask0 = bitMask0 or 0x100
                }

                9 -> {
                    tooltipContent = composite.decodeNullableSerializableElement(
                        descriptor, 9, stringSerial, tooltipContent
                    )
                    bitMask0 = bitMask0 or 0x200
                }

                10 -> {
                    tooltipDisplayName = composite.decodeNullableSerializableElement(
                        descriptor, 10, stringSerial, tooltipDisplayName
                    )
                    bitMask0 = bitMask0 or 0x400
                }

                11 -> {
                    displayEstimatedDelivery = composite.decodeNullableSerializableElement(
                        descriptor, 11, stringSerial, displayEstimatedDelivery
                    )
                    bitMask0 = bitMask0 or 0x800
                }

                12 -> {
                    shippingDates = composite.decodeNullableSerializableElement(
                        descriptor, 12, stringSerial, shippingDates
                    )
                    // Index 12 sets the highest bit, 0x1000 = 4096, so a payload with all thirteen
                    // keys yields bitMask0 = 0x1FFF.
                    bitMask0 = bitMask0 or 0x1000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Called only after the loop has read the whole object, and before the result is built.
        composite.endStructure(descriptor)

        // Named arguments keep each local variable matched to its property. seen1 carries the mask
        // of keys that were present, and no key is required because nothing here checks the mask.
        return ShippingMethod(
            seen1 = bitMask0,
            description = description,
            id = id,
            name = name,
            price = price,
            customShippingMethodID = customShippingMethodID,
            defaultHazmatShippingMethod = defaultHazmatShippingMethod,
            hazmatItemsAllowed = hazmatItemsAllowed,
            storePickupEnabled = storePickupEnabled,
            cutOffTimes = cutOffTimes,
            tooltipContent = tooltipContent,
            tooltipDisplayName = tooltipDisplayName,
            displayEstimatedDelivery = displayEstimatedDelivery,
            shippingDates = shippingDates
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    /**
     * Entries must follow the descriptor indices: index 3 is the nullable Float and indices 5 to 7
     * are the nullable Booleans. All entries are nullable because every property may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerial = String.serializer().nullable
        val floatSerial = Float.serializer().nullable
        val booleanSerial = Boolean.serializer().nullable
        return arrayOf(
            stringSerial,
            stringSerial,
            stringSerial,
            floatSerial,
            stringSerial,
            booleanSerial,
            booleanSerial,
            booleanSerial,
            stringSerial,
            stringSerial,
            stringSerial,
            stringSerial,
            stringSerial
        )
    }
}
