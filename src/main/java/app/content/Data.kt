/*
 * Top-level response object that carries one optional member record. Two instances are equal
 * exactly when their memberByLoyaltyId values are equal.
 */
package app.content

import com.apollographql.apollo3.api.Query

/**
 * Response root implementing Query.Data. A null memberByLoyaltyId hashes to 0.
 */
class Data(
   val memberByLoyaltyId: MemberByLoyaltyId?,
) : Query.Data {
   override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Data) return false

      if(memberByLoyaltyId != other.memberByLoyaltyId) return false

      return true
   }

   override fun hashCode(): Int = memberByLoyaltyId?.hashCode() ?: 0

   override fun toString(): String = "Data(memberByLoyaltyId="+memberByLoyaltyId+")"
}
