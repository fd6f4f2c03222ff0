/*
 * Encodes and decodes PointsHistoryRecordApiModel as a nine-element structure, with pointId at
 * index 0 through issuancePostDateTime at index 8. The descriptor fixes these indices, and
 * deserialize, serialize and childSerializers repeat them as literal numbers. Seven elements are
 * strings; pointsEarned and balanceAfter are integers. Every element is optional and nullable:
 * decoding leaves unseen keys null, and encoding drops null values unless the format requests
 * defaults. PointsHistoryApiModel's companion array places this object inside the list serializer
 * for its data element.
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
import kotlinx.serialization.internal.StringSerializer

object PointsHistoryRecordApiModelSerializer : GeneratedSerializer<PointsHistoryRecordApiModel> {
    override val  descriptor: SerialDescriptor =
        run {
            // The count 9 must match the number of addElement calls that follow.
            val serialDesc = PluginGeneratedSerialDescriptor(
                "com.dorsazo.bbw.repository.pointsHistory.network.model.response.PointsHistoryRecordApiModel",
                PointsHistoryRecordApiModelSerializer,
                9
            )
            // The call order assigns indices 0 to 8. Reordering these lines would shift the
            // indices away from the fixed numbers used in the when branches and the encode calls.
            // The true flag lets input omit any key.
            serialDesc.addElement("pointId", true)
            serialDesc.addElement("transactionId", true)
            serialDesc.addElement("transactionNumber", true)
            serialDesc.addElement("transactionDescription", true)
            serialDesc.addElement("transactionChannel", true)
            serialDesc.addElement("pointType", true)
            serialDesc.addElement("pointsEarned", true)
            serialDesc.addElement("balanceAfter", true)
            serialDesc.addElement("issuancePostDateTime", true)
            serialDesc
        }

    /**
     * Each field is held as Any? and starts at null, so an absent key and an explicit null in the
     * input both end up as null.
     */
    override fun deserialize(decoder: Decoder): PointsHistoryRecordApiModel {
        var pointId: Any? = null
        var transactionId: Any? = null
        var transactionNumber: Any? = null
        val desc = descriptor
        var notDone = true
        var issuancePostDateTime: Any? = null
        val compositeDecoder = decoder.beginStructure(desc)
        var balanceAfter: Any? = null
        var pointsEarned: Any? = null
        var pointType: Any? = null
        var transactionChannel: Any? = null
        var transactionDescription: Any? = null
        // Keys arrive in whatever order the input has. decodeElementIndex maps each one to its
        // descriptor index and returns -1 once the structure is exhausted.
        while (notDone) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> notDone = false
                0 -> {
                    // The value decoded so far is passed back in. For these string and integer
                    // elements, a repeated key ends with the later occurrence replacing the
                    // earlier one.
                    pointId = compositeDecoder.decodeNullableSerializableElement(desc, 0, StringSerializer, pointId)
                }
                1 -> {
                    transactionId = compositeDecoder.decodeNullableSerializableElement(desc, 1, StringSerializer, transactionId)
                }
                2 -> {
                    transactionNumber = compositeDecoder.decodeNullableSerializableElement(desc, 2, StringSerializer, transactionNumber)
                }
                3 -> {
                    transactionDescription = compositeDecoder.decodeNullableSerializableElement(desc, 3, StringSerializer, transactionDescription)
                }
                4 -> {
                    transactionChannel = compositeDecoder.decodeNullableSerializableElement(desc, 4, StringSerializer, transactionChannel)
                }
                5 -> {
                    pointType = compositeDecoder.decodeNullableSerializableElement(desc, 5, StringSerializer, pointType)
                }
                6 -> {
                    // Indices 6 and 7 are the only elements decoded with IntSerializer, which
                    // matches the Int? casts in the constructor call below.
                    pointsEarned = compositeDecoder.decodeNullableSerializableElement(desc, 6, IntSerializer, pointsEarned)
                }
                7 -> {
                    balanceAfter = compositeDecoder.decodeNullableSerializableElement(desc, 7, IntSerializer, balanceAfter)
                }
                8 -> {
                    issuancePostDateTime = compositeDecoder.decodeNullableSerializableElement(desc, 8, StringSerializer, issuancePostDateTime)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure opened by beginStructure is closed before the result is built. The casts
        // that follow hold because each variable is set only by the serializer of its own element
        // type.
        compositeDecoder.endStructure(desc)
        return PointsHistoryRecordApiModel(
            pointId as String?,
            transactionId as String?,
            transactionNumber as String?,
            transactionDescription as String?,
            transactionChannel as String?,
            pointType as String?,
            pointsEarned as Int?,
            balanceAfter as Int?,
            issuancePostDateTime as String?
        )
    }

    /**
     * Returns one serializer per element in descriptor order, indices 0 to 8. The list must stay
     * aligned with the String and Int serializers used in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(IntSerializer),
            MediaSerializers.asNullable(IntSerializer),
            MediaSerializers.asNullable(StringSerializer)
        )
    }

    override fun serialize(encoder: Encoder, value: PointsHistoryRecordApiModel) {
        val pointId: String? = value.pointId

        val desc = descriptor
        val compositeEncoder = encoder.beginStructure(desc)
        // Each field is written only if the format asks for default values or the field is
        // non-null. For example, a record with only pointsEarned = 10 set, under a format that
        // skips defaults, writes just the element at index 6.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || pointId != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 0, StringSerializer, pointId)
        }

        val transactionId: String? = value.transactionId
        if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || transactionId != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 1, StringSerializer, transactionId)
        }

        val transactionNumber: String? = value.transactionNumber
        if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || transactionNumber != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 2, StringSerializer, transactionNumber)
        }

        val transactionDescription: String? = value.transactionDescription
        if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || transactionDescription != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 3, StringSerializer, transactionDescription)
        }

        val transactionChannel: String? = value.transactionChannel
        if (compositeEncoder.shouldEncodeElementDefault(desc, 4) || transactionChannel != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 4, StringSerializer, transactionChannel)
        }

        val pointType: String? = value.pointType
        if (compositeEncoder.shouldEncodeElementDefault(desc, 5) || pointType != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 5, StringSerializer, pointType)
        }

        val pointsEarned: Int? = value.pointsEarned
        // A zero here is non-null, so pointsEarned = 0 is still written even when defaults are
        // skipped; only null is dropped.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 6) || pointsEarned != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 6, IntSerializer, pointsEarned)
        }

        val balanceAfter: Int? = value.balanceAfter
        if (compositeEncoder.shouldEncodeElementDefault(desc, 7) || balanceAfter != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 7, IntSerializer, balanceAfter)
        }

        val issuancePostDateTime: String? = value.issuancePostDateTime
        if (compositeEncoder.shouldEncodeElementDefault(desc, 8) || issuancePostDateTime != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 8, StringSerializer, issuancePostDateTime)
        }

        // Closes the structure opened by beginStructure, after writing the elements in index order
        // 0 to 8.
        compositeEncoder.endStructure(desc)
    }
}
