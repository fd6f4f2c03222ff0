package app.root

/** The root's own state. */
enum class RootState { Default }
