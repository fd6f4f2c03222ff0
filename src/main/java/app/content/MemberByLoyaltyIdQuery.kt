/*
 * Describes a GraphQL query that looks up one loyalty member by loyalty id. The query text
 * declares $loyaltyId and $channelType. apply writes both variables, with channelType fixed to
 * "mobile", and getType supplies the adapter that reads the member response. Because the channel
 * never varies, equality rests on loyaltyId alone.
 */
package app.content

import app.graphql.adapter.LoyaltyMemberAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.Query

class MemberByLoyaltyIdQuery(
    val loyaltyId: String,
) : Query<Data> {
    /**
     * Returns a fixed, opaque identifier string for this operation.
     */
    override fun getTypeName() = "c8b84432747b10e01df27bfa95701677781a565a185e030142de63e29094c8e8"

    override fun getDescription() = "query MemberByLoyaltyId(\$loyaltyId: ID!, \$channelType: String) { memberByLoyaltyId(loyaltyId: \$loyaltyId, channelType: \$channelType) { loyaltyId memberId loyaltyStatus pointsBalance pointsExpirationDate pointsToNextReward rewardsCount sfccCustomerNo subStatus statusChangeDate remainingGracePeriod market construct enrollmentDevice enrollmentChannel showDate user { customerId firstName lastName email phone dateOfBirth { day month } zipCode userType memberSince membershipTier { name benefits pointsThreshold } } } }"

    override fun name() = "MemberByLoyaltyId"

    override fun apply(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
    ) {
        // Variable names written here must match $loyaltyId and $channelType in getDescription,
        // and loyaltyId is non-null, so the non-null adapter serves it.
        writer.name("loyaltyId")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, loyaltyId)
        writer.name("channelType")
        // The nullable adapter matches the optional String type that the query text declares for
        // $channelType.
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, "mobile")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MemberByLoyaltyIdQuery) {
            return false
        }
        if (loyaltyId != other.loyaltyId) {
            return false
        }
        return true
    }

    // The channel type is always "mobile".
    override fun hashCode(): Int = loyaltyId.hashCode() * 31 + "mobile".hashCode()

    override fun getType(): Adapter<*> = Adapters.obj(LoyaltyMemberAdapter, false)

    override fun toString(): String = "MemberByLoyaltyIdQuery(loyaltyId=$loyaltyId, channelType=mobile)"
}
