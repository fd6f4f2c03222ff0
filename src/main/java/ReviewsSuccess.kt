/** A product's page of reviews, under the name the product page's reviews loader matches it by. */
typealias ReviewsSuccess = app.constructor.ReviewList
