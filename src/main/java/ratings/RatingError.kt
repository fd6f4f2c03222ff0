package ratings

import app.reviews.BazaarRating2

/** A product's rating that could not be had, and why. */
data class RatingError(val message: String) : BazaarRating2()
