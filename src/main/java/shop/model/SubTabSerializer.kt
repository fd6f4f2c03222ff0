/*
 * Converts SubTab, a recursive tree, to and from an eleven-element structure whose indices follow
 * the constructor's parameter order. Every nested list is read and written with
 * ListSerializer(SubTabSerializer), so recursion depth matches the nesting in the data. Decoding
 * stores each element in a local and sets bit 1 shl index when it is seen. It then checks that
 * title, imagePath and subItems arrived, and fills productList with an empty list when productList
 * was absent. Encoding always writes the three required elements, and writes each optional one
 * only when it differs from its default or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package shop.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SubTabSerializer : GeneratedSerializer<SubTab> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.shop.model.SubTab", this, 11).apply {
            // Only title, imagePath and subItems are required (false); the rest match constructor
            // defaults.
            addElement("topTag", true)
            addElement("title", false)
            addElement("imagePath", false)
            addElement("backgroundColor", true)
            addElement("subItems", false)
            addElement("subCategoryTitle", true)
            addElement("subCategoryItemsList", true)
            addElement("topCollectionTitle", true)
            addElement("topCollectionItemsList", true)
            addElement("productList", true)
            addElement("isSelected", true)
        }

    override fun deserialize(decoder: Decoder): SubTab {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit 1 shl index is set per element seen, from 1 for topTag to 1024 for isSelected; only
        // 0x16 and 0x200 are read later.
        var seenFields = 0
        var topTag: String? = null
        var title: String? = null
        var imagePath: String? = null
        var backgroundColor: String? = null
        var subItems: List<SubTab>? = null
        var subCategoryTitle: String? = null
        var subCategoryItemsList: List<SubTab>? = null
        var topCollectionTitle: String? = null
        var topCollectionItemsList: List<SubTab>? = null
        // Stays null until index 9 arrives; the constructor call substitutes emptyList() when bit
        // 0x200 is unset.
        var productList: List<SubTab>? = null
        // false matches the constructor default when isSelected is absent.
        var isSelected = false
        var decoding = true
        while (decoding) {
            // -1 ends the loop; any index outside 0 to 10 throws SerializationException.
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // Nullable decoding accepts an explicit null; the bit is still set, though no
                    // check reads it.
                    topTag = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        topTag
                    )
                    seenFields = seenFields or 1
                }
                1 -> {
                    title = compositeDecoder.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                2 -> {
                    imagePath = compositeDecoder.decodeStringElement(descriptor, 2)
                    seenFields = seenFields or 4
                }
                3 -> {
                    backgroundColor = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        String.serializer(),
                        backgroundColor
                    )
                    seenFields = seenFields or 8
                }
                4 -> {
                    // subItems uses the non-nullable path, so its value must be a list, unlike the
                    // nullable lists at indices 6 and 8.
                    subItems = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        4,
                        ListSerializer(SubTabSerializer),
                        subItems
                    )
                    seenFields = seenFields or 16
                }
                5 -> {
                    subCategoryTitle = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        String.serializer(),
                        subCategoryTitle
                    )
                    seenFields = seenFields or 32
                }
                6 -> {
                    // This may decode to null, which is stored as is, so subCategoryItemsList
                    // stays null whether the key is missing or null.
                    subCategoryItemsList = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        ListSerializer(SubTabSerializer),
                        subCategoryItemsList
                    )
                    seenFields = seenFields or 64
                }
                7 -> {
                    topCollectionTitle = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        String.serializer(),
                        topCollectionTitle
                    )
                    seenFields = seenFields or 128
                }
                8 -> {
                    topCollectionItemsList = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        ListSerializer(SubTabSerializer),
                        topCollectionItemsList
                    )
                    seenFields = seenFields or 256
                }
                9 -> {
                    // Non-nullable like subItems, but optional: its absence is handled by bit
                    // 0x200 below.
                    productList = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        9,
                        ListSerializer(SubTabSerializer),
                        productList
                    )
                    seenFields = seenFields or 512
                }
                10 -> {
                    // A repeated key overwrites the earlier value, as with every index here.
                    isSelected = compositeDecoder.decodeBooleanElement(descriptor, 10)
                    seenFields = seenFields or 1024
                }
                else -> throw SerializationException("An unknown field for index $elementIndex")
            }
        }
        // The structure is ended before validation, so a missing field is reported only after the
        // whole object has been read.
        compositeDecoder.endStructure(descriptor)
        // title, imagePath and subItems are required
        if (0x16 != (seenFields and 0x16)) {
            // 0x16 is 2 + 4 + 16, the bits of indices 1, 2 and 4; e.g. input holding only title
            // and imagePath gives 0x06, and 0x06 and 0x16 is 0x06, so decoding throws.
            throwMissingFieldException(seenFields, 0x16, descriptor)
        }
        // The !! on title, imagePath and subItems cannot throw after the check; productList!! is
        // reached only when bit 0x200 shows that index 9 was decoded.
        return SubTab(
            topTag,
            title!!,
            imagePath!!,
            backgroundColor,
            subItems!!,
            subCategoryTitle,
            subCategoryItemsList,
            topCollectionTitle,
            topCollectionItemsList,
            if ((seenFields and 0x200) == 0) emptyList() else productList!!,
            isSelected
        )
    }

    override fun serialize(encoder: Encoder, value: SubTab) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Optional nullable strings and lists are written only when non-null or when the format
        // asks for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.`topTag` != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 0, String.serializer(), value.`topTag`
            )
        }
        // title and imagePath are required, so they are written without a default check.
        compositeEncoder.encodeStringElement(descriptor, 1, value.`title`)
        compositeEncoder.encodeStringElement(descriptor, 2, value.`imagePath`)
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                3
            ) || value.`backgroundColor` != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3, String.serializer(), value.`backgroundColor`
            )
        }
        // subItems is always written, even when empty, since decoding demands it.
        compositeEncoder.encodeSerializableElement(
            descriptor,
            4,
            ListSerializer(SubTabSerializer),
            value.`subItems`
        )
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                5
            ) || value.`subCategoryTitle` != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 5, String.serializer(), value.`subCategoryTitle`
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                6
            ) || value.`subCategoryItemsList` != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 6, ListSerializer(SubTabSerializer), value.`subCategoryItemsList`
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                7
            ) || value.`topCollectionTitle` != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 7, String.serializer(), value.`topCollectionTitle`
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                8
            ) || value.`topCollectionItemsList` != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 8, ListSerializer(SubTabSerializer), value.`topCollectionItemsList`
            )
        }
        // List equality decides this, so an empty productList is skipped whatever its instance;
        // e.g. productList = [] is omitted, and decoding restores emptyList() because bit 0x200
        // stays unset.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                9
            ) || value.`productList` != emptyList<SubTab>()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                9,
                ListSerializer(SubTabSerializer),
                value.`productList`
            )
        }
        // isSelected is written only when true or when defaults are requested; a missing key
        // decodes back to false.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                10
            ) || value.`isSelected`
        ) {
            compositeEncoder.encodeBooleanElement(descriptor, 10, value.`isSelected`)
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * SubTab has no type parameters, so there are none to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries follow element indices 0 to 10, with nullable wrappers on 0, 3, 5, 6, 7 and 8 to
        // match the nullable properties.
        return arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            ListSerializer(SubTabSerializer),
            String.serializer().nullable,
            ListSerializer(SubTabSerializer).nullable,
            String.serializer().nullable,
            ListSerializer(SubTabSerializer).nullable,
            ListSerializer(SubTabSerializer),
            Boolean.serializer()
        )
    }
}
