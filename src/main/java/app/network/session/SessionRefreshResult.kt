package app.network.session

/** The outcome of a session refresh, as `ApiClient`'s refresh action answers it and `SessionRefresher` reads it. */
enum class VideoItem {
    Success,
    SessionError,
    ServiceError,
}
