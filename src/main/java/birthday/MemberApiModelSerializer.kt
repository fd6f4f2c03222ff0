/*
 * Converts member records to and from any kotlinx.serialization format, using 24 elements that are
 * all optional. The descriptor fixes each element's name and index, and childSerializers lists the
 * matching value serializers in the same order. Deserialize and serialize refer to elements only
 * by those indices, so all these lists must stay aligned. Deserialize gathers values into locals
 * plus a presence bitmask, then copies them onto a fresh MemberApiModel and restores class
 * defaults for anything absent. Serialize skips elements still at their defaults unless the
 * encoder asks for them, so a round trip reproduces the defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package birthday

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object MemberApiModelSerializer : GeneratedSerializer<MemberApiModel> {
    /**
     * The 24 passed here is the element count and must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.member.network.model.response.MemberApiModel", this, 24)
            .apply {
                // Every element is added with true, marking it optional, so input may omit any of
                // them. Unlike the birthday serializer, there is no missing-field check.
                addElement("id", true)
                addElement("firstName", true)
                addElement("lastName", true)
                addElement("dateOfBirth", true)
                addElement("email", true)
                addElement("phone", true)
                addElement("zipCode", true)
                addElement("loyaltyId", true)
                addElement("customerId", true)
                addElement("sfccCustomerNo", true)
                addElement("loyaltyStatus", true)
                addElement("subStatus", true)
                addElement("statusChangeDate", true)
                addElement("userType", true)
                addElement("remainingGracePeriod", true)
                addElement("memberSince", true)
                addElement("enrollmentDevice", true)
                addElement("enrollmentChannel", true)
                addElement("pointsBalance", true)
                addElement("pointsToNextReward", true)
                addElement("pointsExpirationDate", true)
                addElement("rewardsCount", true)
                addElement("showDate", true)
                addElement("construct", true)
            }

    override fun deserialize(decoder: Decoder): MemberApiModel {
        val c: CompositeDecoder = decoder.beginStructure(descriptor)
        var decoding = true
        // Locals hold decoded values until reading ends. Their starting values only matter when an
        // element is absent, and then the bit check below replaces them with the class defaults,
        // which is why construct can start as null here.
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: BirthdayApiModel? = null
        var email: String? = null
        var phone: String? = null
        var zipCode: String? = null
        var loyaltyId: String? = null
        var customerId: String? = null
        var sfccCustomerNo: String? = null
        var loyaltyStatus: String? = null
        var subStatus: String? = null
        var statusChangeDate: String? = null
        var userType: String? = null
        var remainingGracePeriod: Long? = null
        var memberSince: String? = null
        var enrollmentDevice: String? = null
        var enrollmentChannel: String? = null
        var pointsBalance: Int = 0
        var pointsToNextReward: Int = 0
        var pointsExpirationDate: String? = null
        var rewardsCount: Int = 0
        var showDate: Boolean = false
        var construct: String? = null
        // one bit per field that was present in the input
        var flags: Int = 0
        loop@ while (decoding) {
            when (val idx = c.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    // The current local is passed as the previous value. An explicit null is
                    // accepted and still sets the bit, which matters for construct, where an
                    // absent key and a null end up different.
                    id = c.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                    flags = flags or 1
                }
                1 -> {
                    firstName = c.decodeNullableSerializableElement(descriptor, 1, String.serializer(), firstName)
                    flags = flags or 2
                }
                2 -> {
                    lastName = c.decodeNullableSerializableElement(descriptor, 2, String.serializer(), lastName)
                    flags = flags or 4
                }
                3 -> {
                    // The nested object goes through BirthdayApiModelSerializer, so a present
                    // dateOfBirth lacking day or month makes the whole member fail to decode. An
                    // explicit null yields null without that check.
                    dateOfBirth = c.decodeNullableSerializableElement(descriptor, 3, BirthdayApiModelSerializer, dateOfBirth)
                    flags = flags or 8
                }
                4 -> {
                    email = c.decodeNullableSerializableElement(descriptor, 4, String.serializer(), email)
                    flags = flags or 0x10
                }
                5 -> {
                    phone = c.decodeNullableSerializableElement(descriptor, 5, String.serializer(), phone)
                    flags = flags or 0x20
                }
                6 -> {
                    zipCode = c.decodeNullableSerializableElement(descriptor, 6, String.serializer(), zipCode)
                    flags = flags or 0x40
                }
                7 -> {
                    loyaltyId = c.decodeNullableSerializableElement(descriptor, 7, String.serializer(), loyaltyId)
                    flags = flags or 0x80
                }
                8 -> {
                    customerId = c.decodeNullableSerializableElement(descriptor, 8, String.serializer(), customerId)
                    flags = flags or 0x100
                }
                9 -> {
                    sfccCustomerNo = c.decodeNullableSerializableElement(descriptor, 9, String.serializer(), sfccCustomerNo)
                    flags = flags or 0x200
                }
                10 -> {
                    loyaltyStatus = c.decodeNullableSerializableElement(descriptor, 10, String.serializer(), loyaltyStatus)
                    flags = flags or 0x400
                }
                11 -> {
                    subStatus = c.decodeNullableSerializableElement(descriptor, 11, String.serializer(), subStatus)
                    flags = flags or 0x800
                }
                12 -> {
                    statusChangeDate = c.decodeNullableSerializableElement(descriptor, 12, String.serializer(), statusChangeDate)
                    flags = flags or 0x1000
                }
                13 -> {
                    userType = c.decodeNullableSerializableElement(descriptor, 13, String.serializer(), userType)
                    flags = flags or 0x2000
                }
                14 -> {
                    // remainingGracePeriod is the only Long element, and it stays nullable, unlike
                    // the Int counters.
                    remainingGracePeriod = c.decodeNullableSerializableElement(descriptor, 14, Long.serializer(), remainingGracePeriod)
                    flags = flags or 0x4000
                }
                15 -> {
                    memberSince = c.decodeNullableSerializableElement(descriptor, 15, String.serializer(), memberSince)
                    flags = flags or 0x8000
                }
                16 -> {
                    enrollmentDevice = c.decodeNullableSerializableElement(descriptor, 16, String.serializer(), enrollmentDevice)
                    flags = flags or 0x10000
                }
                17 -> {
                    enrollmentChannel = c.decodeNullableSerializableElement(descriptor, 17, String.serializer(), enrollmentChannel)
                    flags = flags or 0x20000
                }
                18 -> {
                    // Int and Boolean elements use primitive decode calls, matching the non-null
                    // Int.serializer() and Boolean.serializer() entries in childSerializers.
                    pointsBalance = c.decodeIntElement(descriptor, 18)
                    flags = flags or 0x40000
                }
                19 -> {
                    pointsToNextReward = c.decodeIntElement(descriptor, 19)
                    flags = flags or 0x80000
                }
                20 -> {
                    pointsExpirationDate = c.decodeNullableSerializableElement(descriptor, 20, String.serializer(), pointsExpirationDate)
                    flags = flags or 0x100000
                }
                21 -> {
                    rewardsCount = c.decodeIntElement(descriptor, 21)
                    flags = flags or 0x200000
                }
                22 -> {
                    showDate = c.decodeBooleanElement(descriptor, 22)
                    flags = flags or 0x400000
                }
                23 -> {
                    // construct is read as a nullable String even though its class default is a
                    // string, so input that is present but null keeps null.
                    construct = c.decodeNullableSerializableElement(descriptor, 23, String.serializer(), construct)
                    flags = flags or 0x800000
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // The result is assembled only after the structure is closed, so an exception anywhere
        // during reading leaves no half-filled object.
        c.endStructure(descriptor)
        // The no-argument constructor works because every property has a default. Each line then
        // copies the local when its bit is set and otherwise writes the same default the class
        // declares.
        return MemberApiModel().also { serializable ->
            if (0 != (1 and flags)) serializable.id = id else serializable.id = null
            if (0 != (2 and flags)) serializable.firstName = firstName else serializable.firstName = null
            if (0 != (4 and flags)) serializable.lastName = lastName else serializable.lastName = null
            if (0 != (8 and flags)) serializable.dateOfBirth = dateOfBirth else serializable.dateOfBirth = null
            if (0 != (16 and flags)) serializable.email = email else serializable.email = null
            if (0 != (32 and flags)) serializable.phone = phone else serializable.phone = null
            if (0 != (64 and flags)) serializable.zipCode = zipCode else serializable.zipCode = null
            if (0 != (128 and flags)) serializable.loyaltyId = loyaltyId else serializable.loyaltyId = null
            if (0 != (256 and flags)) serializable.customerId = customerId else serializable.customerId = null
            if (0 != (512 and flags)) serializable.sfccCustomerNo = sfccCustomerNo else serializable.sfccCustomerNo = null
            if (0 != (1024 and flags)) serializable.loyaltyStatus = loyaltyStatus else serializable.loyaltyStatus = null
            if (0 != (2048 and flags)) serializable.subStatus = subStatus else serializable.subStatus = null
            if (0 != (4096 and flags)) serializable.statusChangeDate = statusChangeDate else serializable.statusChangeDate = null
            if (0 != (8192 and flags)) serializable.userType = userType else serializable.userType = null
            if (0 != (16384 and flags)) serializable.remainingGracePeriod = remainingGracePeriod else serializable.remainingGracePeriod = null
            if (0 != (32768 and flags)) serializable.memberSince = memberSince else serializable.memberSince = null
            if (0 != (65536 and flags)) serializable.enrollmentDevice = enrollmentDevice else serializable.enrollmentDevice = null
            if (0 != (131072 and flags)) serializable.enrollmentChannel = enrollmentChannel else serializable.enrollmentChannel = null
            // Absent counters become 0, matching their class defaults and the 0 comparisons in
            // serialize.
            if (0 != (262144 and flags)) serializable.pointsBalance = pointsBalance else serializable.pointsBalance = 0
            if (0 != (524288 and flags)) serializable.pointsToNextReward = pointsToNextReward else serializable.pointsToNextReward = 0
            if (0 != (1048576 and flags)) serializable.pointsExpirationDate = pointsExpirationDate else serializable.pointsExpirationDate = null
            if (0 != (2097152 and flags)) serializable.rewardsCount = rewardsCount else serializable.rewardsCount = 0
            if (0 != (4194304 and flags)) serializable.showDate = showDate else serializable.showDate = false
            // An absent construct gets the class default string, while an explicit null, whose bit
            // is set, keeps null. This pairs with serialize, which writes null but skips the
            // default.
            if (0 != (8388608 and flags)) serializable.construct = construct else serializable.construct = "Construct18_95"
        }
    }
    /**
     * Empty because the class has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    /**
     * Entry i must describe element i of the descriptor. The String, Long and birthday elements
     * use nullable wrappers, and the three Int elements and the Boolean use plain serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable, String.serializer().nullable,
        String.serializer().nullable, BirthdayApiModelSerializer.nullable,
        String.serializer().nullable, String.serializer().nullable,
        String.serializer().nullable, String.serializer().nullable,
        String.serializer().nullable, String.serializer().nullable,
        String.serializer().nullable, String.serializer().nullable,
        String.serializer().nullable, String.serializer().nullable,
        Long.serializer().nullable, String.serializer().nullable,
        String.serializer().nullable, String.serializer().nullable,
        Int.serializer(), Int.serializer(),
        String.serializer().nullable, Int.serializer(),
        Boolean.serializer(), String.serializer().nullable
    )
    /**
     * Writes elements in index order, each behind the same guard. An element is written when
     * shouldEncodeElementDefault returns true, as with a format set to encode defaults, or when
     * its value differs from the class default.
     */
    override fun serialize(encoder: Encoder, value: MemberApiModel) {
        val c: CompositeEncoder = encoder.beginStructure(descriptor)
        // For nullable elements the default is null, so a null value is left out unless defaults
        // are requested, and a reader then sees that key as absent.
        if (c.shouldEncodeElementDefault(descriptor, 0) || null != value.id) { c.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id) }
        if (c.shouldEncodeElementDefault(descriptor, 1) || null != value.firstName) { c.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.firstName) }
        if (c.shouldEncodeElementDefault(descriptor, 2) || null != value.lastName) { c.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.lastName) }
        if (c.shouldEncodeElementDefault(descriptor, 3) || null != value.dateOfBirth) { c.encodeNullableSerializableElement(descriptor, 3, BirthdayApiModelSerializer, value.dateOfBirth) }
        if (c.shouldEncodeElementDefault(descriptor, 4) || null != value.email) { c.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.email) }
        if (c.shouldEncodeElementDefault(descriptor, 5) || null != value.phone) { c.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.phone) }
        if (c.shouldEncodeElementDefault(descriptor, 6) || null != value.zipCode) { c.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.zipCode) }
        if (c.shouldEncodeElementDefault(descriptor, 7) || null != value.loyaltyId) { c.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.loyaltyId) }
        if (c.shouldEncodeElementDefault(descriptor, 8) || null != value.customerId) { c.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.customerId) }
        if (c.shouldEncodeElementDefault(descriptor, 9) || null != value.sfccCustomerNo) { c.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.sfccCustomerNo) }
        if (c.shouldEncodeElementDefault(descriptor, 10) || null != value.loyaltyStatus) { c.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.loyaltyStatus) }
        if (c.shouldEncodeElementDefault(descriptor, 11) || null != value.subStatus) { c.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.subStatus) }
        if (c.shouldEncodeElementDefault(descriptor, 12) || null != value.statusChangeDate) { c.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.statusChangeDate) }
        if (c.shouldEncodeElementDefault(descriptor, 13) || null != value.userType) { c.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.userType) }
        if (c.shouldEncodeElementDefault(descriptor, 14) || null != value.remainingGracePeriod) { c.encodeNullableSerializableElement(descriptor, 14, Long.serializer(), value.remainingGracePeriod) }
        if (c.shouldEncodeElementDefault(descriptor, 15) || null != value.memberSince) { c.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.memberSince) }
        if (c.shouldEncodeElementDefault(descriptor, 16) || null != value.enrollmentDevice) { c.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.enrollmentDevice) }
        if (c.shouldEncodeElementDefault(descriptor, 17) || null != value.enrollmentChannel) { c.encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.enrollmentChannel) }
        // Example: a pointsBalance of 0 is omitted unless defaults are requested, while 150 is
        // written as an Int element.
        if (c.shouldEncodeElementDefault(descriptor, 18) || 0 != value.pointsBalance) { c.encodeIntElement(descriptor, 18, value.pointsBalance) }
        if (c.shouldEncodeElementDefault(descriptor, 19) || 0 != value.pointsToNextReward) { c.encodeIntElement(descriptor, 19, value.pointsToNextReward) }
        if (c.shouldEncodeElementDefault(descriptor, 20) || null != value.pointsExpirationDate) { c.encodeNullableSerializableElement(descriptor, 20, String.serializer(), value.pointsExpirationDate) }
        if (c.shouldEncodeElementDefault(descriptor, 21) || 0 != value.rewardsCount) { c.encodeIntElement(descriptor, 21, value.rewardsCount) }
        // false != value.showDate reduces to value.showDate, so by default only true is written.
        if (c.shouldEncodeElementDefault(descriptor, 22) || false != value.showDate) { c.encodeBooleanElement(descriptor, 22, value.showDate) }
        // Here the default is a string, not null. The default string is therefore skipped, and a
        // null construct is written explicitly, which deserialize reads back as null rather than
        // as the default.
        if (c.shouldEncodeElementDefault(descriptor, 23) || "Construct18_95" != value.construct) { c.encodeNullableSerializableElement(descriptor, 23, String.serializer(), value.construct) }
        c.endStructure(descriptor)
    }
}
