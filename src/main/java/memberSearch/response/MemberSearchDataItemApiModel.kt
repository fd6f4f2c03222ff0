/*
 * Holds one member-search result entry, and every field is nullable and defaults to null when it
 * is absent.
 */
package memberSearch.response

import kotlinx.serialization.Serializable

@Serializable
data class MemberSearchDataItemApiModel(
  val statusChangeDate: String? = null,
  val remainingGracePeriod: Int? = null,
  val userType: String? = null,
  val loyaltyStatus: String? = null
) {
  companion object
}
