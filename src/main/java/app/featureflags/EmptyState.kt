package app.featureflags

/** The testing menu's state that holds nothing. */
object EmptyState
