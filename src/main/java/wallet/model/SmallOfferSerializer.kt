/*
 * Converts SmallOffer to and from a seven-element structure in which every element is required.
 * This includes the nullable texts pinkTitle, headline and descriptionText, which must appear but
 * may be null. deserialize records each element read in a bit mask and, after closing the
 * structure, throws unless all seven bits are set. serialize writes all seven every time, so its
 * output passes that check. expiration travels as ISO-8601 text and details as a nested
 * SmallOfferDetails structure.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package wallet.model

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

public object SmallOfferSerializer : GeneratedSerializer<SmallOffer> {
    // Only the iconType element takes its serializer from its own type.
    private val childSerializers: Array<KSerializer<*>?> =
        arrayOf(null, null, IconType.serializer(), null, null, null, null)

    /**
     * All seven flags are false, so no element may be absent. Indices 0 to 6 follow the property
     * order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.wallet.model.LoyaltyOffer.SmallOffer", this, 7).apply {
        addElement("unreadId", false)
        addElement("pinkTitle", false)
        addElement("iconType", false)
        addElement("headline", false)
        addElement("expiration", false)
        addElement("descriptionText", false)
        addElement("details", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Slot 2 reuses the IconType serializer from the private array, slot 4 uses the ISO-8601
     * Instant serializer and slot 6 the nested details serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer.nullable,
        childSerializers[2]!!,
        StringSerializer.nullable,
        InstantIso8601Serializer,
        StringSerializer.nullable,
        SmallOfferDetailsSerializer,
    )

    override fun deserialize(decoder: Decoder): SmallOffer {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements read so far.
        var seenFields = 0
        var unreadId: String? = null
        var pinkTitle: String? = null
        var iconType: IconType? = null
        var headline: String? = null
        var expiration: Instant? = null
        var descriptionText: String? = null
        var details: SmallOfferDetails? = null

        while (true) {
            // Returns the next element index in input order, or -1 when the structure ends.
            // Unknown indices throw below.
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    unreadId = decoder.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 0x1
                }
                1 -> {
                    // A null pinkTitle still counts as present and sets bit 0x2.
                    pinkTitle = decoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, pinkTitle) as String?
                    seenFields = seenFields or 0x2
                }
                2 -> {
                    // The iconType value comes from the serializer in slot 2. It is cast to the
                    // non-null type because the element is not nullable.
                    iconType = decoder.decodeSerializableElement(descriptor, 2, childSerializers[2]!!, iconType) as IconType
                    seenFields = seenFields or 0x4
                }
                3 -> {
                    headline = decoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, headline) as String?
                    seenFields = seenFields or 0x8
                }
                4 -> {
                    // expiration is read through InstantIso8601Serializer, so the input carries it
                    // as ISO-8601 text.
                    expiration = decoder.decodeSerializableElement(descriptor, 4, InstantIso8601Serializer, expiration) as Instant
                    seenFields = seenFields or 0x10
                }
                5 -> {
                    descriptionText = decoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, descriptionText) as String?
                    seenFields = seenFields or 0x20
                }
                6 -> {
                    // details are decoded as a nested structure by SmallOfferDetailsSerializer;
                    // the element is not nullable.
                    details = decoder.decodeSerializableElement(descriptor, 6, SmallOfferDetailsSerializer, details) as SmallOfferDetails
                    seenFields = seenFields or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }

        decoder.endStructure(descriptor)

        // Every element is required.
        if ((seenFields and 0x7f) != 0x7f) {
            // 0x7f is bits 0 to 6, one per element. An offer without details gives 0x3f, and 0x3f
            // and 0x7f is 0x3f, so this throws and reports details as missing.
            throwMissingFieldException(seenFields, 0x7f, descriptor)
        }

        // The casts of unreadId, iconType, expiration and details hold because their bits passed
        // the check above.
        return SmallOffer(
            unreadId = unreadId as String,
            pinkTitle = pinkTitle,
            iconType = iconType as IconType,
            headline = headline,
            expiration = expiration as Instant,
            descriptionText = descriptionText,
            details = details as SmallOfferDetails,
        )
    }

    override fun serialize(encoder: Encoder, value: SmallOffer) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        // Every element is written unconditionally in index order, including nullable texts as
        // null. This matches the reader's rule that no element may be absent.
        encoder.encodeStringElement(descriptor, 0, value.unreadId)
        encoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.pinkTitle)
        // Slot 2 holds the IconType serializer, which makes this cast hold.
        @Suppress("UNCHECKED_CAST")
        encoder.encodeSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<IconType>, value.iconType)
        encoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.headline)
        encoder.encodeSerializableElement(descriptor, 4, InstantIso8601Serializer, value.expiration)
        encoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.descriptionText)
        encoder.encodeSerializableElement(descriptor, 6, SmallOfferDetailsSerializer, value.details)
        encoder.endStructure(descriptor)
    }
}
