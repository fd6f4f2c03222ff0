package app.ratings

/**
 * When a review was last moderated, relative to now: [amount] days, months or years ago as [kind]
 * says (the product page buckets the whole days since submission; its name for it is RelativeDate).
 */
data class ModerationDate(val kind: RelativeDateKind, val amount: Long)

/** The unit of a [ModerationDate]. */
enum class RelativeDateKind {
    TODAY,
    DAY_AGO,
    DAYS_AGO,
    MONTHS_AGO,
    YEARS_AGO,
}

typealias RelativeDate = ModerationDate
