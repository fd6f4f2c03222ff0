/*
 * Reads and writes ImageApiModel as a four-element structure in which every element is optional
 * and nullable. The descriptor assigns indexes in declaration order: height 0, alt 1, width 2, src
 * 3. Both directions work through those indexes rather than names. Serialize skips null properties
 * unless the format wants defaults. Deserialize gathers elements in whatever order they arrive and
 * builds the model once the input reports its end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ImageApiModelSerializer : GeneratedSerializer<ImageApiModel> {
    /**
     * These names are the keys that are written and matched in the input, so renaming one changes
     * the wire format. The count 4 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
       PluginGeneratedSerialDescriptor(
                "com.dorsazo.bbw.repository.appConfig.network.model.ImageApiModel",
                ImageApiModelSerializer,
                4
            ).also {
                it.addElement("height", true)
                    it.addElement("alt", true)
                    it.addElement("width", true)
                    it.addElement("src", true)
                    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
    /**
     * Int and String serializers made nullable, listed in index order to match the property types.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
Int.serializer().nullable,
    String.serializer().nullable,
    Int.serializer().nullable,
    String.serializer().nullable)
    override fun serialize(encoder: Encoder, value: ImageApiModel) {
        val output = encoder.beginStructure(descriptor)
        val tmp0_serialDesc = descriptor
        // A null field is written only when the format asks for default values
        val tmp2_isDefinedMode = output.shouldEncodeElementDefault(tmp0_serialDesc,0)
val tmp3_local0 = value.height
// encodeNullableSerializableElement takes the non-null Int serializer and handles a null height
// itself when defaults are being encoded.
if (tmp2_isDefinedMode || tmp3_local0 != null) {output.encodeNullableSerializableElement(tmp0_serialDesc,0, Int.serializer() , tmp3_local0)
}
val tmp4_local1 = output.shouldEncodeElementDefault(tmp0_serialDesc,1)
val tmp5_local2 = value.alt
if (tmp4_local1 || tmp5_local2 != null) {output.encodeNullableSerializableElement(tmp0_serialDesc,1,String.serializer(), tmp5_local2)
}
val tmp6_local3 = output.shouldEncodeElementDefault(tmp0_serialDesc,2)
val tmp7_local4 = value.width
if (tmp6_local3 || tmp7_local4 != null) {output.encodeNullableSerializableElement(tmp0_serialDesc,2, Int.serializer() , tmp7_local4)
}
val tmp8_local5 = output.shouldEncodeElementDefault(tmp0_serialDesc,3)
val tmp9_local6 = value.src
if (tmp8_local5 || tmp9_local6 != null) {output.encodeNullableSerializableElement(tmp0_serialDesc,3,String.serializer(), tmp9_local6)
}
output.endStructure(tmp0_serialDesc)
}
    override fun deserialize(decoder: Decoder): ImageApiModel {
        val tmp0_serialDesc = descriptor
var tmp7_alt : String? = null
var tmp8_height : Int? = null
var tmp9_src : String? = null
var tmp10_width : Int? = null
var tmp11_readAll : Boolean = true
var tmp14_index : Int
val tmp4_input = decoder.beginStructure(tmp0_serialDesc)
while (tmp11_readAll) {
// For input {"src":"a.png","width":40}, the indexes come back as 3, then 2, then -1, so height and
// alt stay null.
tmp14_index = tmp4_input.decodeElementIndex(tmp0_serialDesc)
when (tmp14_index) {
-1 ->
tmp11_readAll = false
0 ->
{
tmp8_height = tmp4_input.decodeNullableSerializableElement(tmp0_serialDesc,0,Int.serializer() , tmp8_height)
}
1 ->
{
tmp7_alt = tmp4_input.decodeNullableSerializableElement(tmp0_serialDesc,1,String.serializer(), tmp7_alt)
}
2 ->
{
tmp10_width = tmp4_input.decodeNullableSerializableElement(tmp0_serialDesc,2,Int.serializer() , tmp10_width)
}
3 ->
{
tmp9_src = tmp4_input.decodeNullableSerializableElement(tmp0_serialDesc,3,String.serializer(), tmp9_src)
}
else ->
{
// An index outside 0..3 aborts the decode with UnknownFieldException.
throw UnknownFieldException(tmp14_index)
}
}
}
tmp4_input.endStructure(tmp0_serialDesc)
// The locals are declared in a different order from the properties, so they are reordered here to
// the constructor's order: height, alt, width, src.
return ImageApiModel(tmp8_height, tmp7_alt, tmp10_width, tmp9_src)
}
}
