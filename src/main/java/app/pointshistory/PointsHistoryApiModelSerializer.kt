/*
 * Encodes and decodes PointsHistoryApiModel as a two-element structure, totalRecords at index 0
 * and data at index 1. The descriptor fixes these indices, and deserialize, serialize and
 * childSerializers all use them. The data element's list serializer is taken from
 * PointsHistoryApiModel.childSerializers, which wraps PointsHistoryRecordApiModelSerializer for
 * the list entries. Both elements are optional, so missing keys decode to null and null values can
 * be left out on output.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.pointshistory

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PointsHistoryApiModelSerializer : GeneratedSerializer<PointsHistoryApiModel> {
    override val  descriptor: SerialDescriptor =
        run {
            val serialDesc = PluginGeneratedSerialDescriptor(
                "com.dorsazo.bbw.repository.pointsHistory.network.model.response.PointsHistoryApiModel",
                PointsHistoryApiModelSerializer,
                2
            )
            // Indices follow the order of the addElement calls. The true flag marks each element
            // optional, so a missing key does not fail decoding.
            serialDesc.addElement("totalRecords", true)
            serialDesc.addElement("data", true)
            serialDesc
        }

    override fun deserialize(decoder: Decoder): PointsHistoryApiModel {
        val desc = descriptor
        val compositeDecoder = decoder.beginStructure(desc)
        // Entry 1 of the companion array holds the list serializer and entry 0 is null. That is
        // why totalRecords uses IntSerializer directly and the !! is applied only at index 1.
        val childSerializers: Array<KSerializer<out Any?>?> = PointsHistoryApiModel.childSerializers
        var totalRecords: Any? = null
        var notDone = true
        var data: Any? = null
        while (notDone) {
            // Keys are read in input order until -1 marks the end of the structure.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> notDone = false
                0 -> {
                    totalRecords = compositeDecoder.decodeNullableSerializableElement(desc, 0, IntSerializer, totalRecords)
                }
                1 -> {
                    data =
                        compositeDecoder.decodeNullableSerializableElement(desc, 1, childSerializers[1]!!, data)
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(desc)
        // Fields never seen in the input stay null. Each cast holds because its variable is only
        // assigned by that element's own serializer.
        return PointsHistoryApiModel(
            totalRecords as Int?,
            data as List<PointsHistoryRecordApiModel?>?
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers: Array<KSerializer<out Any?>?> = PointsHistoryApiModel.childSerializers
        return arrayOf(
            MediaSerializers.asNullable(IntSerializer),
            MediaSerializers.asNullable(childSerializers[1])
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PointsHistoryApiModel) {
        val desc = descriptor
        val compositeEncoder = encoder.beginStructure(desc)
        val totalRecords: Int? = value.totalRecords
        // An element is written when the format asks for defaults or the value is non-null. For
        // example, with totalRecords = 5 and data = null under a format that skips defaults, only
        // totalRecords is written.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || totalRecords != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 0, IntSerializer, totalRecords)
        }
        val data: List<PointsHistoryRecordApiModel?>? = value.data
        if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || data != null) {
            compositeEncoder.encodeNullableSerializableElement(
                desc,
                1,
                PointsHistoryApiModel.childSerializers[1] as KSerializer<List<PointsHistoryRecordApiModel?>>,
                data
            )
        }
        compositeEncoder.endStructure(desc)
    }
}
