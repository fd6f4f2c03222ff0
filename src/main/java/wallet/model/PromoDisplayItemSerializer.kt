/*
 * Converts PromoDisplayItem to and from a fifteen-element structure whose indices follow the
 * property order set in the descriptor. deserialize takes elements in any order and sets one bit
 * per element read. Absent optional elements are filled from local variables that start at the
 * property defaults, and it throws unless all eight required bits are set. serialize writes the
 * required elements every time, and writes each optional element only when it differs from its
 * default or the format asks for defaults. The two enum serializers live in one private array that
 * both directions and childSerializers read.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package wallet.model

import app.basket.model.CouponStatusCode
import app.basket.model.CouponType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException

public object PromoDisplayItemSerializer : GeneratedSerializer<PromoDisplayItem> {
    // Enum elements (type, statusCode) get their serializers built from the enum values.
    private val childSerializers: Array<KSerializer<*>?> = arrayOf(
        null, null, null, null, null, null, null, null, null,
        createSimpleEnumSerializer("com.dorsazo.bbw.repository.basket.model.CouponType", CouponType.values()),
        null, null, null, null,
        createSimpleEnumSerializer("com.dorsazo.bbw.repository.basket.model.CouponStatusCode", CouponStatusCode.values()),
    )

    /**
     * A true flag marks the seven elements that may be absent: imageUrl, couponItemId, code,
     * canApply, isAccelerator, isActive and statusCode. subTitle and bullet are nullable but
     * flagged false, so they must appear, possibly as null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.wallet.model.PromoDisplayItem", this, 15).apply {
        addElement("id", false)
        addElement("title", false)
        addElement("subTitle", false)
        addElement("applyCode", false)
        addElement("isApplied", false)
        addElement("imageUrl", true)
        addElement("couponItemId", true)
        addElement("code", true)
        addElement("canApply", true)
        addElement("type", false)
        addElement("isAccelerator", true)
        addElement("isActive", true)
        addElement("description", false)
        addElement("bullet", false)
        addElement("statusCode", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Serializers per index in descriptor order. Slots 9 and 14 reuse the enum serializers from
     * the private array, and the !! holds because exactly those two slots are filled there.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer,
        BooleanSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer,
        childSerializers[9]!!,
        BooleanSerializer,
        BooleanSerializer,
        StringSerializer,
        PromoBulletDetailsSerializer.nullable,
        childSerializers[14]!!,
    )

    override fun deserialize(decoder: Decoder): PromoDisplayItem {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        // Read once into a local so every enum decode in the loop uses the same array.
        val localChildSerializers = childSerializers
        // Bit mask of the elements read so far.
        var seenFields = 0
        var id: String? = null
        var title: String? = null
        var subTitle: String? = null
        var applyCode: String? = null
        // isApplied is required, so this start value never reaches the result: the mask check
        // throws first if the element is absent.
        var isApplied = false
        var imageUrl: String? = null
        var couponItemId: String? = null
        var code: String? = null
        // Starts at the constructor default true, so an absent canApply element yields the same
        // value the property default would.
        var canApply = true
        var type: CouponType? = null
        // Both start at the constructor default false, which is what the result gets when these
        // optional elements are absent.
        var isAccelerator = false
        var isActive = false
        var description: String? = null
        var bullet: PromoBulletDetails? = null
        // Left null when statusCode is absent; the return below substitutes APPLIED, the property
        // default.
        var statusCode: CouponStatusCode? = null

        while (true) {
            // Each call returns the next element's index in input order, or -1 once the structure
            // has no more elements.
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    id = decoder.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 0x1
                }
                1 -> {
                    title = decoder.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 0x2
                }
                2 -> {
                    // subTitle is nullable yet required, so a null value still sets its bit 0x4.
                    subTitle = decoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, subTitle) as String?
                    seenFields = seenFields or 0x4
                }
                3 -> {
                    applyCode = decoder.decodeStringElement(descriptor, 3)
                    seenFields = seenFields or 0x8
                }
                4 -> {
                    isApplied = decoder.decodeBooleanElement(descriptor, 4)
                    seenFields = seenFields or 0x10
                }
                5 -> {
                    imageUrl = decoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, imageUrl) as String?
                    seenFields = seenFields or 0x20
                }
                6 -> {
                    couponItemId = decoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer, couponItemId) as String?
                    seenFields = seenFields or 0x40
                }
                7 -> {
                    code = decoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, code) as String?
                    seenFields = seenFields or 0x80
                }
                8 -> {
                    canApply = decoder.decodeBooleanElement(descriptor, 8)
                    seenFields = seenFields or 0x100
                }
                9 -> {
                    // The enum serializer from slot 9 decodes the coupon type. The cast is to the
                    // non-null type because the element is not nullable.
                    type = decoder.decodeSerializableElement(descriptor, 9, localChildSerializers[9]!!, type) as CouponType
                    seenFields = seenFields or 0x200
                }
                10 -> {
                    isAccelerator = decoder.decodeBooleanElement(descriptor, 10)
                    seenFields = seenFields or 0x400
                }
                11 -> {
                    isActive = decoder.decodeBooleanElement(descriptor, 11)
                    seenFields = seenFields or 0x800
                }
                12 -> {
                    description = decoder.decodeStringElement(descriptor, 12)
                    seenFields = seenFields or 0x1000
                }
                13 -> {
                    // Nested decode through PromoBulletDetailsSerializer, so a non-null bullet
                    // must carry both of its own elements. A null bullet still sets bit 0x2000.
                    bullet = decoder.decodeNullableSerializableElement(descriptor, 13, PromoBulletDetailsSerializer, bullet) as PromoBulletDetails?
                    seenFields = seenFields or 0x2000
                }
                14 -> {
                    statusCode = decoder.decodeSerializableElement(descriptor, 14, localChildSerializers[14]!!, statusCode) as CouponStatusCode
                    seenFields = seenFields or 0x4000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the mask check, so the check sees every element the input
        // held.
        decoder.endStructure(descriptor)

        // Mask of the required elements.
        if ((seenFields and 0x321f) != 0x321f) {
            // 0x321f is bits 0 to 4 (0x1f, id through isApplied) plus 0x200 for type, 0x1000 for
            // description and 0x2000 for bullet. Input lacking description gives a mask without
            // 0x1000, so this throws and reports description as missing.
            throwMissingFieldException(seenFields, 0x321f, descriptor)
        }

        // The casts on required values cannot fail because their bits passed the check. statusCode
        // falls back to APPLIED when its element was absent.
        return PromoDisplayItem(
            id = id as String,
            title = title as String,
            subTitle = subTitle,
            applyCode = applyCode as String,
            isApplied = isApplied,
            imageUrl = imageUrl,
            couponItemId = couponItemId,
            code = code,
            canApply = canApply,
            type = type as CouponType,
            isAccelerator = isAccelerator,
            isActive = isActive,
            description = description as String,
            bullet = bullet,
            statusCode = statusCode ?: CouponStatusCode.APPLIED,
        )
    }

    override fun serialize(encoder: Encoder, value: PromoDisplayItem) {
        val descriptor = descriptor
        val localChildSerializers = childSerializers
        // Elements are written in index order. The required ones (0 to 4, 9, 12 and 13) are
        // written unconditionally, even when subTitle or bullet is null.
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeStringElement(descriptor, 0, value.id)
        encoder.encodeStringElement(descriptor, 1, value.title)
        encoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.subTitle)
        encoder.encodeStringElement(descriptor, 3, value.applyCode)
        encoder.encodeBooleanElement(descriptor, 4, value.isApplied)
        // imageUrl, couponItemId and code default to null, so a null value is skipped unless the
        // format asks for defaults. Decoding then restores null for the missing element.
        if (encoder.shouldEncodeElementDefault(descriptor, 5) || value.imageUrl != null) encoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.imageUrl)
        if (encoder.shouldEncodeElementDefault(descriptor, 6) || value.couponItemId != null) encoder.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.couponItemId)
        if (encoder.shouldEncodeElementDefault(descriptor, 7) || value.code != null) encoder.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.code)
        // canApply defaults to true, so only false is written by default.
        if (encoder.shouldEncodeElementDefault(descriptor, 8) || !value.canApply) encoder.encodeBooleanElement(descriptor, 8, value.canApply)
        // Slot 9 holds the CouponType serializer, which makes this cast hold.
        @Suppress("UNCHECKED_CAST")
        encoder.encodeSerializableElement(descriptor, 9, localChildSerializers[9] as KSerializer<CouponType>, value.type)
        // isAccelerator and isActive default to false, so each is written only when true or when
        // defaults are requested.
        if (encoder.shouldEncodeElementDefault(descriptor, 10) || value.isAccelerator) encoder.encodeBooleanElement(descriptor, 10, value.isAccelerator)
        if (encoder.shouldEncodeElementDefault(descriptor, 11) || value.isActive) encoder.encodeBooleanElement(descriptor, 11, value.isActive)
        encoder.encodeStringElement(descriptor, 12, value.description)
        encoder.encodeNullableSerializableElement(descriptor, 13, PromoBulletDetailsSerializer, value.bullet)
        // statusCode is written only when it differs from APPLIED. An omitted element decodes back
        // to APPLIED, so the value survives the round trip.
        @Suppress("UNCHECKED_CAST")
        if (encoder.shouldEncodeElementDefault(descriptor, 14) || value.statusCode != CouponStatusCode.APPLIED) encoder.encodeSerializableElement(descriptor, 14, localChildSerializers[14] as KSerializer<CouponStatusCode>, value.statusCode)
        encoder.endStructure(descriptor)
    }
}
