/*
 * A kotlinx.serialization serializer for MemberStatusInfoApiModel that reads and writes its eight
 * properties by element index. The descriptor fixes the name and position of each index, and
 * deserialize, childSerializers and serialize all rely on that same order. deserialize collects
 * the elements that are present into locals, tracks them in a bit mask, then fills a
 * default-constructed model. serialize writes an element only when it differs from its default,
 * unless the format asks for defaults. Because every element is optional, an empty object decodes
 * to an all-default model.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.loyalty

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object MemberStatusInfoApiModelSerializer : GeneratedSerializer<MemberStatusInfoApiModel> {
    /**
     * Every element is registered as optional (second argument true), so a missing key never
     * raises a missing-field error. Index i here must match the i-th entry in childSerializers and
     * the i-th case in deserialize and serialize.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.module.network.model.response.MemberStatusInfoApiModel", this, 8
    ).apply {
        // The order of these addElement calls assigns element indices 0 to 7. Inserting a name
        // shifts every later index and misaligns the hard-coded indices below.
        addElement("status", true)
        addElement("expiredPoints", true)
        addElement("expiryDate", true)
        addElement("showPoints", true)
        addElement("showDate", true)
        addElement("statusChangeDate", true)
        addElement("enrollmentDate", true)
        addElement("remainingGracePeriod", true)
    }

    /**
     * Elements are read in whatever order the decoder reports them. A key that appears twice
     * overwrites the local with the later value.
     */
    public override fun deserialize(decoder: Decoder): MemberStatusInfoApiModel {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var status: String? = null
        var expiredPoints: Int = 0
        var expiryDate: Long = 0L
        var showPoints: Boolean = false
        var showDate: Boolean = false
        var statusChangeDate: Long = 0L
        var enrollmentDate: Long = 0L
        var remainingGracePeriod: Long = 0L
        // Bit i (value 1 shl i) is set once element i has been read, so the eight elements use
        // bits 1 through 128 of one Int. Example: input carrying only expiryDate and showDate ends
        // with bitMask0 = 4 or 16 = 20.
        var bitMask0: Int = 0
        var decode: Boolean = true
        while (decode) {
            // decodeElementIndex returns DECODE_DONE when the object ends, which stops the loop.
            // Any index outside 0..7 is rejected with UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                DECODE_DONE -> {
                    decode = false
                }
                0 -> {
                    // The nullable decode accepts an explicit null as well as a string, and the
                    // current local is passed in as the previous value.
                    status = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, status)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    expiredPoints = compositeDecoder.decodeIntElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    expiryDate = compositeDecoder.decodeLongElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    showPoints = compositeDecoder.decodeBooleanElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    showDate = compositeDecoder.decodeBooleanElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    statusChangeDate = compositeDecoder.decodeLongElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    enrollmentDate = compositeDecoder.decodeLongElement(descriptor, 6)
                    bitMask0 = bitMask0 or 64
                }
                7 -> {
                    remainingGracePeriod = compositeDecoder.decodeLongElement(descriptor, 7)
                    bitMask0 = bitMask0 or 128
                }
                else -> throw UnknownFieldException(
                    index
                )
            }
        }
        // endStructure must run after the loop and before the model is built, so that the decoder
        // finishes the object.
        compositeDecoder.endStructure(descriptor)
        // The model is built through the no-argument constructor and then assigned, which works
        // only because every property is a var with a default. Each unset bit restores the
        // default. Example: with bitMask0 = 20, expiredPoints stays 0 and expiryDate keeps its
        // default, while showDate takes the decoded value.
        return MemberStatusInfoApiModel().apply {
            this.status = if (bitMask0 and 1 == 0) null else status
            this.expiredPoints = if (bitMask0 and 2 == 0) 0 else expiredPoints
            this.expiryDate = if (bitMask0 and 4 == 0) 0L else expiryDate
            this.showPoints = if (bitMask0 and 8 == 0) false else showPoints
            this.showDate = if (bitMask0 and 16 == 0) false else showDate
            this.statusChangeDate = if (bitMask0 and 32 == 0) 0L else statusChangeDate
            this.enrollmentDate = if (bitMask0 and 64 == 0) 0L else enrollmentDate
            this.remainingGracePeriod = if (bitMask0 and 128 == 0) 0L else remainingGracePeriod
        }
    }

    /**
     * The model has no type parameters, so there are no parameter serializers to supply.
     */
    public override fun typeParametersSerializers() = EMPTY_SERIALIZER_ARRAY

    /**
     * Entry i is the serializer for element i. Only status is wrapped in nullable, matching its
     * String? type.
     */
    public override fun childSerializers(): Array<KSerializer<out Any?>> = arrayOf(
        StringSerializer.nullable, IntSerializer, LongSerializer, BooleanSerializer, BooleanSerializer,
        LongSerializer, LongSerializer, LongSerializer
    )

    /**
     * Each element is written only when shouldEncodeElementDefault returns true or the value
     * differs from its default (null, 0, 0L or false). Example: when defaults are not encoded, a
     * model whose only non-default value is showPoints = true writes just that one element.
     */
    public override fun serialize(encoder: Encoder, value: MemberStatusInfoApiModel) {
        // localData is only an alias for this serializer and is used to reach its descriptor.
        val localData = this
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(localData.descriptor, 0) || value.status != null) {
            compositeEncoder.encodeNullableSerializableElement(localData.descriptor, 0, StringSerializer, value.status)
        }
        if (compositeEncoder.shouldEncodeElementDefault(localData.descriptor, 1) || value.expiredPoints != 0) {
            compositeEncoder.encodeIntElement(localData.descriptor, 1, value.expiredPoints)
        }
        if (compositeEncoder.shouldEncodeElementDefault(localData.descriptor, 2) || value.expiryDate != 0L) {
            compositeEncoder.encodeLongElement(localData.descriptor, 2, value.expiryDate)
        }
        if (compositeEncoder.shouldEncodeElementDefault(localData.descriptor, 3) || value.showPoints) {
            compositeEncoder.encodeBooleanElement(localData.descriptor, 3, value.showPoints)
        }
        if (compositeEncoder.shouldEncodeElementDefault(localData.descriptor, 4) || value.showDate) {
            compositeEncoder.encodeBooleanElement(localData.descriptor, 4, value.showDate)
        }
        if (compositeEncoder.shouldEncodeElementDefault(localData.descriptor, 5) || value.statusChangeDate != 0L) {
            compositeEncoder.encodeLongElement(localData.descriptor, 5, value.statusChangeDate)
        }
        if (compositeEncoder.shouldEncodeElementDefault(localData.descriptor, 6) || value.enrollmentDate != 0L) {
            compositeEncoder.encodeLongElement(localData.descriptor, 6, value.enrollmentDate)
        }
        if (compositeEncoder.shouldEncodeElementDefault(localData.descriptor, 7) || value.remainingGracePeriod != 0L) {
            compositeEncoder.encodeLongElement(localData.descriptor, 7, value.remainingGracePeriod)
        }
        // Closes the structure opened above, after all eight conditional writes.
        compositeEncoder.endStructure(descriptor)
    }
}
