/*
 * Converts LabelConfigApiModel to and from any kotlinx.serialization format by hand, as a
 * GeneratedSerializer object whose descriptor lists seventeen optional string elements. An
 * element's position in the descriptor is its index. That same index picks its serializer in
 * childSerializers, its when branch in deserialize, the constructor argument it fills and its
 * encode call in serialize, so all four must keep one order. deserialize reads indices from the
 * decoder until it signals the end, then builds the model in one constructor call. serialize walks
 * the properties in index order and writes the ones that pass its check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.config.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/** Serializer for [LabelConfigApiModel]; every element is an optional, nullable string. */
public object LabelConfigApiModelSerializer : GeneratedSerializer<LabelConfigApiModel> {

    /**
     * The count 17 given to the descriptor must equal the number of addElement calls below,
     * because the descriptor sizes its element storage from it. The first string is the serial
     * name the descriptor reports, and it does not have to match this Kotlin package.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.appConfig.network.model.LabelConfigApiModel", this,
        17
    ).apply {
        // Passing true marks each element optional, so input that lacks a key still decodes. The
        // call order fixes the indices: "gift_card.terms_title" is 0, "gift_card.terms_body" is 1,
        // and so on up to "what_happens_if_return.body" at 16.
        addElement("gift_card.terms_title", true)
        addElement("gift_card.terms_body", true)
        addElement("cust_care.online_phone", true)
        addElement("cust_care.accessibility_phone", true)
        addElement("cust_care.accessibility_link", true)
        // The keys match the @SerialName values on LabelConfigApiModel one to one and in
        // declaration order, so a renamed key has to change in both places.
        addElement("howrewardswork_footer_copy.construct18_95", true)
        addElement("bbwd_address", true)
        addElement("bbwd_phone", true)
        addElement("why_is_my_balance_negative.body", true)
        addElement("how_are_points_calculated.title", true)
        addElement("how_are_points_calculated.body", true)
        addElement("how_long_do_earnings_last.title", true)
        addElement("how_long_do_earnings_last.body", true)
        addElement("when_will_my_earnings_show.title", true)
        addElement("when_will_my_earnings_show.body", true)
        addElement("what_happens_if_return.title", true)
        addElement("what_happens_if_return.body", true)
    }

    /**
     * Returns the shared empty array because LabelConfigApiModel has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
            EMPTY_SERIALIZER_ARRAY

    /**
     * Holds one nullable String serializer per element, in descriptor order, so its length has to
     * stay at 17 and entry i has to describe element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
          StringSerializer.nullable,
          StringSerializer.nullable,
          StringSerializer.nullable,
          StringSerializer.nullable,
          StringSerializer.nullable,
          StringSerializer.nullable,
          StringSerializer.nullable,
          StringSerializer.nullable,
          StringSerializer.nullable,
          StringSerializer.nullable,
          StringSerializer.nullable,
          StringSerializer.nullable,
          StringSerializer.nullable,
          StringSerializer.nullable,
          StringSerializer.nullable,
          StringSerializer.nullable,
          StringSerializer.nullable,
        )
    }

    /**
     * Collects each decoded value into a local variable and builds the immutable data class only
     * after the whole structure has been read. This is because the constructor needs every
     * argument at once.
     */
    override fun deserialize(decoder: Decoder): LabelConfigApiModel {
        // beginStructure opens the structure with this descriptor, so the decoder can map the keys
        // it meets to element indices.
        val dcs = decoder.beginStructure(descriptor)
        // localN holds element N minus 2, so local2 is index 0 and local18 is index 16. Each
        // starts null, the same value every model property defaults to, so an absent key and an
        // explicit null give the same result.
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: String? = null
        var local9: String? = null
        var local10: String? = null
        var local11: String? = null
        var local12: String? = null
        var local13: String? = null
        var local14: String? = null
        var local15: String? = null
        var local16: String? = null
        var local17: String? = null
        var local18: String? = null
        var ix = 0
        // decodeElementIndex returns indices in the order the input holds them, not descriptor
        // order, so branches can run in any order, and -1 ends the loop. Any other index outside 0
        // to 16 reaches the else branch and throws UnknownFieldException.
        loop@ while (true) {
            ix = dcs.decodeElementIndex(descriptor)
            when (ix) {
                -1 -> break@loop
                // The current local goes in as the previous value. With a String serializer, a key
                // seen twice keeps the later value.
                0 -> {
                    local2 =
                            dcs.decodeNullableSerializableElement<String>(descriptor, 0, StringSerializer, local2)
                }
                1 -> {
                    local3 =
                            dcs.decodeNullableSerializableElement<String>(descriptor, 1, StringSerializer, local3)
                }
                2 -> {
                    local4 =
                            dcs.decodeNullableSerializableElement<String>(descriptor, 2, StringSerializer, local4)
                }
                3 -> {
                    local5 =
                            dcs.decodeNullableSerializableElement<String>(descriptor, 3, StringSerializer, local5)
                }
                4 -> {
                    local6 =
                            dcs.decodeNullableSerializableElement<String>(descriptor, 4, StringSerializer, local6)
                }
                // Worked example: if the input holds only "cust_care.online_phone" with "x", the
                // decoder returns 2 and then -1. local4 becomes "x", and the model gets
                // onlinePhone "x" with every other property null.
                5 -> {
                    local7 =
                            dcs.decodeNullableSerializableElement<String>(descriptor, 5, StringSerializer, local7)
                }
                6 -> {
                    local8 =
                            dcs.decodeNullableSerializableElement<String>(descriptor, 6, StringSerializer, local8)
                }
                7 -> {
                    local9 =
                            dcs.decodeNullableSerializableElement<String>(descriptor, 7, StringSerializer, local9)
                }
                8 -> {
                    local10 =
                            dcs.decodeNullableSerializableElement<String>(descriptor, 8, StringSerializer, local10)
                }
                9 -> {
                    local11 =
                            dcs.decodeNullableSerializableElement<String>(descriptor, 9, StringSerializer, local11)
                }
                10 -> {
                    local12 =
                            dcs.decodeNullableSerializableElement<String>(descriptor, 10, StringSerializer, local12)
                }
                11 -> {
                    local13 =
                            dcs.decodeNullableSerializableElement<String>(descriptor, 11, StringSerializer, local13)
                }
                12 -> {
                    local14 =
                            dcs.decodeNullableSerializableElement<String>(descriptor, 12, StringSerializer, local14)
                }
                13 -> {
                    local15 =
                            dcs.decodeNullableSerializableElement<String>(descriptor, 13, StringSerializer, local15)
                }
                14 -> {
                    local16 =
                            dcs.decodeNullableSerializableElement<String>(descriptor, 14, StringSerializer, local16)
                }
                15 -> {
                    local17 =
                            dcs.decodeNullableSerializableElement<String>(descriptor, 15, StringSerializer, local17)
                }
                // Index 16 is the last element. A new element needs a new addElement call, a
                // larger count, another childSerializers entry, a branch here and a constructor
                // argument.
                16 -> {
                    local18 =
                            dcs.decodeNullableSerializableElement<String>(descriptor, 16, StringSerializer, local18)
                }
                else -> throw UnknownFieldException(ix)
            }
        }

        // endStructure has to run after the loop and before returning, so the decoder can finish
        // the structure it opened with beginStructure.
        dcs.endStructure(descriptor)
        // Named arguments tie each local to its property, so the mapping from index to property is
        // written out here and must match the descriptor order.
        return LabelConfigApiModel(
                giftCardTermsTitle = local2,
                giftCardTermsBody = local3,
                onlinePhone = local4,
                accessibilityPhone = local5,
                accessibilityLink = local6,
                howRewardsWorkFooterConstruct18_95 = local7,
                companyAddress = local8,
                companyPhone = local9,
                whyIsMyBalanceNegative = local10,
                howArePointsCalculatedTitle = local11,
                howArePointsCalculatedBody = local12,
                howLongDoEarningsLastTitle = local13,
                howLongDoEarningsLastBody = local14,
                whenWillMyEarningsShowTitle = local15,
                whenWillMyEarningsShowBody = local16,
                whatHappensIfReturnTitle = local17,
                whatHappensIfReturnBody = local18,
                )
    }

