/*
 * Converts AddressItem to and from a structured format such as JSON by hand, following the pattern
 * of plugin-generated serializers. The descriptor lists twelve optional elements, and serialize,
 * deserialize and childSerializers all refer to fields by the same indices, 0 to 11. Adding,
 * removing or reordering a field therefore means changing all four places together. Serialize
 * skips null fields unless the format asks for defaults. Deserialize starts every field at null,
 * so a partial or empty object still decodes. The file-level suppression and opt-in allow use of
 * the library's internal generated-serializer types.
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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AddressItemSerializer : GeneratedSerializer<AddressItem> {
    /**
     * The element count passed here, 12, must equal the number of addElement calls below. Passing
     * this lets the descriptor take each element's descriptor from childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.AddressItem",
            this, 12)
        .also {
            // Each element's position in this list is its index. The true flag marks it optional,
            // so a missing key is not an error when decoding.
            it.addElement("address1", true)
            it.addElement("address2", true)
            it.addElement("addressId", true)
            it.addElement("city", true)
            it.addElement("countryCode", true)
            it.addElement("firstName", true)
            it.addElement("fullName", true)
            it.addElement("lastName", true)
            it.addElement("phone", true)
            it.addElement("postalCode", true)
            it.addElement("preferred", true)
            it.addElement("stateCode", true)
        }

    /**
     * Opens a structure, writes the present fields in index order and closes it. For example, when
     * the format does not ask for defaults, an item with only city set writes just element 3.
     */
    override fun serialize(encoder: Encoder, value: AddressItem) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // null fields are written only when the format asks for defaults
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.address1 != null)
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.address1)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.address2 != null)
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.address2)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.addressId != null)
            compositeOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.addressId)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.city != null)
            compositeOutput.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.city)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.countryCode != null)
            compositeOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.countryCode)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || value.firstName != null)
            compositeOutput.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.firstName)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 6) || value.fullName != null)
            compositeOutput.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.fullName)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || value.lastName != null)
            compositeOutput.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.lastName)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 8) || value.phone != null)
            compositeOutput.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.phone)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 9) || value.postalCode != null)
            compositeOutput.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.postalCode)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 10) || value.preferred != null)
            compositeOutput.encodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), value.preferred)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 11) || value.stateCode != null)
            compositeOutput.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.stateCode)
        // For JSON, this writes the closing brace of the object.
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Reads elements in whatever order the decoder reports them and keeps each in a local var. The
     * item is built only after the structure ends.
     */
    override fun deserialize(decoder: Decoder): AddressItem {
        // Every local starts at null, which is the value left for any key that never appears.
        var address1: String? = null
        var address2: String? = null
        var addressId: String? = null
        var city: String? = null
        var countryCode: String? = null
        var firstName: String? = null
        var fullName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var postalCode: String? = null
        var preferred: Boolean? = null
        var stateCode: String? = null
        val input = decoder.beginStructure(descriptor)
        // For input {"city":"X","preferred":true}, the decoder yields index 3, then 10, then
        // DECODE_DONE. The result has city X, preferred true and every other field null. A key
        // seen twice is decoded twice, and the later value is kept.
        loop@ while (true) {
            // Any index outside 0 to 11 reaches the else branch and throws UnknownFieldException.
            // Whether an unrecognised key produces such an index is up to the format.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    address1 = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), address1)
                }
                1 -> {
                    address2 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), address2)
                }
                2 -> {
                    addressId = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), addressId)
                }
                3 -> {
                    city = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), city)
                }
                4 -> {
                    countryCode = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), countryCode)
                }
                5 -> {
                    firstName = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), firstName)
                }
                6 -> {
                    fullName = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), fullName)
                }
                7 -> {
                    lastName = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), lastName)
                }
                8 -> {
                    phone = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), phone)
                }
                9 -> {
                    postalCode = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), postalCode)
                }
                10 -> {
                    preferred = input.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), preferred)
                }
                11 -> {
                    stateCode = input.decodeNullableSerializableElement(descriptor, 11, String.serializer(), stateCode)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must follow DECODE_DONE so the decoder can finish the structure before the item is
        // built.
        input.endStructure(descriptor)
        // The arguments are positional, so their order must match the AddressItem constructor
        // exactly. Swapping two String fields would still compile.
        return AddressItem(
            address1, address2, addressId, city, countryCode, firstName, fullName,
            lastName, phone, postalCode, preferred, stateCode)
    }

    /**
     * AddressItem has no type parameters, so there are none to supply.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Holds one nullable serializer per element, in index order, and element 10 is the Boolean
     * one. The descriptor reads element descriptors from this array, so it must stay in step with
     * the addElement list.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            Boolean.serializer().nullable, String.serializer().nullable)
}
