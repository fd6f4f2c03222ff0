package app.content

import graphql.core.r_2

/**
 * Response root implementing r_2. A null memberByLoyaltyId hashes to 0.
 */
class Data(
   val memberByLoyaltyId: MemberByLoyaltyId?,
) : r_2 {
   override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Data) return false

      // Equality depends on memberByLoyaltyId alone.
      if(memberByLoyaltyId != other.memberByLoyaltyId) return false

      return true
   }

   override fun hashCode(): Int = memberByLoyaltyId?.hashCode() ?: 0

   override fun toString(): String = "Data(memberByLoyaltyId="+memberByLoyaltyId+")"
}
