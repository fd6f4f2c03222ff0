/*
 * Searches for a member by email. It first gets a client token from the auth session, then sends
 * an authorised search request. A token failure becomes an ApiError instead. The session passed in
 * must be a SlasAuthManager, since it is cast before use.
 */
package app.members

import api.model.ApiError
import api.model.ApiResponse
import app.config.data.ScentScriptionConfigData as ApiClient
import network.ApiRequest
import app.store.ApiResult
import app.store.Left
import app.store.Right
import app.membersearch.MemberSearchRequest
import memberSearch.response.MemberSearchApiModel
import app.auth4.AuthenticatedSession
import app.auth4.SlasAuthManager
import app.auth4.AuthFailure
import kotlin.reflect.typeOf

class MemberSearchRepository(val api: ApiClient) {

    /** [api] under the name the app's update check reads. */
    val httpClient: ApiClient get() = api

    suspend fun searchMembers(email: String, authSession: AuthenticatedSession): ApiResult<ApiResponse<MemberSearchApiModel>> {
        val session = authSession as SlasAuthManager
        // Example: token error text "401 Unauthorized" gives code 401. A null message, or text
        // whose first word isn't a number, gives 0.
        return when (val clientTokenResult = session.fetchClientToken()) {
            is Right -> {
                // The token goes in a standard bearer Authorization header.
                val headers = mapOf(Pair("Authorization", "Bearer ${clientTokenResult.value}"))
                val requestAdapter = ApiRequest(
                    path = "v1/members/search",
                    headers = headers,
                    body = MemberSearchRequest().apply {
                        // Asks only for the first match: one result, starting at offset zero.
                        limit = 1
                        skip = 0
                        this.email = email
                    },
                    bodyType = Pair(typeOf<MemberSearchRequest>(), typeOf<MemberSearchApiModel>())
                )
                api.execute(requestAdapter) as ApiResult<ApiResponse<MemberSearchApiModel>>
            }
            is Left -> {
                // The status code is the first word of the token error text
                Left(ApiError(
                    (clientTokenResult.value as AuthFailure).cause.message.orEmpty().split(" ").first().toIntOrNull() ?: 0,
                    "Error getting a guest token"
                ))
            }
        }
    }
}
