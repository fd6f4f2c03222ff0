/*
 * Reads and writes a loyalty member record of seventeen named fields, one of them a nested user
 * object handled by CustomerAdapter. resolveField collects each value into a local as its name
 * turns up, in any order, and builds MemberByLoyaltyId once the loop ends. emitResult writes the
 * same seventeen names in list order. Only loyaltyId is required; every other field is nullable
 * and stays null when its key is absent.
 */
package app.graphql.adapter

import app.content.MemberByLoyaltyId
import app.content.User
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

public object LoyaltyMemberAdapter2 : FieldResolver<MemberByLoyaltyId> {
  /**
   * The index of each name here is the branch number in resolveField, 0 for loyaltyId through 16
   * for user, so inserting or reordering a name means renumbering every branch after it.
   */
  public val RESPONSE_NAMES: List<String> = listOf(
      "loyaltyId",
      "memberId",
      "loyaltyStatus",
      "pointsBalance",
      "pointsExpirationDate",
      "pointsToNextReward",
      "rewardsCount",
      "sfccCustomerNo",
      "subStatus",
      "statusChangeDate",
      "remainingGracePeriod",
      "market",
      "construct",
      "enrollmentDevice",
      "enrollmentChannel",
      "showDate",
      "user",
  )

  /**
   * Each branch overwrites its local, so a key repeated in the input keeps its last value.
   */
  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): MemberByLoyaltyId {
    var _loyaltyId: String? = null
    var _memberId: String? = null
    var _loyaltyStatus: String? = null
    // The numeric fields differ in type: pointsBalance, rewardsCount and remainingGracePeriod use
    // Int adapters, while pointsToNextReward uses a Double adapter.
    var _pointsBalance: Int? = null
    var _pointsExpirationDate: String? = null
    var _pointsToNextReward: Double? = null
    var _rewardsCount: Int? = null
    var _sfccCustomerNo: String? = null
    var _subStatus: String? = null
    var _statusChangeDate: String? = null
    var _remainingGracePeriod: Int? = null
    var _market: String? = null
    var _construct: String? = null
    var _enrollmentDevice: String? = null
    var _enrollmentChannel: String? = null
    var _showDate: Boolean? = null
    var _user: User? = null
    while (true) {
      // Any selectName result outside 0..16 ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        // loyaltyId goes through the non-null StringAdapter, unlike every other field here.
        0 -> _loyaltyId = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
        1 -> _memberId = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        2 -> _loyaltyStatus = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        3 -> _pointsBalance = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
        4 -> _pointsExpirationDate = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        5 -> _pointsToNextReward = Adapters.NullableDoubleAdapter.resolveField(reader, customScalarAdapters)
        6 -> _rewardsCount = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
        7 -> _sfccCustomerNo = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        8 -> _subStatus = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        9 -> _statusChangeDate = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        10 -> _remainingGracePeriod = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
        11 -> _market = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        12 -> _construct = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        13 -> _enrollmentDevice = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        14 -> _enrollmentChannel = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        15 -> _showDate = Adapters.NullableBooleanAdapter.resolveField(reader, customScalarAdapters)
        // The nested user object is handed to CustomerAdapter through Adapters.obj, with
        // Adapters.nullable around it to match the User? local; an absent "user" key leaves it
        // null.
        16 -> _user = Adapters.nullable(Adapters.obj(CustomerAdapter, false)).resolveField(reader, customScalarAdapters)
        else -> break
      }
    }
    // This is the only presence check: a missing loyaltyId is handed to AppText.missingField with
    // its name, while absent optional keys pass through as null.
    return MemberByLoyaltyId(
      loyaltyId = _loyaltyId ?: AppText.missingField(reader, "loyaltyId"),
      memberId = _memberId,
      loyaltyStatus = _loyaltyStatus,
      pointsBalance = _pointsBalance,
      pointsExpirationDate = _pointsExpirationDate,
      pointsToNextReward = _pointsToNextReward,
      rewardsCount = _rewardsCount,
      sfccCustomerNo = _sfccCustomerNo,
      subStatus = _subStatus,
      statusChangeDate = _statusChangeDate,
      remainingGracePeriod = _remainingGracePeriod,
      market = _market,
      construct = _construct,
      enrollmentDevice = _enrollmentDevice,
      enrollmentChannel = _enrollmentChannel,
      showDate = _showDate,
      user = _user,
    )
  }

  /**
   * Writes every key in RESPONSE_NAMES order, nulls included, so the output always carries all
   * seventeen names. No begin or end call happens here, so opening and closing the surrounding
   * object is left to the caller.
   */
  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: MemberByLoyaltyId) {
    writer.name("loyaltyId")
    // Mirrors the read side, where loyaltyId is the one field using the non-null StringAdapter.
    Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.loyaltyId)
    writer.name("memberId")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.memberId)
    writer.name("loyaltyStatus")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.loyaltyStatus)
    writer.name("pointsBalance")
    Adapters.NullableIntAdapter.emitResult(writer, customScalarAdapters, value.pointsBalance)
    writer.name("pointsExpirationDate")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.pointsExpirationDate)
    writer.name("pointsToNextReward")
    Adapters.NullableDoubleAdapter.emitResult(writer, customScalarAdapters, value.pointsToNextReward)
    writer.name("rewardsCount")
    Adapters.NullableIntAdapter.emitResult(writer, customScalarAdapters, value.rewardsCount)
    writer.name("sfccCustomerNo")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.sfccCustomerNo)
    writer.name("subStatus")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.subStatus)
    writer.name("statusChangeDate")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.statusChangeDate)
    writer.name("remainingGracePeriod")
    Adapters.NullableIntAdapter.emitResult(writer, customScalarAdapters, value.remainingGracePeriod)
    writer.name("market")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.market)
    writer.name("construct")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.construct)
    writer.name("enrollmentDevice")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.enrollmentDevice)
    writer.name("enrollmentChannel")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.enrollmentChannel)
    writer.name("showDate")
    Adapters.NullableBooleanAdapter.emitResult(writer, customScalarAdapters, value.showDate)
    writer.name("user")
    // Uses the same CustomerAdapter wrapping as the read path, so the nested user is written in
    // the shape resolveField expects.
    Adapters.nullable(Adapters.obj(CustomerAdapter, false)).emitResult(writer, customScalarAdapters, value.user)
  }
}
