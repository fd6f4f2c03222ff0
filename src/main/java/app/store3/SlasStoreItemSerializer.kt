/*
 * Serializer that maps store-item objects to StoreItemModel: the descriptor names fourteen
 * optional elements by index, deserialize collects whichever arrive into locals and a seen-bit
 * mask, then copies them onto a new StoreItemModel, and serialize writes fields back under the
 * same indices. Because no element is required, any subset, even an empty object, decodes without
 * error, and fields not present end up null. Index 12 borrows its serializer from
 * StoreItemModel.childSerializers, so that array must keep the storeType serializer at position
 * 12.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.store3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.support.MediaSerializers

object SlasStoreItemSerializer : GeneratedSerializer<StoreItemModel> {
    override val descriptor: SerialDescriptor

    init {
        // Fourteen elements, all optional; their order fixes the indices used in childSerializers,
        // the decode branches and the encode calls, so reordering here means updating all three.
        // Serial names differ from properties in two places: name fills storeName and c_storeType
        // fills storeType.
        val pluginDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.stores.network.model.SlasStoreItemApiModel", this, 14)
        pluginDescriptor.addElement("address1", true)
        pluginDescriptor.addElement("city", true)
        pluginDescriptor.addElement("distance", true)
        pluginDescriptor.addElement("distanceUnit", true)
        pluginDescriptor.addElement("latitude", true)
        pluginDescriptor.addElement("longitude", true)
        pluginDescriptor.addElement("name", true)
        pluginDescriptor.addElement("phone", true)
        pluginDescriptor.addElement("postalCode", true)
        pluginDescriptor.addElement("stateCode", true)
        pluginDescriptor.addElement("storeEvents", true)
        pluginDescriptor.addElement("storeHours", true)
        pluginDescriptor.addElement("c_storeType", true)
        pluginDescriptor.addElement("id", true)
        descriptor = pluginDescriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Element types by index: strings except distance, latitude and longitude (indices 2, 4, 5) as
     * Double, and storeType at 12 as whatever StoreItemModel.childSerializers holds there.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        val doubleSerializer = DoubleSerializer
        return arrayOf(
            MediaSerializers.asNullable(stringSerializer),
            MediaSerializers.asNullable(stringSerializer),
            MediaSerializers.asNullable(doubleSerializer),
            MediaSerializers.asNullable(stringSerializer),
            MediaSerializers.asNullable(doubleSerializer),
            MediaSerializers.asNullable(doubleSerializer),
            MediaSerializers.asNullable(stringSerializer),
            MediaSerializers.asNullable(stringSerializer),
            MediaSerializers.asNullable(stringSerializer),
            MediaSerializers.asNullable(stringSerializer),
            MediaSerializers.asNullable(stringSerializer),
            MediaSerializers.asNullable(stringSerializer),
            MediaSerializers.asNullable(StoreItemModel.childSerializers[12]),
            MediaSerializers.asNullable(stringSerializer)
        )
    }

    /**
     * Each element the decoder reports is read into its local; nothing is assigned to the model
     * until the input structure is closed.
     */
    override fun deserialize(decoder: Decoder): StoreItemModel {
        var address1: String? = null
        var city: String? = null
        var distance: Double? = null
        var distanceUnit: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var storeName: String? = null
        var phone: String? = null
        var postalCode: String? = null
        var stateCode: String? = null
        var storeEvents: String? = null
        var storeHours: String? = null
        var storeType: List<String>? = null
        var id: String? = null

        val decoderComposite = decoder.beginStructure(descriptor)
        // One bit per element index; fourteen elements need bits 0 to 13, well inside an Int.
        var seenMask = 0

        // Fetched once for the storeType branch, which is the only one reading from it.
        val childSerializers = StoreItemModel.Companion.childSerializers

        var running = true
        while (running) {
            // The decoder chooses the order; the loop ends only on DECODE_DONE.
            when (val index = decoderComposite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    running = false
                }
                0 -> {
                    // The prior value is handed over as previousValue; an explicit null in the
                    // input stores null and still marks the element as seen.
                    address1 = decoderComposite.decodeNullableSerializableElement(descriptor, index, StringSerializer, address1) as String?
                    seenMask = seenMask or (1 shl index)
                }
                1 -> {
                    city = decoderComposite.decodeNullableSerializableElement(descriptor, index, StringSerializer, city) as String?
                    seenMask = seenMask or (1 shl index)
                }
                2 -> {
                    // Distance, like latitude and longitude, goes through DoubleSerializer, so the
                    // cast target is Double.
                    distance = decoderComposite.decodeNullableSerializableElement(descriptor, index, DoubleSerializer, distance) as Double?
                    seenMask = seenMask or (1 shl index)
                }
                3 -> {
                    distanceUnit = decoderComposite.decodeNullableSerializableElement(descriptor, index, StringSerializer, distanceUnit) as String?
                    seenMask = seenMask or (1 shl index)
                }
                4 -> {
                    latitude = decoderComposite.decodeNullableSerializableElement(descriptor, index, DoubleSerializer, latitude) as Double?
                    seenMask = seenMask or (1 shl index)
                }
                5 -> {
                    longitude = decoderComposite.decodeNullableSerializableElement(descriptor, index, DoubleSerializer, longitude) as Double?
                    seenMask = seenMask or (1 shl index)
                }
                6 -> {
                    // Index 6 is the element named name in the descriptor, held here as storeName.
                    storeName = decoderComposite.decodeNullableSerializableElement(descriptor, index, StringSerializer, storeName) as String?
                    seenMask = seenMask or (1 shl index)
                }
                7 -> {
                    phone = decoderComposite.decodeNullableSerializableElement(descriptor, index, StringSerializer, phone) as String?
                    seenMask = seenMask or (1 shl index)
                }
                8 -> {
                    postalCode = decoderComposite.decodeNullableSerializableElement(descriptor, index, StringSerializer, postalCode) as String?
                    seenMask = seenMask or (1 shl index)
                }
                9 -> {
                    stateCode = decoderComposite.decodeNullableSerializableElement(descriptor, index, StringSerializer, stateCode) as String?
                    seenMask = seenMask or (1 shl index)
                }
                10 -> {
                    storeEvents = decoderComposite.decodeNullableSerializableElement(descriptor, index, StringSerializer, storeEvents) as String?
                    seenMask = seenMask or (1 shl index)
                }
                11 -> {
                    storeHours = decoderComposite.decodeNullableSerializableElement(descriptor, index, StringSerializer, storeHours) as String?
                    seenMask = seenMask or (1 shl index)
                }
                12 -> {
                    // Uses childSerializers[12], the StoreItemModel entry; the result is cast
                    // unchecked to List<String>?, so its element type is not checked here.
                    storeType = decoderComposite.decodeNullableSerializableElement(descriptor, index, childSerializers[index], storeType) as List<String>?
                    seenMask = seenMask or (1 shl index)
                }
                13 -> {
                    id = decoderComposite.decodeNullableSerializableElement(descriptor, index, StringSerializer, id) as String?
                    seenMask = seenMask or (1 shl index)
                }
                else -> {
                    // An index past 13 from the decoder stops decoding with an
                    // UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        // Closing the structure comes first; the model is built only after all input is consumed.
        decoderComposite.endStructure(descriptor)

        // A fresh StoreItemModel is built with no constructor arguments and filled field by field.
        val instance = StoreItemModel()
        // Each unset bit yields null, matching an explicit null; for example, input holding only
        // city and id gives seenMask 2 + 8192 = 8194, so only those two fields are filled.
        if (seenMask and 0x1 == 0) {
            instance.address1 = null
        } else {
            instance.address1 = address1
        }
        if (seenMask and (1 shl 1) == 0) {
            instance.city = null
        } else {
            instance.city = city
        }
        if (seenMask and (1 shl 2) == 0) {
            instance.distance = null
        } else {
            instance.distance = distance
        }
        if (seenMask and (1 shl 3) == 0) {
            instance.distanceUnit = null
        } else {
            instance.distanceUnit = distanceUnit
        }
        if (seenMask and (1 shl 4) == 0) {
            instance.latitude = null
        } else {
            instance.latitude = latitude
        }
        if (seenMask and (1 shl 5) == 0) {
            instance.longitude = null
        } else {
            instance.longitude = longitude
        }
        if (seenMask and (1 shl 6) == 0) {
            instance.storeName = null
        } else {
            instance.storeName = storeName
        }
        if (seenMask and (1 shl 7) == 0) {
            instance.phone = null
        } else {
            instance.phone = phone
        }
        if (seenMask and (1 shl 8) == 0) {
            instance.postalCode = null
        } else {
            instance.postalCode = postalCode
        }
        if (seenMask and (1 shl 9) == 0) {
            instance.stateCode = null
        } else {
            instance.stateCode = stateCode
        }
        if (seenMask and (1 shl 10) == 0) {
            instance.storeEvents = null
        } else {
            instance.storeEvents = storeEvents
        }
        if (seenMask and (1 shl 11) == 0) {
            instance.storeHours = null
        } else {
            instance.storeHours = storeHours
        }
        // Bit 12 (4096) guards storeType, the c_storeType element.
        if (seenMask and (1 shl 12) == 0) {
            instance.storeType = null
        } else {
            instance.storeType = storeType
        }
        if (seenMask and (1 shl 13) == 0) {
            instance.id = null
        } else {
            instance.id = id
        }
        // No missing-field check exists here since every element is optional.
        return instance
    }

    /**
     * Each element is written only when B(descriptor) returns true or the field is non-null, so
     * null fields are omitted whenever that call returns false; B is called with the descriptor
     * alone, not the element index.
     */
    override fun serialize(encoder: Encoder, value: StoreItemModel) {
        val encoderComposite = encoder.beginStructure(descriptor)
        // Index 0 must match address1's position in the descriptor; the same pairing of index and
        // field holds for every call below.
        if (encoderComposite.B(descriptor) || value.address1 != null) {
            encoderComposite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.address1)
        }
        if (encoderComposite.B(descriptor) || value.city != null) {
            encoderComposite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.city)
        }
        if (encoderComposite.B(descriptor) || value.distance != null) {
            // Doubles are written with DoubleSerializer to match the decode side.
            encoderComposite.encodeNullableSerializableElement(descriptor, 2, DoubleSerializer, value.distance)
        }
        if (encoderComposite.B(descriptor) || value.distanceUnit != null) {
            encoderComposite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.distanceUnit)
        }
        if (encoderComposite.B(descriptor) || value.latitude != null) {
            encoderComposite.encodeNullableSerializableElement(descriptor, 4, DoubleSerializer, value.latitude)
        }
        if (encoderComposite.B(descriptor) || value.longitude != null) {
            encoderComposite.encodeNullableSerializableElement(descriptor, 5, DoubleSerializer, value.longitude)
        }
        if (encoderComposite.B(descriptor) || value.storeName != null) {
            // storeName is written at index 6, which the descriptor names name.
            encoderComposite.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.storeName)
        }
        if (encoderComposite.B(descriptor) || value.phone != null) {
            encoderComposite.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.phone)
        }
        if (encoderComposite.B(descriptor) || value.postalCode != null) {
            encoderComposite.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.postalCode)
        }
        if (encoderComposite.B(descriptor) || value.stateCode != null) {
            encoderComposite.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.stateCode)
        }
        if (encoderComposite.B(descriptor) || value.storeEvents != null) {
            encoderComposite.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.storeEvents)
        }
        if (encoderComposite.B(descriptor) || value.storeHours != null) {
            encoderComposite.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.storeHours)
        }
        if (encoderComposite.B(descriptor) || value.storeType != null) {
            // The serializer at childSerializers[12] is cast to a List<String?> serializer so it
            // accepts storeType.
            encoderComposite.encodeNullableSerializableElement(descriptor, 12, StoreItemModel.childSerializers[12] as KSerializer<List<String?>>, value.storeType)
        }
        if (encoderComposite.B(descriptor) || value.id != null) {
            encoderComposite.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.id)
        }
        // Closing the structure completes the object; fields skipped above are simply absent from
        // the output.
        encoderComposite.endStructure(descriptor)
    }
}
