package app.reviews

/** A bulk ratings request that failed, and why. */
class RatingsError(val message: String?) : RatingsResponse()
