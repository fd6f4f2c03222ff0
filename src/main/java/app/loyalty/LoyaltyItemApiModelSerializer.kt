/*
 * Converts LoyaltyItemApiModel to and from any kotlinx.serialization format, one element at a
 * time. The descriptor names 18 optional elements whose indices 0 to 17 line up with the slots of
 * childSerializers, the branches of deserialize and the blocks of serialize, so all four must keep
 * the same order. deserialize reads elements in whatever order the decoder gives them, records
 * each one seen in a bit mask, and then copies them onto a default instance. serialize writes an
 * element only when it differs from its default or the format asks for defaults. The details
 * element borrows its serializer from the model's companion array, and the two nested points
 * elements delegate to their own serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.loyalty

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The unchecked-cast suppression covers the casts of the companion's slot 11 to a
 * List<OfferDetail> serializer in childSerializers, deserialize and serialize.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LoyaltyItemApiModelSerializer : GeneratedSerializer<LoyaltyItemApiModel> {
    /**
     * Built once when the object is initialized. Each element takes its descriptor from the
     * matching childSerializers slot, so nullable slots give nullable element descriptors. Every
     * element is marked optional, and deserialize indeed never requires any of them.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.dorsazo.bbw.repository.module.network.model.response.LoyaltyItemApiModel") {
        // childSerializers() is called while descriptor is still being built, so that method must
        // not read descriptor or it would see it uninitialized.
        val elementSerializers = childSerializers()
        element("id", elementSerializers[0].descriptor, annotations = listOf(), isOptional = true)
        element("loyaltyKey", elementSerializers[1].descriptor, annotations = listOf(), isOptional = true)
        element("programType", elementSerializers[2].descriptor, annotations = listOf(), isOptional = true)
        element("offerKey", elementSerializers[3].descriptor, annotations = listOf(), isOptional = true)
        element("templateType", elementSerializers[4].descriptor, annotations = listOf(), isOptional = true)
        element("headlineText1", elementSerializers[5].descriptor, annotations = listOf(), isOptional = true)
        element("headlineText2", elementSerializers[6].descriptor, annotations = listOf(), isOptional = true)
        element("headlineText3", elementSerializers[7].descriptor, annotations = listOf(), isOptional = true)
        element("bodyText", elementSerializers[8].descriptor, annotations = listOf(), isOptional = true)
        element("disclaimer", elementSerializers[9].descriptor, annotations = listOf(), isOptional = true)
        element("detailsLink", elementSerializers[10].descriptor, annotations = listOf(), isOptional = true)
        // Slot 11 is the companion's list serializer wrapped as nullable, so this element's
        // descriptor is a nullable list.
        element("details", elementSerializers[11].descriptor, annotations = listOf(), isOptional = true)
        // brandedLeadIn is the only element whose serializer, Boolean.serializer(), is not made
        // nullable, so its descriptor is not nullable either.
        element("brandedLeadIn", elementSerializers[12].descriptor, annotations = listOf(), isOptional = true)
        element("textLeadIn", elementSerializers[13].descriptor, annotations = listOf(), isOptional = true)
        element("confettiHeadText", elementSerializers[14].descriptor, annotations = listOf(), isOptional = true)
        element("confettiBodyText", elementSerializers[15].descriptor, annotations = listOf(), isOptional = true)
        element("programPointsInfo", elementSerializers[16].descriptor, annotations = listOf(), isOptional = true)
        element("memberStatusPointsInfo", elementSerializers[17].descriptor, annotations = listOf(), isOptional = true)
    }

    /**
     * Returns one serializer per element in descriptor order. Every String slot and the two nested
     * models are wrapped as nullable to match the nullable properties, while index 12 stays a
     * plain Boolean serializer. A new array is built on each call.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // This local shadows the class name with its companion, so
        // LoyaltyItemApiModel.childSerializers[11] below is the companion's array slot, not a call
        // of this method.
        val LoyaltyItemApiModel = LoyaltyItemApiModel.Companion
        return arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (LoyaltyItemApiModel.childSerializers[11] as KSerializer<List<OfferDetail>>).nullable,
            Boolean.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            LoyaltyProgramInfoApiModelSerializer.nullable,
            MemberStatusInfoApiModelSerializer.nullable
        )
    }

    /**
     * The model has no type parameters, so there are no serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Every property starts at the same default the constructor gives it. Each decoded element
     * overwrites its local and sets its bit, and after the loop the locals are copied onto a fresh
     * instance.
     */
    override fun deserialize(decoder: Decoder): LoyaltyItemApiModel {
        val local_descriptor = descriptor
        // All element reads go through this composite decoder, which is closed with endStructure
        // only after the loop ends.
        val local_flag = decoder.beginStructure(local_descriptor)
        // Alias of the companion, used in branch 11 to fetch the details serializer by index.
        val LoyaltyItemApiModel_default = LoyaltyItemApiModel.Companion
        // Cleared only when the decoder reports the end of the structure with -1.
        var local_loopflag = true
        var id = null as String?
        var loyaltyKey = null as String?
        var programType = null as String?
        var offerKey = null as String?
        var templateType = null as String?
        var headlineText1 = null as String?
        var headlineText2 = null as String?
        var headlineText3 = null as String?
        var bodyText = null as String?
        var disclaimer = null as String?
        var detailsLink = null as String?
        var details = null as List<OfferDetail>?
        var brandedLeadIn = false
        var textLeadIn = null as String?
        var confettiHeadText = null as String?
        var confettiBodyText = null as String?
        var programPointsInfo = null as LoyaltyProgramInfoApiModel?
        var memberStatusPointsInfo = null as MemberStatusInfoApiModel?
        // One bit per element index, set when the element was present in the input
        var local_bitMask0 = 0
        // Index of the element just read. Any value outside -1 to 17 ends decoding with
        // UnknownFieldException.
        var index = 0
        while (local_loopflag) {
            index = local_flag.decodeElementIndex(local_descriptor)
            // The decoder picks the order, so elements may arrive in any order and any of them may
            // be absent. Each branch handles exactly one descriptor index.
            when (index) {
                -1 -> local_loopflag = false
                0 -> {
                    // The current local is passed as the previous value, so if the same element is
                    // read again the decoder receives what was stored before. A null in the input
                    // stores null but still sets the bit.
                    id = local_flag.decodeNullableSerializableElement(
                        local_descriptor,
                        index,
                        String.serializer(),
                        id
                    )
                    // The bit for element n is 1 shl n: 1 here for index 0, then 2, 4, 8 and so on
                    // in the later branches.
                    local_bitMask0 = local_bitMask0.or(1)
                }
                1 -> {
                    loyaltyKey = local_flag.decodeNullableSerializableElement(
                        local_descriptor,
                        index,
                        String.serializer(),
                        loyaltyKey
                    )
                    local_bitMask0 = local_bitMask0.or(2)
                }
                2 -> {
                    programType = local_flag.decodeNullableSerializableElement(
                        local_descriptor,
                        index,
                        String.serializer(),
                        programType
                    )
                    local_bitMask0 = local_bitMask0.or(4)
                }
                3 -> {
                    offerKey = local_flag.decodeNullableSerializableElement(
                        local_descriptor,
                        index,
                        String.serializer(),
                        offerKey
                    )
                    local_bitMask0 = local_bitMask0.or(8)
                }
                4 -> {
                    templateType = local_flag.decodeNullableSerializableElement(
                        local_descriptor,
                        index,
                        String.serializer(),
                        templateType
                    )
                    local_bitMask0 = local_bitMask0.or(16)
                }
                5 -> {
                    headlineText1 = local_flag.decodeNullableSerializableElement(
                        local_descriptor,
                        index,
                        String.serializer(),
                        headlineText1
                    )
                    local_bitMask0 = local_bitMask0.or(32)
                }
                6 -> {
                    headlineText2 = local_flag.decodeNullableSerializableElement(
                        local_descriptor,
                        index,
                        String.serializer(),
                        headlineText2
                    )
                    local_bitMask0 = local_bitMask0.or(64)
                }
                7 -> {
                    headlineText3 = local_flag.decodeNullableSerializableElement(
                        local_descriptor,
                        index,
                        String.serializer(),
                        headlineText3
                    )
                    local_bitMask0 = local_bitMask0.or(128)
                }
                8 -> {
                    bodyText = local_flag.decodeNullableSerializableElement(
                        local_descriptor,
                        index,
                        String.serializer(),
                        bodyText
                    )
                    local_bitMask0 = local_bitMask0.or(256)
                }
                9 -> {
                    disclaimer = local_flag.decodeNullableSerializableElement(
                        local_descriptor,
                        index,
                        String.serializer(),
                        disclaimer
                    )
                    local_bitMask0 = local_bitMask0.or(512)
                }
                10 -> {
                    detailsLink = local_flag.decodeNullableSerializableElement(
                        local_descriptor,
                        index,
                        String.serializer(),
                        detailsLink
                    )
                    local_bitMask0 = local_bitMask0.or(1024)
                }
                11 -> {
                    // The serializer comes from the companion's array by the current index, the
                    // same slot that childSerializers and serialize use, so all three change
                    // together.
                    details = local_flag.decodeNullableSerializableElement(
                        local_descriptor,
                        index,
                        LoyaltyItemApiModel_default.childSerializers[index] as KSerializer<List<OfferDetail>>,
                        details
                    )
                    // Index 11 maps to bit 2048, which is 1 shl 11.
                    local_bitMask0 = local_bitMask0.or(2048)
                }
                12 -> {
                    // Read with decodeBooleanElement rather than a nullable read, matching the
                    // non-null Boolean property, and with no previous-value argument.
                    brandedLeadIn = local_flag.decodeBooleanElement(local_descriptor, index)
                    local_bitMask0 = local_bitMask0.or(4096)
                }
                13 -> {
                    textLeadIn = local_flag.decodeNullableSerializableElement(
                        local_descriptor,
                        index,
                        String.serializer(),
                        textLeadIn
                    )
                    local_bitMask0 = local_bitMask0.or(8192)
                }
                14 -> {
                    confettiHeadText = local_flag.decodeNullableSerializableElement(
                        local_descriptor,
                        index,
                        String.serializer(),
                        confettiHeadText
                    )
                    local_bitMask0 = local_bitMask0.or(16384)
                }
                15 -> {
                    confettiBodyText = local_flag.decodeNullableSerializableElement(
                        local_descriptor,
                        index,
                        String.serializer(),
                        confettiBodyText
                    )
                    local_bitMask0 = local_bitMask0.or(32768)
                }
                16 -> {
                    // The nested structure is decoded by its own serializer, and an explicit null
                    // leaves the property null.
                    programPointsInfo = local_flag.decodeNullableSerializableElement(
                        local_descriptor,
                        index,
                        LoyaltyProgramInfoApiModelSerializer,
                        programPointsInfo
                    )
                    local_bitMask0 = local_bitMask0.or(65536)
                }
                17 -> {
                    memberStatusPointsInfo = local_flag.decodeNullableSerializableElement(
                        local_descriptor,
                        index,
                        MemberStatusInfoApiModelSerializer,
                        memberStatusPointsInfo
                    )
                    // Index 17 sets bit 131072, the highest one used, so all 18 bits fit in the
                    // Int mask.
                    local_bitMask0 = local_bitMask0.or(131072)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure before the object is built, so the decoder is finished with this
        // structure even though every value is already in locals.
        local_flag.endStructure(local_descriptor)
        // The no-argument constructor works because every property has a default. The decoded
        // values are then written through the var properties.
        val local_LoyaltyItemApiModel = LoyaltyItemApiModel()
        local_LoyaltyItemApiModel.let {
            // Each property takes its default when its bit is clear and the decoded local
            // otherwise. Because each local started at that same default, both routes give the
            // same value. For input {"brandedLeadIn":true} only bit 4096 is set, so brandedLeadIn
            // becomes true and every other property stays null.
            it.id = if ((local_bitMask0.and(1)).toLong().toInt() == 0) null
            else id
            it.loyaltyKey = if (local_bitMask0.and(2) == 0) null
            else loyaltyKey
            it.programType = if (local_bitMask0.and(4) == 0) null
            else programType
            it.offerKey = if (local_bitMask0.and(8) == 0) null
            else offerKey
            it.templateType = if (local_bitMask0.and(16) == 0) null
            else templateType
            it.headlineText1 = if (local_bitMask0.and(32) == 0) null
            else headlineText1
            it.headlineText2 = if (local_bitMask0.and(64) == 0) null
            else headlineText2
            it.headlineText3 = if (local_bitMask0.and(128) == 0) null
            else headlineText3
            it.bodyText = if (local_bitMask0.and(256) == 0) null
            else bodyText
            it.disclaimer = if (local_bitMask0.and(512) == 0) null
            else disclaimer
            it.detailsLink = if (local_bitMask0.and(1024) == 0) null
            else detailsLink
            // details stays null when the element is absent. An empty list in the input sets bit
            // 2048 and gives an empty list, not null.
            it.details = if (local_bitMask0.and(2048) == 0) null
            else details
            // The only non-null default: a missing brandedLeadIn becomes false.
            it.brandedLeadIn = if (local_bitMask0.and(4096) == 0) false
            else brandedLeadIn
            it.textLeadIn = if ((local_bitMask0.and(8192)).toLong().toInt() == 0) null
            else textLeadIn
            it.confettiHeadText = if ((local_bitMask0.and(16384)).toLong().toInt() == 0) null
            else confettiHeadText
            it.confettiBodyText = if (local_bitMask0.and(32768) == 0) null
            else confettiBodyText
            it.programPointsInfo = if (local_bitMask0.and(65536) == 0) null
            else programPointsInfo
            it.memberStatusPointsInfo = if (local_bitMask0.and(131072) == 0) null
            else memberStatusPointsInfo
        }
        // Returns the filled instance, in which elements that were never seen keep their defaults.
        return local_LoyaltyItemApiModel
    }

    /**
     * Writes the 18 elements in index order. Each write sits inside an if that skips the element
     * when its value equals the default, unless the format's shouldEncodeElementDefault asks for
     * it. For example, under a format that does not encode defaults, an object with only offerKey
     * set writes just element 3.
     */
    override fun serialize(encoder: Encoder, obj: LoyaltyItemApiModel) {
        val local_descriptor = descriptor
        val local_flag = encoder.beginStructure(local_descriptor)
        // Null is the default for every nullable element, so a null id is written only when the
        // format encodes defaults, and it is then written as an explicit null.
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 0) || obj.id != null) {
            local_flag.encodeNullableSerializableElement(local_descriptor, 0, String.serializer(), obj.id)
        }
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 1) || obj.loyaltyKey != null) {
            local_flag.encodeNullableSerializableElement(local_descriptor, 1, String.serializer(), obj.loyaltyKey)
        }
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 2) || obj.programType != null) {
            local_flag.encodeNullableSerializableElement(local_descriptor, 2, String.serializer(), obj.programType)
        }
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 3) || obj.offerKey != null) {
            local_flag.encodeNullableSerializableElement(local_descriptor, 3, String.serializer(), obj.offerKey)
        }
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 4) || obj.templateType != null) {
            local_flag.encodeNullableSerializableElement(local_descriptor, 4, String.serializer(), obj.templateType)
        }
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 5) || obj.headlineText1 != null) {
            local_flag.encodeNullableSerializableElement(local_descriptor, 5, String.serializer(), obj.headlineText1)
        }
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 6) || obj.headlineText2 != null) {
            local_flag.encodeNullableSerializableElement(local_descriptor, 6, String.serializer(), obj.headlineText2)
        }
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 7) || obj.headlineText3 != null) {
            local_flag.encodeNullableSerializableElement(local_descriptor, 7, String.serializer(), obj.headlineText3)
        }
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 8) || obj.bodyText != null) {
            local_flag.encodeNullableSerializableElement(local_descriptor, 8, String.serializer(), obj.bodyText)
        }
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 9) || obj.disclaimer != null) {
            local_flag.encodeNullableSerializableElement(local_descriptor, 9, String.serializer(), obj.disclaimer)
        }
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 10) || obj.detailsLink != null) {
            local_flag.encodeNullableSerializableElement(local_descriptor, 10, String.serializer(), obj.detailsLink)
        }
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 11) || obj.details != null) {
            // Uses the same companion slot 11 serializer as deserialize, cast the same way.
            local_flag.encodeNullableSerializableElement(
                local_descriptor,
                11,
                LoyaltyItemApiModel.childSerializers[11] as KSerializer<List<OfferDetail>>,
                obj.details
            )
        }
        // The default here is false, so the test is the flag itself: true is always written, and
        // false only when the format encodes defaults.
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 12) || obj.brandedLeadIn) {
            local_flag.encodeBooleanElement(local_descriptor, 12, obj.brandedLeadIn)
        }
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 13) || obj.textLeadIn != null) {
            local_flag.encodeNullableSerializableElement(local_descriptor, 13, String.serializer(), obj.textLeadIn)
        }
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 14) || obj.confettiHeadText != null) {
            local_flag.encodeNullableSerializableElement(local_descriptor, 14, String.serializer(), obj.confettiHeadText)
        }
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 15) || obj.confettiBodyText != null) {
            local_flag.encodeNullableSerializableElement(local_descriptor, 15, String.serializer(), obj.confettiBodyText)
        }
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 16) || obj.programPointsInfo != null) {
            // Nested models are written as nested structures through their own serializers, and
            // are skipped when null unless defaults are encoded.
            local_flag.encodeNullableSerializableElement(
                local_descriptor,
                16,
                LoyaltyProgramInfoApiModelSerializer,
                obj.programPointsInfo
            )
        }
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 17) || obj.memberStatusPointsInfo != null) {
            local_flag.encodeNullableSerializableElement(
                local_descriptor,
                17,
                MemberStatusInfoApiModelSerializer,
                obj.memberStatusPointsInfo
            )
        }
        // Must follow the last element write so the encoder can close the structure.
        local_flag.endStructure(local_descriptor)
    }
}
