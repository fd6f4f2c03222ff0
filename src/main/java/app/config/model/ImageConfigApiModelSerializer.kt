/*
 * Reads and writes ImageConfigApiModel as a six-element structure. Each element is an optional,
 * nullable ImageApiModel handled by ImageApiModelSerializer. The descriptor binds the dotted keys
 * to indexes 0 through 5, serialize writes the images that are present by index, and deserialize
 * collects them by index before building the model in one constructor call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ImageConfigApiModelSerializer : GeneratedSerializer<ImageConfigApiModel> {
    /**
     * Index order is rewards 0, offers 1, giftcard 2, how_rewards_work.construct18_95 3,
     * how_reward_work.enjoy 4 and benefits_showcase_screen 5. Every later step depends on this
     * order, and the count 6 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
       PluginGeneratedSerialDescriptor(
                "com.dorsazo.bbw.repository.appConfig.network.model.ImageConfigApiModel",
                ImageConfigApiModelSerializer,
                6
            ).also {
                it.addElement("rewards.top_slot_background", true)
                    it.addElement("offers.top_slot_background", true)
                    it.addElement("giftcard.top_slot_background", true)
                    it.addElement("how_rewards_work.construct18_95", true)
                    it.addElement("how_reward_work.enjoy", true)
                    it.addElement("benefits_showcase_screen.background", true)
                    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
    /**
     * All six entries are the same nullable ImageApiModelSerializer, listed in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
ImageApiModelSerializer.nullable,
    ImageApiModelSerializer.nullable,
    ImageApiModelSerializer.nullable,
    ImageApiModelSerializer.nullable,
    ImageApiModelSerializer.nullable,
    ImageApiModelSerializer.nullable)
    override fun serialize(encoder: Encoder, value: ImageConfigApiModel) {
        val output = encoder.beginStructure(descriptor)
        val tmp0_serialDesc = descriptor
        // A null field is written only when the format asks for default values
        val tmp2_isDefinedMode = output.shouldEncodeElementDefault(tmp0_serialDesc,0)
// Each block reads one property and pairs it with its index. Pairing a property with the wrong
// index would write it under another key.
val tmp3_local0 = value.walletRewardsBackground
if (tmp2_isDefinedMode || tmp3_local0 != null) {output.encodeNullableSerializableElement(tmp0_serialDesc,0,ImageApiModelSerializer, tmp3_local0)
}
val tmp4_local1 = output.shouldEncodeElementDefault(tmp0_serialDesc,1)
val tmp5_local2 = value.walletOffersBackground
if (tmp4_local1 || tmp5_local2 != null) {output.encodeNullableSerializableElement(tmp0_serialDesc,1,ImageApiModelSerializer, tmp5_local2)
}
val tmp6_local3 = output.shouldEncodeElementDefault(tmp0_serialDesc,2)
val tmp7_local4 = value.walletGcBackground
if (tmp6_local3 || tmp7_local4 != null) {output.encodeNullableSerializableElement(tmp0_serialDesc,2,ImageApiModelSerializer, tmp7_local4)
}
val tmp8_local5 = output.shouldEncodeElementDefault(tmp0_serialDesc,3)
val tmp9_local6 = value.howRewardsWork18_95
if (tmp8_local5 || tmp9_local6 != null) {output.encodeNullableSerializableElement(tmp0_serialDesc,3,ImageApiModelSerializer, tmp9_local6)
}
val tmp10_local7 = output.shouldEncodeElementDefault(tmp0_serialDesc,4)
val tmp11_local8 = value.howRewardsWork
// Index 4 holds howRewardsWork and index 3 holds howRewardsWork18_95, so these similar names must
// not be swapped.
if (tmp10_local7 || tmp11_local8 != null) {output.encodeNullableSerializableElement(tmp0_serialDesc,4,ImageApiModelSerializer, tmp11_local8)
}
val tmp12_local9 = output.shouldEncodeElementDefault(tmp0_serialDesc,5)
val tmp13_local10 = value.benefitsShowcaseBackground
if (tmp12_local9 || tmp13_local10 != null) {output.encodeNullableSerializableElement(tmp0_serialDesc,5,ImageApiModelSerializer, tmp13_local10)
}
output.endStructure(tmp0_serialDesc)
}
    override fun deserialize(decoder: Decoder): ImageConfigApiModel {
        val tmp0_serialDesc = descriptor
// The local names and their declaration order do not follow the properties. What ties each local
// to a field is its index in the when branch and its position in the final constructor call.
var tmp2_giftcardBackground : ImageApiModel? = null
var tmp3_bodyShowcaseBackground : ImageApiModel? = null
var tmp4_howRewardsWork : ImageApiModel? = null
var tmp5_readAll : Boolean = true
var tmp7_offersBackground : ImageApiModel? = null
var tmp13_howRewardsWork_1 : ImageApiModel? = null
var tmp14_index : Int
var tmp15_rewardsBackground : ImageApiModel? = null
val tmp4_input = decoder.beginStructure(tmp0_serialDesc)
while (tmp5_readAll) {
// For input holding only "offers.top_slot_background" and "how_reward_work.enjoy", the indexes
// arrive as 1, then 4, then -1. Only walletOffersBackground and howRewardsWork end up non-null.
tmp14_index = tmp4_input.decodeElementIndex(tmp0_serialDesc)
when (tmp14_index) {
-1 ->
tmp5_readAll = false
0 ->
{
// The earlier value is passed back in, so a repeated key is decoded again with that value
// available to the decoder.
tmp15_rewardsBackground = tmp4_input.decodeNullableSerializableElement(tmp0_serialDesc,0,ImageApiModelSerializer, tmp15_rewardsBackground)
}
1 ->
{
tmp7_offersBackground = tmp4_input.decodeNullableSerializableElement(tmp0_serialDesc,1,ImageApiModelSerializer, tmp7_offersBackground)
}
2 ->
{
tmp2_giftcardBackground = tmp4_input.decodeNullableSerializableElement(tmp0_serialDesc,2,ImageApiModelSerializer, tmp2_giftcardBackground)
}
3 ->
{
tmp13_howRewardsWork_1 = tmp4_input.decodeNullableSerializableElement(tmp0_serialDesc,3,ImageApiModelSerializer, tmp13_howRewardsWork_1)
}
4 ->
{
tmp4_howRewardsWork = tmp4_input.decodeNullableSerializableElement(tmp0_serialDesc,4,ImageApiModelSerializer, tmp4_howRewardsWork)
}
5 ->
{
tmp3_bodyShowcaseBackground = tmp4_input.decodeNullableSerializableElement(tmp0_serialDesc,5,ImageApiModelSerializer, tmp3_bodyShowcaseBackground)
}
else ->
{
// An index outside 0..5 aborts the decode with UnknownFieldException.
throw UnknownFieldException(tmp14_index)
}
}
}
// endStructure runs only after the loop ends normally; a thrown exception skips it.
tmp4_input.endStructure(tmp0_serialDesc)
// Arguments follow constructor order: rewards, offers, giftcard, construct18_95, enjoy, showcase.
// tmp13_howRewardsWork_1 is the construct18_95 image and tmp4_howRewardsWork is the enjoy image.
return ImageConfigApiModel(tmp15_rewardsBackground, tmp7_offersBackground, tmp2_giftcardBackground, tmp13_howRewardsWork_1, tmp4_howRewardsWork, tmp3_bodyShowcaseBackground)
}
}
