package navigation

/** A screen that a toolbar's owner makes. */
interface Screen