    /**
     * Writes properties in the same index order as the descriptor, opening and closing the
     * structure around them.
     */
    override fun serialize(encoder: Encoder, value: LabelConfigApiModel) {
        // The encoder returned by beginStructure is the one every element write and the final
        // endStructure must go through.
        val ecs = encoder.beginStructure(descriptor)
        // An element is written when it is set, or when the encoder asks for defaults as well.
        if (ecs.B(
          descriptor
        ) || value.giftCardTermsTitle != null
        ) {
            // encodeNullableSerializableElement can write a null value itself, so the plain
            // StringSerializer is enough here. A null property only reaches this call when
            // B(descriptor) is true.
            ecs.encodeNullableSerializableElement(
              descriptor, 0,
              StringSerializer,
              value.giftCardTermsTitle
            )
        }
        if (ecs.B(
          descriptor
        ) || value.giftCardTermsBody != null
        ) {
            ecs.encodeNullableSerializableElement(
              descriptor, 1,
              StringSerializer,
              value.giftCardTermsBody
            )
        }
        if (ecs.B(
          descriptor
        ) || value.onlinePhone != null
        ) {
            ecs.encodeNullableSerializableElement(
              descriptor, 2,
              StringSerializer,
              value.onlinePhone
            )
        }
        if (ecs.B(
          descriptor
        ) || value.accessibilityPhone != null
        ) {
            ecs.encodeNullableSerializableElement(
              descriptor, 3,
              StringSerializer,
              value.accessibilityPhone
            )
        }
        if (ecs.B(
          descriptor
        ) || value.accessibilityLink != null
        ) {
            ecs.encodeNullableSerializableElement(
              descriptor, 4,
              StringSerializer,
              value.accessibilityLink
            )
        }
        // Worked example: if only companyPhone is set and B(descriptor) is false, every check
        // fails except the one for index 7. The output then holds a single element.
        if (ecs.B(
          descriptor
        ) || value.howRewardsWorkFooterConstruct18_95
          != null
        ) {
            ecs.encodeNullableSerializableElement(
              descriptor, 5,
              StringSerializer,
              value.howRewardsWorkFooterConstruct18_95
            )
        }
        if (ecs.B(
          descriptor
        ) || value.companyAddress != null
        ) {
            ecs.encodeNullableSerializableElement(
              descriptor, 6,
              StringSerializer,
              value.companyAddress
            )
        }
        if (ecs.B(
          descriptor
        ) || value.companyPhone != null
        ) {
            ecs.encodeNullableSerializableElement(
              descriptor, 7,
              StringSerializer,
              value.companyPhone
            )
        }
        if (ecs.B(
          descriptor
        ) || value.whyIsMyBalanceNegative != null
        ) {
            ecs.encodeNullableSerializableElement(
              descriptor, 8,
              StringSerializer,
              value.whyIsMyBalanceNegative
            )
        }
        if (ecs.B(
          descriptor
        ) || value.howArePointsCalculatedTitle
          != null
        ) {
            ecs.encodeNullableSerializableElement(
              descriptor, 9,
              StringSerializer,
              value.howArePointsCalculatedTitle
            )
        }
        if (ecs.B(
          descriptor
        ) || value.howArePointsCalculatedBody
          != null
        ) {
            ecs.encodeNullableSerializableElement(
              descriptor, 10,
              StringSerializer,
              value.howArePointsCalculatedBody
            )
        }
        if (ecs.B(
          descriptor
        ) || value.howLongDoEarningsLastTitle
          != null
        ) {
            ecs.encodeNullableSerializableElement(
              descriptor, 11,
              StringSerializer,
              value.howLongDoEarningsLastTitle
            )
        }
        if (ecs.B(
          descriptor
        ) || value.howLongDoEarningsLastBody
          != null
        ) {
            ecs.encodeNullableSerializableElement(
              descriptor, 12,
              StringSerializer,
              value.howLongDoEarningsLastBody
            )
        }
        if (ecs.B(
          descriptor
        ) || value.whenWillMyEarningsShowTitle
          != null
        ) {
            ecs.encodeNullableSerializableElement(
              descriptor, 13,
              StringSerializer,
              value.whenWillMyEarningsShowTitle
            )
        }
        if (ecs.B(
          descriptor
        ) || value.whenWillMyEarningsShowBody
          != null
        ) {
            ecs.encodeNullableSerializableElement(
              descriptor, 14,
              StringSerializer,
              value.whenWillMyEarningsShowBody
            )
        }
        if (ecs.B(
          descriptor
        ) || value.whatHappensIfReturnTitle != null
        ) {
            ecs.encodeNullableSerializableElement(
              descriptor, 15,
              StringSerializer,
              value.whatHappensIfReturnTitle
            )
        }
        // When every property is null and B(descriptor) is false, no element is written, and the
        // output is an empty structure.
        if (ecs.B(
          descriptor
        ) || value.whatHappensIfReturnBody != null
        ) {
            ecs.encodeNullableSerializableElement(
              descriptor, 16,
              StringSerializer,
              value.whatHappensIfReturnBody
            )
        }

        // Closes the structure opened by beginStructure. It runs even when no element was written.
        ecs.endStructure(descriptor)
    }
}
