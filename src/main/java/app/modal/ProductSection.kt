package app.modal

/** The product page's sections, as its section chips (`app/compose3/ChipSelector`) report them. */
enum class ProductSection { REVIEWS, FRAGRANCE, OVERVIEW, USAGE, INGREDIENTS }
