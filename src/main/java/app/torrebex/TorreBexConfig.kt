package app.torrebex

/** The email screen's error modals, one shown at a time in its dialog slot. */
enum class TorreBexConfig {
    GENERIC_API_ERROR,
    NON_US_USER,
}
