package app.remote

/** The reviews service on the reviews SDK's client, under the name the ratings repository casts it to. */
typealias ValdelioProfileService = app.constructor.ProductReviewsLoader
