/*
 * Runs a session refresh action and turns its result into control flow: success returns normally,
 * while session and service errors throw ApiError.
 */
package app.network.session

import api.model.ApiError

class SessionRefresher(
    private val refreshAction: suspend () -> VideoItem
) {

    suspend fun refresh() {
        // Because when is used as an expression here, it must cover every VideoItem value, so a
        // new value needs its own branch.
        return when (refreshAction()) {
            VideoItem.Success -> {
                // Session refreshed successfully
            }

            VideoItem.SessionError -> {
                throw ApiError(
                    401,
                    "Unauthorized refreshing session"
                )
            }

            VideoItem.ServiceError -> {
                throw ApiError(
                    0,
                    "Error refreshing session"
                )
            }
        }
    }
}
