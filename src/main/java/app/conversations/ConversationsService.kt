package app.conversations

/** The reviews service on the reviews SDK's client, under the name the review feedback (app.listing2.Submit*) casts it to. */
typealias ConversationsService = app.constructor.ProductReviewsLoader
