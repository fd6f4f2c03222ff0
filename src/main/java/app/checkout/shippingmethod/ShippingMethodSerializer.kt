/*
 * Converts ShippingMethod to and from any kotlinx.serialization format by hand, using element
 * indices 0 to 12 to tie the descriptor, the child serializer list, serialize and deserialize
 * together. serialize writes every field in index order. deserialize reads elements in whatever
 * order the decoder yields them and records each one in a bit mask. It refuses to build the object
 * unless all thirteen bits are set, so renaming, adding or reordering a field means changing all
 * four places in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.shippingmethod

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ShippingMethodSerializer : GeneratedSerializer<ShippingMethod> {


    /**
     * Element names here are the keys a format such as JSON reads and writes, and the serial name
     * is what MissingFieldException reports. No element is marked optional, so a format has no
     * default to fall back on.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dorsazo.bbw.repository.checkout.model.shippingMethods.ShippingMethod") {
            element("shippingMethodDescription", String.serializer().descriptor)
            element("id", String.serializer().descriptor)
            element("name", String.serializer().descriptor)
            element("price", Float.serializer().descriptor)
            element("customShippingMethodID", String.serializer().descriptor)
            element("defaultHazmatShippingMethod", Boolean.serializer().descriptor)
            element("hazmatItemsAllowed", Boolean.serializer().descriptor)
            element("storePickupEnabled", Boolean.serializer().descriptor)
            element("cutOffTimes", String.serializer().descriptor)
            element("tooltipContent", String.serializer().descriptor)
            element("tooltipDisplayName", String.serializer().descriptor)
            element("displayEstimatedDelivery", String.serializer().descriptor)
            element("shippingDates", String.serializer().descriptor)
        }

    /**
     * Holds one serializer per element, in descriptor order; position i must describe element i,
     * or anything that inspects children by index will see the wrong type.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Float.serializer(),
        String.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    override fun serialize(
        encoder: Encoder,
        value: ShippingMethod
    ) {
        // Every field is written, with no skipping of defaults, so the output always carries all
        // thirteen keys that deserialize demands.
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.shippingMethodDescription)
            encodeStringElement(descriptor, 1, value.id)
            encodeStringElement(descriptor, 2, value.name)
            // price goes out as a Float element to match the Float descriptor at index 3; changing
            // its type means changing both.
            encodeFloatElement(descriptor, 3, value.price)
            encodeStringElement(descriptor, 4, value.customShippingMethodID)
            encodeBooleanElement(descriptor, 5, value.defaultHazmatShippingMethod)
            encodeBooleanElement(descriptor, 6, value.hazmatItemsAllowed)
            encodeBooleanElement(descriptor, 7, value.storePickupEnabled)
            encodeStringElement(descriptor, 8, value.cutOffTimes)
            encodeStringElement(descriptor, 9, value.tooltipContent)
            encodeStringElement(descriptor, 10, value.tooltipDisplayName)
            encodeStringElement(descriptor, 11, value.displayEstimatedDelivery)
            encodeStringElement(descriptor, 12, value.shippingDates)
        }
    }

    /**
     * Reads elements until the decoder signals DECODE_DONE, so input order does not matter; if a
     * key repeats, the later value overwrites the earlier one and its bit is simply set again.
     */
    override fun deserialize(decoder: Decoder): ShippingMethod =
        decoder.decodeStructure(descriptor) {
            // Bit i records that element i was read; for example, reading only id and price gives
            // 2 or 0x8, which is 0xA.
            var seen1 = 0
            var shippingMethodDescription: String? = null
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
            while (true) {
                // Any index outside 0 to 12 that is not DECODE_DONE ends decoding with
                // UnknownFieldException, so this when needs a new branch whenever the descriptor
                // gains an element.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        shippingMethodDescription = decodeStringElement(descriptor, 0)
                        seen1 = seen1 or 1
                    }
                    1 -> {
                        id = decodeStringElement(descriptor, 1)
                        seen1 = seen1 or 2
                    }
                    2 -> {
                        name = decodeStringElement(descriptor, 2)
                        seen1 = seen1 or 4
                    }
                    3 -> {
                        price = decodeFloatElement(descriptor, 3)
                        seen1 = seen1 or 0x8
                    }
                    4 -> {
                        customShippingMethodID = decodeStringElement(descriptor, 4)
                        seen1 = seen1 or 0x10
                    }
                    5 -> {
                        defaultHazmatShippingMethod = decodeBooleanElement(descriptor, 5)
                        seen1 = seen1 or 0x20
                    }
                    6 -> {
                        hazmatItemsAllowed = decodeBooleanElement(descriptor, 6)
                        seen1 = seen1 or 0x40
                    }
                    7 -> {
                        storePickupEnabled = decodeBooleanElement(descriptor, 7)
                        seen1 = seen1 or 0x80
                    }
                    8 -> {
                        cutOffTimes = decodeStringElement(descriptor, 8)
                        seen1 = seen1 or 0x100
                    }
                    9 -> {
                        tooltipContent = decodeStringElement(descriptor, 9)
                        seen1 = seen1 or 0x200
                    }
                    10 -> {
                        tooltipDisplayName = decodeStringElement(descriptor, 10)
                        seen1 = seen1 or 0x400
                    }
                    11 -> {
                        displayEstimatedDelivery = decodeStringElement(descriptor, 11)
                        seen1 = seen1 or 0x800
                    }
                    12 -> {
                        shippingDates = decodeStringElement(descriptor, 12)
                        // The highest bit, 0x1000, belongs to index 12; together the thirteen bits
                        // make up the 0x1fff mask checked below.
                        seen1 = seen1 or 0x1000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            // Every element is required; report the ones that never appeared.
            if (seen1 and 0x1fff != 0x1fff) {
                // Walks indices 0 to 12 and names each one whose bit is clear. If the input lacked
                // only shippingDates, seen1 is 0x0FFF, so bit 12 (0x1000) is clear and the
                // exception lists only shippingDates.
                throw MissingFieldException(
                    (0 until descriptor.elementsCount)
                        .filter { seen1 and (1 shl it) == 0 }
                        .map { descriptor.getElementName(it) },
                    descriptor.serialName
                )
            }

            // Reaching here means all thirteen bits are set, so each local was assigned a value
            // and none of the non-null assertions can throw.
            ShippingMethod(
                shippingMethodDescription = shippingMethodDescription!!,
                id = id!!,
                name = name!!,
                price = price!!,
                customShippingMethodID = customShippingMethodID!!,
                defaultHazmatShippingMethod = defaultHazmatShippingMethod!!,
                hazmatItemsAllowed = hazmatItemsAllowed!!,
                storePickupEnabled = storePickupEnabled!!,
                cutOffTimes = cutOffTimes!!,
                tooltipContent = tooltipContent!!,
                tooltipDisplayName = tooltipDisplayName!!,
                displayEstimatedDelivery = displayEstimatedDelivery!!,
                shippingDates = shippingDates!!
            )
        }

}
