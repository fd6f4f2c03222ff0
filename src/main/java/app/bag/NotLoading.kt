package app.bag

/** The bag's loading state when no change to the basket is in flight. */
data object NotLoading
