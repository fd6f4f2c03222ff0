package app.demo

/** The rating counts per star level, under the name the review models use. */
typealias RatingDistribution = RatingDistribution2
