/*
 * Converts WebHooksApiModel to and from kotlinx.serialization formats, describing twelve optional
 * elements whose serializers come from the model's companion childSerializers array. deserialize
 * gathers each element into a local list and records in a bit mask which indices appeared. It then
 * creates the model with its no-argument constructor and assigns every property from the locals or
 * null according to the mask. serialize writes properties in index order, skipping null ones
 * unless B(descriptor) is true. The descriptor order, childSerializers, the when branches, the
 * mask bits and the encode calls must all agree on the same indices.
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

/** Serializer for [WebHooksApiModel]; every element is an optional, nullable list. */
public object WebHooksApiModelSerializer : GeneratedSerializer<WebHooksApiModel> {

    /**
     * The count 12 has to equal the number of addElement calls below, because the descriptor sizes
     * its element storage from it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.appConfig.network.model.WebHooksApiModel", this,
        12
    ).apply {
        // Each true marks the element optional, and call order fixes the indices:
        // "loyalty_terms_of_use" is 0 and "customer_care_contact_us" is 11.
        addElement("loyalty_terms_of_use", true)
        addElement("app_terms_of_use", true)
        addElement("how_rewards_work_contact_us", true)
        addElement("privacy_policy", true)
        addElement("do_not_sell_my_personal_info_california", true)
        addElement("california_financial_incentive_privacy_notice", true)
        addElement("how_rewards_work_faq", true)
        addElement("ad_preferences", true)
        addElement("states_privacy_rights", true)
        addElement("modern_slavery_transparency", true)
        addElement("telephone_messaging_terms_and_conditions", true)
        addElement("customer_care_contact_us", true)
    }

    /**
     * Returns the shared empty array because WebHooksApiModel has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
            EMPTY_SERIALIZER_ARRAY

    /**
     * Wraps each companion serializer with nullable, so entry i here is the nullable form of the
     * model's serializer for element i. The model's own array and this one must stay the same
     * length.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
          WebHooksApiModel.childSerializers[0].nullable,
          WebHooksApiModel.childSerializers[1].nullable,
          WebHooksApiModel.childSerializers[2].nullable,
          WebHooksApiModel.childSerializers[3].nullable,
          WebHooksApiModel.childSerializers[4].nullable,
          WebHooksApiModel.childSerializers[5].nullable,
          WebHooksApiModel.childSerializers[6].nullable,
          WebHooksApiModel.childSerializers[7].nullable,
          WebHooksApiModel.childSerializers[8].nullable,
          WebHooksApiModel.childSerializers[9].nullable,
          WebHooksApiModel.childSerializers[10].nullable,
          WebHooksApiModel.childSerializers[11].nullable,
        )
    }

    /**
     * The companion array holds KSerializer<*>, and the casts below cannot be checked at runtime
     * because of type erasure. A serializer of another type at some index would therefore fail
     * later, where the list is used, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebHooksApiModel {
        // beginStructure opens the structure with this descriptor, so the decoder can map incoming
        // keys to indices 0 to 11.
        val dcs = decoder.beginStructure(descriptor)
        // localN holds element N minus 2, so local2 is index 0 and local13 is index 11. Each
        // starts null until its key is decoded.
        var local2: List<String>? = null
        var local3: List<String>? = null
        var local4: List<String>? = null
        var local5: List<String>? = null
        var local6: List<String>? = null
        var local7: List<String>? = null
        var local8: List<String>? = null
        var local9: List<String>? = null
        var local10: List<String>? = null
        var local11: List<String>? = null
        var local12: List<String>? = null
        var local13: List<String>? = null
        // One bit per element that was present in the input.
        var mask = 0
        // ix holds the index that decodeElementIndex returned last.
        var ix = 0
        loop@ while (true) {
            // Indices arrive in input order. -1 ends the loop, and any index the when does not
            // list throws UnknownFieldException.
            ix = dcs.decodeElementIndex(descriptor)
            when (ix) {
                -1 -> break@loop
                0 -> {
                    // The current local is passed as the previous value, so a key that appears
                    // twice is decoded again with the earlier list as its starting point.
                    local2 =
                            dcs.decodeNullableSerializableElement(descriptor, 0,
                              WebHooksApiModel.childSerializers[0] as KSerializer<List<String>>,
                              local2)
                    // Element i sets bit 1 shl i, so index 0 sets 0x1 and index 11 sets 0x800. The
                    // mask only records that a key was seen, even if its value was null.
                    mask = mask or 0x1
                }
                1 -> {
                    local3 =
                            dcs.decodeNullableSerializableElement(descriptor, 1,
                              WebHooksApiModel.childSerializers[1] as KSerializer<List<String>>,
                              local3)
                    mask = mask or 0x2
                }
                2 -> {
                    local4 =
                            dcs.decodeNullableSerializableElement(descriptor, 2,
                              WebHooksApiModel.childSerializers[2] as KSerializer<List<String>>,
                              local4)
                    mask = mask or 0x4
                }
                3 -> {
                    local5 =
                            dcs.decodeNullableSerializableElement(descriptor, 3,
                              WebHooksApiModel.childSerializers[3] as KSerializer<List<String>>,
                              local5)
                    mask = mask or 0x8
                }
                4 -> {
                    local6 =
                            dcs.decodeNullableSerializableElement(descriptor, 4,
                              WebHooksApiModel.childSerializers[4] as KSerializer<List<String>>,
                              local6)
                    // Worked example: index 4 sets 0x10, which is 16 or 1 shl 4.
                    mask = mask or 0x10
                }
                5 -> {
                    local7 =
                            dcs.decodeNullableSerializableElement(descriptor, 5,
                              WebHooksApiModel.childSerializers[5] as KSerializer<List<String>>,
                              local7)
                    mask = mask or 0x20
                }
                6 -> {
                    local8 =
                            dcs.decodeNullableSerializableElement(descriptor, 6,
                              WebHooksApiModel.childSerializers[6] as KSerializer<List<String>>,
                              local8)
                    mask = mask or 0x40
                }
                7 -> {
                    local9 =
                            dcs.decodeNullableSerializableElement(descriptor, 7,
                              WebHooksApiModel.childSerializers[7] as KSerializer<List<String>>,
                              local9)
                    mask = mask or 0x80
                }
                8 -> {
                    local10 =
                            dcs.decodeNullableSerializableElement(descriptor, 8,
                              WebHooksApiModel.childSerializers[8] as KSerializer<List<String>>,
                              local10)
                    mask = mask or 0x100
                }
                9 -> {
                    local11 =
                            dcs.decodeNullableSerializableElement(descriptor, 9,
                              WebHooksApiModel.childSerializers[9] as KSerializer<List<String>>,
                              local11)
                    mask = mask or 0x200
                }
                10 -> {
                    local12 =
                            dcs.decodeNullableSerializableElement(descriptor, 10,
                              WebHooksApiModel.childSerializers[10] as KSerializer<List<String>>,
                              local12)
                    mask = mask or 0x400
                }
                11 -> {
                    local13 =
                            dcs.decodeNullableSerializableElement(descriptor, 11,
                              WebHooksApiModel.childSerializers[11] as KSerializer<List<String>>,
                              local13)
                    mask = mask or 0x800
                }
                else -> throw UnknownFieldException(ix)
            }
        }

        // endStructure has to run before the result is built, so the decoder can finish the
        // structure it opened.
        dcs.endStructure(descriptor)
        // The model is built with no arguments and then filled property by property, so each
        // property's constructor default is overwritten below.
        val result = WebHooksApiModel()
        // Worked example: if indices 0 and 3 arrived, mask is 0x9. Since 0x9 and 0x2 is 0,
        // appTermsOfUse is set to null. Since 0x9 and 0x8 is 8, privacyPolicy gets local5.
        when (mask and 0x1) {
            0 -> result.loyaltyTermsOfUse = null
            else -> result.loyaltyTermsOfUse = local2
        }
        when (mask and 0x2) {
            0 -> result.appTermsOfUse = null
            else -> result.appTermsOfUse = local3
        }
        when (mask and 0x4) {
            0 -> result.howRewardsWorkContactUs = null
            else -> result.howRewardsWorkContactUs = local4
        }
        when (mask and 0x8) {
            0 -> result.privacyPolicy = null
            else -> result.privacyPolicy = local5
        }
        when (mask and 0x10) {
            0 ->
                result.doNotSellMyPersonalInfoCalifornia = null
            else -> result.doNotSellMyPersonalInfoCalifornia = local6
        }
        when (mask and 0x20) {
            0 ->
                result.californiaFinancialIncentivePrivacyNotice = null
            else ->
                result.californiaFinancialIncentivePrivacyNotice =
                        local7
        }
        when (mask and 0x40) {
            0 -> result.howRewardsWorkFaq = null
            else -> result.howRewardsWorkFaq = local8
        }
        when (mask and 0x80) {
            0 -> result.adPreferences = null
            else -> result.adPreferences = local9
        }
        // 0x100 is bit 8, so statesPrivacyRights comes from local10, the local for index 8.
        when (mask and 0x100) {
            0 -> result.statesPrivacyRights = null
            else -> result.statesPrivacyRights = local10
        }
        when (mask and 0x200) {
            0 -> result.modernSlaveryTransparency = null
            else -> result.modernSlaveryTransparency = local11
        }
        when (mask and 0x400) {
            0 ->
                result.telephoneMessagingTermsAndConditions =
                        null
            else ->
                result.telephoneMessagingTermsAndConditions =
                        local12
        }
        // 0x800 is the highest bit used, so mask never exceeds 0xFFF. A thirteenth element would
        // need bit 0x1000, a new local and a new when block here.
        when (mask and 0x800) {
            0 -> result.customerCareContactUs = null
            else -> result.customerCareContactUs = local13
        }

        // An absent element leaves its property null, whatever default the no-argument constructor
        // gave it.
        return result
    }

    /**
     * The same unchecked casts as in deserialize are applied to the companion serializers before
     * each write.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: WebHooksApiModel) {
        // Every element write and the final endStructure go through the encoder returned by
        // beginStructure.
        val ecs = encoder.beginStructure(descriptor)
        // An element is written when it is set, or when the encoder asks for defaults as well.
        if (ecs.B(descriptor) || value.loyaltyTermsOfUse
          != null
        ) {
            // The companion serializer is used without nullable here, because
            // encodeNullableSerializableElement writes a null value itself when B(descriptor) lets
            // a null property through.
            ecs.encodeNullableSerializableElement(descriptor, 0,
              WebHooksApiModel.childSerializers[0] as KSerializer<List<String>>,
              value.loyaltyTermsOfUse)
        }
        if (ecs.B(descriptor) || value.appTermsOfUse != null
        ) {
            ecs.encodeNullableSerializableElement(descriptor, 1,
              WebHooksApiModel.childSerializers[1] as KSerializer<List<String>>,
              value.appTermsOfUse)
        }
        if (ecs.B(descriptor) ||
          value.howRewardsWorkContactUs != null
        ) {
            ecs.encodeNullableSerializableElement(descriptor, 2,
              WebHooksApiModel.childSerializers[2] as KSerializer<List<String>>,
              value.howRewardsWorkContactUs)
        }
        if (ecs.B(descriptor) || value.privacyPolicy != null
        ) {
            ecs.encodeNullableSerializableElement(descriptor, 3,
              WebHooksApiModel.childSerializers[3] as KSerializer<List<String>>,
              value.privacyPolicy)
        }
        if (ecs.B(descriptor) ||
          value.doNotSellMyPersonalInfoCalifornia
            != null
        ) {
            ecs.encodeNullableSerializableElement(descriptor, 4,
              WebHooksApiModel.childSerializers[4] as KSerializer<List<String>>,
              value.doNotSellMyPersonalInfoCalifornia)
        }
        if (ecs.B(descriptor) ||
          value.californiaFinancialIncentivePrivacyNotice
            != null
        ) {
            ecs.encodeNullableSerializableElement(descriptor, 5,
              WebHooksApiModel.childSerializers[5] as KSerializer<List<String>>,
              value.californiaFinancialIncentivePrivacyNotice)
        }
        if (ecs.B(descriptor) ||
          value.howRewardsWorkFaq != null
        ) {
            ecs.encodeNullableSerializableElement(descriptor, 6,
              WebHooksApiModel.childSerializers[6] as KSerializer<List<String>>,
              value.howRewardsWorkFaq)
        }
        if (ecs.B(descriptor) || value.adPreferences != null
        ) {
            ecs.encodeNullableSerializableElement(descriptor, 7,
              WebHooksApiModel.childSerializers[7] as KSerializer<List<String>>,
              value.adPreferences)
        }
        if (ecs.B(descriptor) ||
          value.statesPrivacyRights != null
        ) {
            ecs.encodeNullableSerializableElement(descriptor, 8,
              WebHooksApiModel.childSerializers[8] as KSerializer<List<String>>,
              value.statesPrivacyRights)
        }
        if (ecs.B(descriptor) ||
          value.modernSlaveryTransparency != null
        ) {
            ecs.encodeNullableSerializableElement(descriptor, 9,
              WebHooksApiModel.childSerializers[9] as KSerializer<List<String>>,
              value.modernSlaveryTransparency)
        }
        if (ecs.B(descriptor) ||
          value.telephoneMessagingTermsAndConditions !=
          null
        ) {
            ecs.encodeNullableSerializableElement(descriptor, 10,
              WebHooksApiModel.childSerializers[10] as KSerializer<List<String>>,
              value.telephoneMessagingTermsAndConditions)
        }
        // Index 11 is the last element. Properties are checked and written in the same order as
        // the descriptor lists them.
        if (ecs.B(descriptor) ||
          value.customerCareContactUs != null
        ) {
            ecs.encodeNullableSerializableElement(descriptor, 11,
              WebHooksApiModel.childSerializers[11] as KSerializer<List<String>>,
              value.customerCareContactUs)
        }

        // Closes the structure. It runs even when every check above failed and nothing was
        // written.
        ecs.endStructure(descriptor)
    }
}
