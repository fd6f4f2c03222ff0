/*
 * Converts AppConfigApiModel to and from any kotlinx.serialization format as one structure with
 * three optional, nullable elements. The descriptor fixes each element's key and index. Serialize
 * and deserialize address elements only by those indexes and hand nested sections to
 * ImageConfigApiModelSerializer, LabelConfigApiModelSerializer and WebHooksApiModelSerializer.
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
object AppConfigApiModelSerializer : GeneratedSerializer<AppConfigApiModel> {
    /**
     * Indexes follow the order of the addElement calls: appImageConfig is 0, appLabelConfig is 1
     * and webHooks is 2. The count 3 must equal the number of those calls. The true flag marks an
     * element optional, so input that lacks it still decodes.
     */
    override val descriptor: SerialDescriptor =
       PluginGeneratedSerialDescriptor(
                "com.dorsazo.bbw.repository.appConfig.network.model.AppConfigApiModel",
                AppConfigApiModelSerializer,
                3
            ).also {
                it.addElement("appImageConfig", true)
                    it.addElement("appLabelConfig", true)
                    it.addElement("webHooks", true)
                    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
    /**
     * One serializer per element, in index order, each wrapped with nullable to match the model's
     * nullable properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
ImageConfigApiModelSerializer.nullable,
    LabelConfigApiModelSerializer.nullable,
    WebHooksApiModelSerializer.nullable)
    override fun serialize(encoder: Encoder, value: AppConfigApiModel) {
        val output = encoder.beginStructure(descriptor)
        val tmp0_serialDesc = descriptor
        // A null field is written only when the format asks for default values
        val tmp2_isDefinedMode = output.shouldEncodeElementDefault(tmp0_serialDesc,0)
val tmp3_local0 = value.appImageConfig
if (tmp2_isDefinedMode || tmp3_local0 != null) {output.encodeNullableSerializableElement(tmp0_serialDesc,0,ImageConfigApiModelSerializer, tmp3_local0)
}
val tmp4_local1 = output.shouldEncodeElementDefault(tmp0_serialDesc,1)
val tmp5_local2 = value.appLabelConfig
if (tmp4_local1 || tmp5_local2 != null) {output.encodeNullableSerializableElement(tmp0_serialDesc,1,LabelConfigApiModelSerializer, tmp5_local2)
}
val tmp6_local3 = output.shouldEncodeElementDefault(tmp0_serialDesc,2)
val tmp7_local4 = value.webHooks
if (tmp6_local3 || tmp7_local4 != null) {output.encodeNullableSerializableElement(tmp0_serialDesc,2,WebHooksApiModelSerializer, tmp7_local4)
}
output.endStructure(tmp0_serialDesc)
}
    override fun deserialize(decoder: Decoder): AppConfigApiModel {
var tmp3_appImageConfig : ImageConfigApiModel? = null
var tmp4_appLabelConfig : LabelConfigApiModel? = null
var tmp5_webHooks : WebHooksApiModel? = null
var tmp6_readAll : Boolean = true
var tmp10_index : Int
val tmp0_serialDesc = descriptor
val tmp2_input = decoder.beginStructure(tmp0_serialDesc)
while (tmp6_readAll) {
// decodeElementIndex returns indexes in the order the keys appear in the input, and returns -1
// once none remain. A section that never appears keeps its initial null.
tmp10_index = tmp2_input.decodeElementIndex(tmp0_serialDesc)
when (tmp10_index) {
-1 ->
tmp6_readAll = false
0 ->
{
// The value decoded so far is passed back in, so a key that appears twice is decoded again with
// the earlier result available to the decoder.
tmp3_appImageConfig = tmp2_input.decodeNullableSerializableElement(tmp0_serialDesc,0,ImageConfigApiModelSerializer, tmp3_appImageConfig)
}
1 ->
{
tmp4_appLabelConfig = tmp2_input.decodeNullableSerializableElement(tmp0_serialDesc,1,LabelConfigApiModelSerializer, tmp4_appLabelConfig)
}
2 ->
{
tmp5_webHooks = tmp2_input.decodeNullableSerializableElement(tmp0_serialDesc,2,WebHooksApiModelSerializer, tmp5_webHooks)
}
else ->
{
// Any index outside 0..2 aborts the whole decode.
throw UnknownFieldException(tmp10_index)
}
}
}
tmp2_input.endStructure(tmp0_serialDesc)
// Arguments are in constructor order, which here matches index order.
return AppConfigApiModel(tmp3_appImageConfig, tmp4_appLabelConfig, tmp5_webHooks)
}
}
