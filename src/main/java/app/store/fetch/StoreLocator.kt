/*
 * Looks up member data for a location through the repository and session, then reduces the
 * response to one MemberSearchDataItem. Each response entry gets a region from loyaltyStatus, an
 * account type from userType and an expiry from its grace period. Only the first item is returned;
 * any other outcome becomes a Left holding an Error with the status code as text.
 */
package app.store.fetch

import app.auth4.AuthenticatedSession
import app.members.MemberSearchRepository
import app.search.MemberSearch
import app.search.MemberSearchDataItem
import app.store.ApiResult
import app.store.Left
import app.store.Right
import api.model.ApiError
import api.model.ApiResponse
import conversion.toRegion
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import memberSearch.response.MemberSearchApiModel
import account.AccountType
import account.Region
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class StoreLocator(private val api: MemberSearchRepository, private val auth: AuthenticatedSession) {

    var region: Region? = null
    var storeSource: AccountType? = null


    suspend fun fetchStores(location: String): ApiResult<MemberSearchDataItem> {

        val result = api.searchMembers(location, auth)
        return when (result) {
            is Right -> {
                // The Right value is expected to be an ApiResponse whose body is a
                // MemberSearchApiModel or null.
                val value = result.value as ApiResponse
                val body = value.body as MemberSearchApiModel?
                val model: MemberSearch? = body?.let { response ->
                    val now = Clock.System.now()
                    MemberSearch(response.data?.mapNotNull { item ->
                        if (item != null) {
                            // The region comes from loyaltyStatus through toRegion, not from the
                            // region field of this class.
                            val itemRegion = toRegion(item.loyaltyStatus)
                            // Matching ignores case, so "Legacy" and "LEGACY" both give
                            // AccountType.Legacy; a null or unrecognised userType gives Unknown.
                            val type = when (item.userType?.lowercase()) {
                                "pospending" -> AccountType.POSPending
                                "legacy" -> AccountType.Legacy
                                "new" -> AccountType.New
                                "web" -> AccountType.Web
                                "loyalty" -> AccountType.Loyalty
                                else -> AccountType.Unknown
                            }
                            // A missing remainingGracePeriod counts as zero seconds, so the expiry becomes
                            // the current moment; e.g. 3600 gives one hour from now, in UTC.
                            val expiry = (now + (item.remainingGracePeriod ?: 0).toDuration(DurationUnit.SECONDS))
                                .toLocalDateTime(TimeZone.UTC)
                            // Rebuilt without the fraction of a second before formatting
                            val expiresAt = LocalDateTime(
                                expiry.year, expiry.month, expiry.dayOfMonth,
                                expiry.hour, expiry.minute, expiry.second, 0
                            ).toInstant(TimeZone.UTC).toString()
                            // A missing status change date becomes an empty string, so an item
                            // is kept even without one.
                            MemberSearchDataItem(item.statusChangeDate ?: "", expiresAt, type, itemRegion)
                        } else {
                            // Null entries in the response data are dropped by mapNotNull rather
                            // than failing the whole search.
                            null
                        }
                    } ?: emptyList())
                }
                val statusCode = value.statusCode

                // A null body leaves model null, so the result is a failure carrying the
                // response's status code, e.g. "200".
                return if (model == null){
                    Left(Error(statusCode.toString()))
                } else{
                    // A null data list was turned into an empty list above, so it also lands in
                    // the failure branch; with several items, only the first is kept.
                    if (model.data.isNotEmpty()){
                        Right(model.data.first());
                    }else{
                        Left(Error(statusCode.toString()))
                    }
                }
            }
            is Left -> {
                // The Left value is expected to be an ApiError, and only its status code is passed
                // on.
                val error = result.value as ApiError
                return Left(Error(error.statusCode.toString()))

            }
        }
    }
}
